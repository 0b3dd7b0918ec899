/*
 * Gives typed access to the views of the row_pathfinder_college layout. Callers either call an
 * inflate overload, which builds the view tree from that layout and runs bind on its root, or call
 * bind directly on a root they already have. bind looks up each required id under the root in a
 * fixed order. It stops at the first id that is not found and throws a NullPointerException naming
 * that id. When every lookup succeeds, the results go to a private constructor and are kept as
 * final fields, so a built binding's views never change.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class RowPathfinderCollegeBinding implements ViewBinding {
  /**
   * Top view of the layout, which getRoot returns; bind passes the same object for parentLayout,
   * so both fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final CheckBox checkboxCompare;

  @NonNull
  public final RelativeLayout estdContainer;

  /**
   * Holds a nested binding for the included follow-button layout rather than a plain View; bind
   * builds it from the view found under follow_layout.
   */
  @NonNull
  public final LayoutFollowButtonBinding followLayout;

  @NonNull
  public final LinearLayout layoutOwnership;

  /**
   * Not looked up by id, and so never null-checked in bind: it is the root view cast to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView pathCollegeChance;

  @NonNull
  public final LinearLayout pathCollegeData;

  @NonNull
  public final ImageView pathCollegeImage;

  @NonNull
  public final TextView pathCollegeLocation;

  @NonNull
  public final TextView pathCollegeOwnership;

  @NonNull
  public final TextView pathCollegeTitle;

  @NonNull
  public final RelativeLayout pathImgContainer;

  @NonNull
  public final TextView txtCollegeRating;

  @NonNull
  public final TextView txtCollegeReviews;

  @NonNull
  public final TextView txtEstdHeading;

  @NonNull
  public final TextView txtEstdYear;

  @NonNull
  public final TextView txtOwnership;

  @NonNull
  public final TextView txtRightEstdPipe;

  @NonNull
  public final View viewHorizontalLine;

  /**
   * Only bind calls this, after every lookup has returned a view. Several arguments share a type,
   * so swapping two of them would compile but wire the wrong view to a field.
   */
  private RowPathfinderCollegeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottombar, @NonNull CheckBox checkboxCompare,
      @NonNull RelativeLayout estdContainer, @NonNull LayoutFollowButtonBinding followLayout,
      @NonNull LinearLayout layoutOwnership, @NonNull RelativeLayout parentLayout,
      @NonNull TextView pathCollegeChance, @NonNull LinearLayout pathCollegeData,
      @NonNull ImageView pathCollegeImage, @NonNull TextView pathCollegeLocation,
      @NonNull TextView pathCollegeOwnership, @NonNull TextView pathCollegeTitle,
      @NonNull RelativeLayout pathImgContainer, @NonNull TextView txtCollegeRating,
      @NonNull TextView txtCollegeReviews, @NonNull TextView txtEstdHeading,
      @NonNull TextView txtEstdYear, @NonNull TextView txtOwnership,
      @NonNull TextView txtRightEstdPipe, @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.bottombar = bottombar;
    this.checkboxCompare = checkboxCompare;
    this.estdContainer = estdContainer;
    this.followLayout = followLayout;
    this.layoutOwnership = layoutOwnership;
    this.parentLayout = parentLayout;
    this.pathCollegeChance = pathCollegeChance;
    this.pathCollegeData = pathCollegeData;
    this.pathCollegeImage = pathCollegeImage;
    this.pathCollegeLocation = pathCollegeLocation;
    this.pathCollegeOwnership = pathCollegeOwnership;
    this.pathCollegeTitle = pathCollegeTitle;
    this.pathImgContainer = pathImgContainer;
    this.txtCollegeRating = txtCollegeRating;
    this.txtCollegeReviews = txtCollegeReviews;
    this.txtEstdHeading = txtEstdHeading;
    this.txtEstdYear = txtEstdYear;
    this.txtOwnership = txtOwnership;
    this.txtRightEstdPipe = txtRightEstdPipe;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static RowPathfinderCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with false lets the inflater build layout parameters that suit parent
   * while leaving the view detached; the view is added afterwards only when attachToParent is
   * true. In that case parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static RowPathfinderCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_pathfinder_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws after the root has already been attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static RowPathfinderCollegeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out to the throw below, and the return inside the block is reached
    // only when all lookups succeed. For example, if estd_container is absent, bottombar and
    // checkbox_compare are found first. The block then exits with id equal to R.id.estd_container,
    // and the later ids are never searched.
    missingId: {
      id = R.id.bottombar;
      // findViewById searches the root and all its descendants, so the view may sit at any depth.
      // The assignment to LinearLayout is an implicit cast, so a view of another class under this
      // id throws ClassCastException instead of the missing-view error.
      LinearLayout bottombar = rootView.findViewById(id);
      if (bottombar == null) {
        break missingId;
      }

      id = R.id.checkbox_compare;
      CheckBox checkboxCompare = rootView.findViewById(id);
      if (checkboxCompare == null) {
        break missingId;
      }

      id = R.id.estd_container;
      RelativeLayout estdContainer = rootView.findViewById(id);
      if (estdContainer == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      // Looked up as a plain View because it is only used as input to the nested binding.
      View followLayout = rootView.findViewById(id);
      if (followLayout == null) {
        break missingId;
      }
      // Wraps the found view in the included layout's binding; this wrapper, not the View, is what
      // the constructor stores.
      LayoutFollowButtonBinding binding_followLayout = LayoutFollowButtonBinding.bind(followLayout);

      id = R.id.layout_ownership;
      LinearLayout layoutOwnership = rootView.findViewById(id);
      if (layoutOwnership == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, so a root that is not a
      // RelativeLayout fails with ClassCastException before any later lookup runs.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.path_college_chance;
      TextView pathCollegeChance = rootView.findViewById(id);
      if (pathCollegeChance == null) {
        break missingId;
      }

      id = R.id.path_college_data;
      LinearLayout pathCollegeData = rootView.findViewById(id);
      if (pathCollegeData == null) {
        break missingId;
      }

      id = R.id.path_college_image;
      ImageView pathCollegeImage = rootView.findViewById(id);
      if (pathCollegeImage == null) {
        break missingId;
      }

      id = R.id.path_college_location;
      TextView pathCollegeLocation = rootView.findViewById(id);
      if (pathCollegeLocation == null) {
        break missingId;
      }

      id = R.id.path_college_ownership;
      TextView pathCollegeOwnership = rootView.findViewById(id);
      if (pathCollegeOwnership == null) {
        break missingId;
      }

      id = R.id.path_college_title;
      TextView pathCollegeTitle = rootView.findViewById(id);
      if (pathCollegeTitle == null) {
        break missingId;
      }

      id = R.id.path_img_container;
      RelativeLayout pathImgContainer = rootView.findViewById(id);
      if (pathImgContainer == null) {
        break missingId;
      }

      id = R.id.txt_college_rating;
      TextView txtCollegeRating = rootView.findViewById(id);
      if (txtCollegeRating == null) {
        break missingId;
      }

      id = R.id.txt_college_reviews;
      TextView txtCollegeReviews = rootView.findViewById(id);
      if (txtCollegeReviews == null) {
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

      id = R.id.txt_ownership;
      TextView txtOwnership = rootView.findViewById(id);
      if (txtOwnership == null) {
        break missingId;
      }

      id = R.id.txt_right_estd_pipe;
      TextView txtRightEstdPipe = rootView.findViewById(id);
      if (txtRightEstdPipe == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = rootView.findViewById(id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      // Casts the root again for the rootView field, so rootView and parentLayout end up referring
      // to the same object.
      return new RowPathfinderCollegeBinding((RelativeLayout) rootView, bottombar, checkboxCompare,
          estdContainer, binding_followLayout, layoutOwnership, parentLayout, pathCollegeChance,
          pathCollegeData, pathCollegeImage, pathCollegeLocation, pathCollegeOwnership,
          pathCollegeTitle, pathImgContainer, txtCollegeRating, txtCollegeReviews, txtEstdHeading,
          txtEstdYear, txtOwnership, txtRightEstdPipe, viewHorizontalLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned on this path; the caller gets only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
