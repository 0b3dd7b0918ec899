/*
 * Binds the improvement layout, a LinearLayout with a divider View and an ExpandableListView. bind
 * looks up only imp_divider and imp_explist. prepResultLayout is not searched for: it is the root
 * itself, so it and getRoot refer to the same object. As in the other bindings, both inflate
 * overloads end in bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class PrepmeterImprovementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View impDivider;

  /**
   * No adapter is set here; the binding only holds the reference for the caller to configure.
   */
  @NonNull
  public final ExpandableListView impExplist;

  @NonNull
  public final LinearLayout prepResultLayout;

  private PrepmeterImprovementBinding(@NonNull LinearLayout rootView, @NonNull View impDivider,
      @NonNull ExpandableListView impExplist, @NonNull LinearLayout prepResultLayout) {
    this.rootView = rootView;
    this.impDivider = impDivider;
    this.impExplist = impExplist;
    this.prepResultLayout = prepResultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepmeterImprovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepmeterImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prepmeter_improvement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepmeterImprovementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imp_divider;
      View impDivider = rootView.findViewById(id);
      if (impDivider == null) {
        break missingId;
      }

      id = R.id.imp_explist;
      ExpandableListView impExplist = rootView.findViewById(id);
      if (impExplist == null) {
        break missingId;
      }

      // The root itself fills this field with no id lookup and no null check, so prepResultLayout
      // == getRoot() always holds.
      LinearLayout prepResultLayout = (LinearLayout) rootView;

      return new PrepmeterImprovementBinding((LinearLayout) rootView, impDivider, impExplist,
          prepResultLayout);
    }
    // Only the two lookups above can reach this point, so id is either imp_divider or imp_explist.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
