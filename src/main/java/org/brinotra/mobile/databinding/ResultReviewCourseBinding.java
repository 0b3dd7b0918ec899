/*
 * Gives typed access to the views of the result_review_course layout, whose root is a
 * RelativeLayout, through final public fields. Either inflate method builds the view tree from
 * that layout and passes its root to bind. bind looks up eight descendants by id and hands them,
 * with the root, to the private constructor. A returned binding therefore has every field set; if
 * any id cannot be found, bind throws a NullPointerException naming that id instead of returning.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FloatingActionButton;

public final class ResultReviewCourseBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts the root to RelativeLayout only after all
   * eight lookups succeed, so a root of another type fails with a ClassCastException at that
   * point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView notifyingListView;

  @NonNull
  public final TextView rating;

  @NonNull
  public final FloatingActionButton reviewButtonFilter;

  /**
   * Points to the stub as it was at bind time. Once the stub is inflated it removes itself from
   * the hierarchy, but this field still refers to the stub object.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout toolbarlayout;

  @NonNull
  public final TextView txtNoData;

  private ResultReviewCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView notifyingListView, @NonNull TextView rating,
      @NonNull FloatingActionButton reviewButtonFilter, @NonNull ViewStub stubError,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull RelativeLayout toolbarlayout,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.notifyingListView = notifyingListView;
    this.rating = rating;
    this.reviewButtonFilter = reviewButtonFilter;
    this.stubError = stubError;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarlayout = toolbarlayout;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultReviewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters generated from a container; use the
    // three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultReviewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and the attach is done by hand below, while
    // parent still lets the inflater build matching layout parameters. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.result_review_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultReviewCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break out of the block reports it as missing.
    int id;
    // The lookups run in a fixed order and the first null result exits the block, so only that id
    // is reported. For example, if rating and toolbar are both absent, the error names rating.
    missingId: {
      id = R.id.notifying_list_view;
      ListView notifyingListView = rootView.findViewById(id);
      if (notifyingListView == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.review_button_filter;
      FloatingActionButton reviewButtonFilter = rootView.findViewById(id);
      if (reviewButtonFilter == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      RelativeLayout toolbarlayout = rootView.findViewById(id);
      if (toolbarlayout == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      return new ResultReviewCourseBinding((RelativeLayout) rootView, notifyingListView, rating,
          reviewButtonFilter, stubError, toolbar, toolbarTitle, toolbarlayout, txtNoData);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
