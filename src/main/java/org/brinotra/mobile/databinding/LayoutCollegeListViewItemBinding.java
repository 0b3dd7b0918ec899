/*
 * Wraps one inflated college list item, a RelativeLayout tree, in an androidx ViewBinding that
 * holds direct references to each of its id-tagged child views. Both inflate overloads build the
 * tree from R.layout.layout_college_list_view_item and hand the root to bind. bind looks up every
 * child by id and stops with an exception at the first one that is absent; otherwise it passes
 * them all to the private constructor. Callers then read the public final fields instead of
 * calling findViewById, and use getRoot to place the row in its container.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCollegeListViewItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and exposed only through getRoot. bind casts the given view
   * to RelativeLayout before storing it, so a layout whose top element is another class fails with
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor from a lookup that bind has
   * already checked for null. It therefore stays non-null for the life of the binding and points
   * at a view inside rootView's tree.
   */
  @NonNull
  public final CardView cardCollegeItem;

  @NonNull
  public final CardView cardFeature;

  @NonNull
  public final CheckBox checkboxCompare;

  @NonNull
  public final ImageView collegeIcon;

  @NonNull
  public final TextView collegeName;

  @NonNull
  public final RelativeLayout courseContainer;

  @NonNull
  public final RelativeLayout estdContainer;

  @NonNull
  public final FrameLayout featuredFrame;

  /**
   * Held as a plain View, so only generic View operations such as visibility or background apply
   * without a cast.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final LinearLayout layoutBottomButtons;

  @NonNull
  public final LinearLayout layoutClickView;

  @NonNull
  public final LinearLayout layoutCourse;

  @NonNull
  public final LinearLayout layoutEstablishment;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final TextView txtApply;

  @NonNull
  public final TextView txtColgRating;

  @NonNull
  public final TextView txtColgReview;

  @NonNull
  public final TextView txtCourseCount;

  @NonNull
  public final TextView txtCourseHeading;

  @NonNull
  public final TextView txtEstdHeading;

  @NonNull
  public final TextView txtEstdYear;

  @NonNull
  public final TextView txtFeatured;

  @NonNull
  public final TextView txtIntakes;

  @NonNull
  public final TextView txtOwnership;

  @NonNull
  public final TextView txtRightCoursePipe;

  @NonNull
  public final TextView txtRightEstdPipe;

  /**
   * Private so that bind is the only way to get an instance; bind calls it only after all lookups
   * succeed, which is what keeps every field non-null.
   */
  private LayoutCollegeListViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardCollegeItem, @NonNull CardView cardFeature,
      @NonNull CheckBox checkboxCompare, @NonNull ImageView collegeIcon,
      @NonNull TextView collegeName, @NonNull RelativeLayout courseContainer,
      @NonNull RelativeLayout estdContainer, @NonNull FrameLayout featuredFrame,
      @NonNull View horizontalLine, @NonNull LinearLayout layoutBottomButtons,
      @NonNull LinearLayout layoutClickView, @NonNull LinearLayout layoutCourse,
      @NonNull LinearLayout layoutEstablishment, @NonNull LinearLayout layoutRating,
      @NonNull TextView txtApply, @NonNull TextView txtColgRating, @NonNull TextView txtColgReview,
      @NonNull TextView txtCourseCount, @NonNull TextView txtCourseHeading,
      @NonNull TextView txtEstdHeading, @NonNull TextView txtEstdYear, @NonNull TextView txtFeatured,
      @NonNull TextView txtIntakes, @NonNull TextView txtOwnership,
      @NonNull TextView txtRightCoursePipe, @NonNull TextView txtRightEstdPipe) {
    this.rootView = rootView;
    this.cardCollegeItem = cardCollegeItem;
    this.cardFeature = cardFeature;
    this.checkboxCompare = checkboxCompare;
    this.collegeIcon = collegeIcon;
    this.collegeName = collegeName;
    this.courseContainer = courseContainer;
    this.estdContainer = estdContainer;
    this.featuredFrame = featuredFrame;
    this.horizontalLine = horizontalLine;
    this.layoutBottomButtons = layoutBottomButtons;
    this.layoutClickView = layoutClickView;
    this.layoutCourse = layoutCourse;
    this.layoutEstablishment = layoutEstablishment;
    this.layoutRating = layoutRating;
    this.txtApply = txtApply;
    this.txtColgRating = txtColgRating;
    this.txtColgReview = txtColgReview;
    this.txtCourseCount = txtCourseCount;
    this.txtCourseHeading = txtCourseHeading;
    this.txtEstdHeading = txtEstdHeading;
    this.txtEstdYear = txtEstdYear;
    this.txtFeatured = txtFeatured;
    this.txtIntakes = txtIntakes;
    this.txtOwnership = txtOwnership;
    this.txtRightCoursePipe = txtRightCoursePipe;
    this.txtRightEstdPipe = txtRightEstdPipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached row: with a null parent the inflater has no container from which to turn the
   * root's layout_ attributes into layout params, so the caller supplies params when it adds the
   * view.
   */
  @NonNull
  public static LayoutCollegeListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params; attaching is always deferred to
   * the explicit addView below.
   */
  @NonNull
  public static LayoutCollegeListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so inflate returns the layout's own root rather than
    // the parent, and that root is the view bind has to search.
    View root = inflater.inflate(R.layout.layout_college_list_view_item, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, including one reused from an earlier row.
   * findViewById searches rootView and all its descendants, so the ids need not belong to direct
   * children.
   */
  @NonNull
  public static LayoutCollegeListViewItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives a break and
    // names the view that was missing.
    int id;
    // Each step stores the id before its lookup and breaks out on null, so the first absent view
    // ends the search. Example: if card_college_item is found but card_feature is not, id still
    // holds R.id.card_feature at the break, and the message names card_feature even when later
    // views are also absent.
    missingId: {
      id = R.id.card_college_item;
      CardView cardCollegeItem = rootView.findViewById(id);
      if (cardCollegeItem == null) {
        break missingId;
      }

      id = R.id.card_feature;
      CardView cardFeature = rootView.findViewById(id);
      if (cardFeature == null) {
        break missingId;
      }

      id = R.id.checkbox_compare;
      CheckBox checkboxCompare = rootView.findViewById(id);
      if (checkboxCompare == null) {
        break missingId;
      }

      id = R.id.college_icon;
      ImageView collegeIcon = rootView.findViewById(id);
      if (collegeIcon == null) {
        break missingId;
      }

      id = R.id.college_name;
      TextView collegeName = rootView.findViewById(id);
      if (collegeName == null) {
        break missingId;
      }

      id = R.id.courseContainer;
      RelativeLayout courseContainer = rootView.findViewById(id);
      if (courseContainer == null) {
        break missingId;
      }

      id = R.id.estd_container;
      RelativeLayout estdContainer = rootView.findViewById(id);
      if (estdContainer == null) {
        break missingId;
      }

      id = R.id.featured_frame;
      FrameLayout featuredFrame = rootView.findViewById(id);
      if (featuredFrame == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.layout_bottom_buttons;
      LinearLayout layoutBottomButtons = rootView.findViewById(id);
      if (layoutBottomButtons == null) {
        break missingId;
      }

      id = R.id.layout_click_view;
      LinearLayout layoutClickView = rootView.findViewById(id);
      if (layoutClickView == null) {
        break missingId;
      }

      id = R.id.layout_course;
      LinearLayout layoutCourse = rootView.findViewById(id);
      if (layoutCourse == null) {
        break missingId;
      }

      id = R.id.layout_establishment;
      LinearLayout layoutEstablishment = rootView.findViewById(id);
      if (layoutEstablishment == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = rootView.findViewById(id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.txt_apply;
      TextView txtApply = rootView.findViewById(id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txt_colg_rating;
      TextView txtColgRating = rootView.findViewById(id);
      if (txtColgRating == null) {
        break missingId;
      }

      id = R.id.txt_colg_review;
      TextView txtColgReview = rootView.findViewById(id);
      if (txtColgReview == null) {
        break missingId;
      }

      id = R.id.txt_course_count;
      TextView txtCourseCount = rootView.findViewById(id);
      if (txtCourseCount == null) {
        break missingId;
      }

      id = R.id.txt_course_heading;
      TextView txtCourseHeading = rootView.findViewById(id);
      if (txtCourseHeading == null) {
        break missingId;
      }

      id = R.id.txt_estd_heading;
      TextView txtEstdHeading = rootView.findViewById(id);
      if (txtEstdHeading == null) {
        break missingId;
      }

      id = R.id.txt_estd_year;
      TextView txtEstdYear = rootView.findViewById(id);
      if (txtEstdYear == null) {
        break missingId;
      }

      id = R.id.txt_featured;
      TextView txtFeatured = rootView.findViewById(id);
      if (txtFeatured == null) {
        break missingId;
      }

      id = R.id.txt_intakes;
      TextView txtIntakes = rootView.findViewById(id);
      if (txtIntakes == null) {
        break missingId;
      }

      id = R.id.txt_ownership;
      TextView txtOwnership = rootView.findViewById(id);
      if (txtOwnership == null) {
        break missingId;
      }

      id = R.id.txt_right_course_pipe;
      TextView txtRightCoursePipe = rootView.findViewById(id);
      if (txtRightCoursePipe == null) {
        break missingId;
      }

      id = R.id.txt_right_estd_pipe;
      TextView txtRightEstdPipe = rootView.findViewById(id);
      if (txtRightEstdPipe == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the unchecked cast of rootView happens
      // here.
      return new LayoutCollegeListViewItemBinding((RelativeLayout) rootView, cardCollegeItem,
          cardFeature, checkboxCompare, collegeIcon, collegeName, courseContainer, estdContainer,
          featuredFrame, horizontalLine, layoutBottomButtons, layoutClickView, layoutCourse,
          layoutEstablishment, layoutRating, txtApply, txtColgRating, txtColgReview, txtCourseCount,
          txtCourseHeading, txtEstdHeading, txtEstdYear, txtFeatured, txtIntakes, txtOwnership,
          txtRightCoursePipe, txtRightEstdPipe);
    }
    // getResourceName gives the readable "package:type/entry" name for the id, for example
    // "org.brinotra.mobile:id/txt_apply", which makes the error message traceable to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a mismatch between the layout and these fields fail
    // at bind time, not later when some field is first dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
