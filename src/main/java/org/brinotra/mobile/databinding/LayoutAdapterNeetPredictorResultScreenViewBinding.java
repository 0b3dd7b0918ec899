/*
 * Holds direct references to the twelve child views of the predictor result layout so callers can
 * fill them in without repeated lookups. Both inflate overloads build the layout and pass its root
 * to bind, which finds each child by id, and the private constructor only stores what bind found.
 * bind is the only place that checks the views exist. It stops at the first missing id and throws
 * a NullPointerException naming it, so every field of a returned instance is set. The
 * RelativeLayout root stays private and is reached through getRoot.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CircleView;

public final class LayoutAdapterNeetPredictorResultScreenViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final ImageView collegeIcon;

  @NonNull
  public final TextView collegeName;

  @NonNull
  public final TextView course;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final LinearLayout layoutChances;

  @NonNull
  public final RelativeLayout layoutCollegeName;

  /**
   * A CardView found below the root, not the root itself, because a CardView cannot pass the
   * RelativeLayout cast that the root goes through.
   */
  @NonNull
  public final CardView parentView;

  @NonNull
  public final TextView txtApply;

  @NonNull
  public final TextView txtChances;

  @NonNull
  public final TextView txtMostPreferred;

  private LayoutAdapterNeetPredictorResultScreenViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleView circleView, @NonNull ImageView collegeIcon, @NonNull TextView collegeName,
      @NonNull TextView course, @NonNull TextView courseName, @NonNull LinearLayout layoutApply,
      @NonNull LinearLayout layoutChances, @NonNull RelativeLayout layoutCollegeName,
      @NonNull CardView parentView, @NonNull TextView txtApply, @NonNull TextView txtChances,
      @NonNull TextView txtMostPreferred) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.collegeIcon = collegeIcon;
    this.collegeName = collegeName;
    this.course = course;
    this.courseName = courseName;
    this.layoutApply = layoutApply;
    this.layoutChances = layoutChances;
    this.layoutCollegeName = layoutCollegeName;
    this.parentView = parentView;
    this.txtApply = txtApply;
    this.txtChances = txtChances;
    this.txtMostPreferred = txtMostPreferred;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterNeetPredictorResultScreenViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied until the caller adds it somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterNeetPredictorResultScreenViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. It also makes inflate return the new root instead of parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.layout_adapter_neet_predictor_result_screen_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterNeetPredictorResultScreenViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the id of the view
    // that was not found. Falling through to the return means all twelve lookups succeeded. Only
    // the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.circleView;
      // findViewById checks rootView itself and every descendant, so a matching id anywhere under
      // the root passes. If an id repeats, the first match in traversal order is used.
      CircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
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

      id = R.id.course;
      TextView course = rootView.findViewById(id);
      if (course == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.layout_apply;
      LinearLayout layoutApply = rootView.findViewById(id);
      if (layoutApply == null) {
        break missingId;
      }

      id = R.id.layout_chances;
      LinearLayout layoutChances = rootView.findViewById(id);
      if (layoutChances == null) {
        break missingId;
      }

      id = R.id.layout_college_name;
      RelativeLayout layoutCollegeName = rootView.findViewById(id);
      if (layoutCollegeName == null) {
        break missingId;
      }

      id = R.id.parentView;
      CardView parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.txt_apply;
      TextView txtApply = rootView.findViewById(id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txt_chances;
      TextView txtChances = rootView.findViewById(id);
      if (txtChances == null) {
        break missingId;
      }

      id = R.id.txt_most_preferred;
      TextView txtMostPreferred = rootView.findViewById(id);
      if (txtMostPreferred == null) {
        break missingId;
      }

      return new LayoutAdapterNeetPredictorResultScreenViewBinding((RelativeLayout) rootView,
          circleView, collegeIcon, collegeName, course, courseName, layoutApply, layoutChances,
          layoutCollegeName, parentView, txtApply, txtChances, txtMostPreferred);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, a
    // layout without course_name gives a message ending in id/course_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
