/*
 * Binds the activity_college_rank layout, with a RelativeLayout root, to seventeen typed views,
 * including an app bar, a RecyclerView list, a year Spinner and an error ViewStub. inflate builds
 * the tree and passes it to bind. bind finds sixteen of the views by id and takes the root itself
 * for rankListContainer. It walks the ids in a fixed order and, at the first one missing, throws
 * with that id's resource name instead of returning a partial binding.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivityCollegeRankBinding implements ViewBinding {
  /**
   * The same object as rankListContainer, because bind fills both from the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar collegeToolbar;

  /**
   * Found by id here, so it is a descendant, or the root itself if the root has this id.
   */
  @NonNull
  public final RelativeLayout dataNavView;

  /**
   * Held as a plain View with no cast, so any widget class under this id is accepted. The same
   * holds for eline2.
   */
  @NonNull
  public final View eline1;

  @NonNull
  public final View eline2;

  @NonNull
  public final ProgressBar empty;

  @NonNull
  public final LinearLayout examLineView;

  @NonNull
  public final ImageView filterDown;

  @NonNull
  public final RecyclerView listCollege;

  @NonNull
  public final RelativeLayout pathToolbarlayout;

  /**
   * Not looked up: bind assigns the root view directly, so this always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rankListContainer;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Keeps pointing at the stub after inflation; the inflated layout is reached through the stub's
   * inflate result.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtCollegeRecord;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final Spinner yearSpinner;

  /**
   * Private; only bind constructs instances, and only once all sixteen lookups have returned
   * non-null views.
   */
  private ActivityCollegeRankBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Toolbar collegeToolbar, @NonNull RelativeLayout dataNavView, @NonNull View eline1,
      @NonNull View eline2, @NonNull ProgressBar empty, @NonNull LinearLayout examLineView,
      @NonNull ImageView filterDown, @NonNull RecyclerView listCollege,
      @NonNull RelativeLayout pathToolbarlayout, @NonNull RelativeLayout rankListContainer,
      @NonNull RelativeLayout rootLayout, @NonNull ViewStub stubErrorLayout,
      @NonNull TextView toolbarTitle, @NonNull TextView txtCollegeRecord,
      @NonNull TextView txtNoData, @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collegeToolbar = collegeToolbar;
    this.dataNavView = dataNavView;
    this.eline1 = eline1;
    this.eline2 = eline2;
    this.empty = empty;
    this.examLineView = examLineView;
    this.filterDown = filterDown;
    this.listCollege = listCollege;
    this.pathToolbarlayout = pathToolbarlayout;
    this.rankListContainer = rankListContainer;
    this.rootLayout = rootLayout;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbarTitle = toolbarTitle;
    this.txtCollegeRecord = txtCollegeRecord;
    this.txtNoData = txtNoData;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_college_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown with the root
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeRankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is updated before each search, so a break leaves it on the failing lookup. If eline2 and
    // txtNoData are both absent, only eline2 appears in the message.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.college_toolbar;
      Toolbar collegeToolbar = (Toolbar) rootView.findViewById(id);
      if (collegeToolbar == null) {
        break missingId;
      }

      id = R.id.dataNavView;
      RelativeLayout dataNavView = (RelativeLayout) rootView.findViewById(id);
      if (dataNavView == null) {
        break missingId;
      }

      id = R.id.eline1;
      // No cast is needed because the field type is View itself, so only a missing id can fail
      // this step.
      View eline1 = rootView.findViewById(id);
      if (eline1 == null) {
        break missingId;
      }

      id = R.id.eline2;
      View eline2 = rootView.findViewById(id);
      if (eline2 == null) {
        break missingId;
      }

      id = R.id.empty;
      ProgressBar empty = (ProgressBar) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.exam_line_view;
      LinearLayout examLineView = (LinearLayout) rootView.findViewById(id);
      if (examLineView == null) {
        break missingId;
      }

      id = R.id.filter_down;
      ImageView filterDown = (ImageView) rootView.findViewById(id);
      if (filterDown == null) {
        break missingId;
      }

      id = R.id.list_college;
      // A view with this id that is not a RecyclerView throws ClassCastException here rather than
      // the missing-view exception.
      RecyclerView listCollege = (RecyclerView) rootView.findViewById(id);
      if (listCollege == null) {
        break missingId;
      }

      id = R.id.path_toolbarlayout;
      RelativeLayout pathToolbarlayout = (RelativeLayout) rootView.findViewById(id);
      if (pathToolbarlayout == null) {
        break missingId;
      }

      // The root cast happens between lookups. A root that is not a RelativeLayout throws
      // ClassCastException after the first ten ids, app_bar through path_toolbarlayout, have been
      // found, and before the rest are checked.
      RelativeLayout rankListContainer = (RelativeLayout) rootView;

      id = R.id.rootLayout;
      RelativeLayout rootLayout = (RelativeLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      // Found only while the stub is uninflated, since an inflated ViewStub removes itself from
      // the hierarchy.
      ViewStub stubErrorLayout = (ViewStub) rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtCollegeRecord;
      TextView txtCollegeRecord = (TextView) rootView.findViewById(id);
      if (txtCollegeRecord == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = (TextView) rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.yearSpinner;
      Spinner yearSpinner = (Spinner) rootView.findViewById(id);
      if (yearSpinner == null) {
        break missingId;
      }

      // Reached only when every one of the sixteen id lookups has succeeded.
      return new ActivityCollegeRankBinding((RelativeLayout) rootView, appBar, collegeToolbar,
          dataNavView, eline1, eline2, empty, examLineView, filterDown, listCollege,
          pathToolbarlayout, rankListContainer, rootLayout, stubErrorLayout, toolbarTitle,
          txtCollegeRecord, txtNoData, yearSpinner);
    }
    // Converts the failing numeric id into its package:type/name form, so the message identifies
    // the layout entry to look at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
