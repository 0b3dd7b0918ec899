/*
 * Binds the layout_fragment_exam_view_preparation_tips layout, a RelativeLayout root, to two
 * LinearLayout containers, a NestedScrollView, a ViewStub and a TextView. inflate creates the tree
 * and hands it to bind. bind finds the five children once, in a fixed order, and returns them as
 * public final fields, with getRoot returning the root. A missing child stops binding with a
 * NullPointerException naming its resource id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutFragmentExamViewPreparationTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerPreparationTips;

  @NonNull
  public final LinearLayout containerTips;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Refers to the stub as found at bind time. After inflation a ViewStub removes itself from its
   * parent, so inflating it again through this field throws IllegalStateException.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Only bind calls this, after all five lookups returned non-null. The parameter order must match
   * both the fields and the order of the lookups.
   */
  private LayoutFragmentExamViewPreparationTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerPreparationTips, @NonNull LinearLayout containerTips,
      @NonNull NestedScrollView nestedScrollView, @NonNull ViewStub stubErrorLayout,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.containerPreparationTips = containerPreparationTips;
    this.containerTips = containerTips;
    this.nestedScrollView = nestedScrollView;
    this.stubErrorLayout = stubErrorLayout;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentExamViewPreparationTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentExamViewPreparationTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives the root layout params fitted to parent while returning the
    // root itself. Attaching below then needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.layout_fragment_exam_view_preparation_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentExamViewPreparationTipsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the failed view. For
    // example, if textview_title is missing, the first four checks pass and the message names
    // textview_title.
    missingId: {
      id = R.id.container_preparation_tips;
      LinearLayout containerPreparationTips = rootView.findViewById(id);
      if (containerPreparationTips == null) {
        break missingId;
      }

      id = R.id.container_tips;
      LinearLayout containerTips = rootView.findViewById(id);
      if (containerTips == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The stub is found by its own id, so bind has to run before the stub is inflated, while it
      // is still in the hierarchy.
      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = rootView.findViewById(id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a non-RelativeLayout root
      // fails here with ClassCastException.
      return new LayoutFragmentExamViewPreparationTipsBinding((RelativeLayout) rootView,
          containerPreparationTips, containerTips, nestedScrollView, stubErrorLayout,
          textviewTitle);
    }
    // The message uses the full resource name rather than the integer id, for example ending in
    // id/container_tips when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
