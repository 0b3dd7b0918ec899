/*
 * Turns the degree container layout into an object that holds a `FlowLayout` and its
 * `LinearLayout` root. `inflate` builds the tree from the layout resource, attaches it to the
 * parent if asked, and passes it to `bind`. `bind` needs only one lookup, because the other named
 * field is the root itself.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

public final class LayoutDegreeContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so `getRoot` and this field return the same object.
   */
  @NonNull
  public final LinearLayout childDegreeContainer;

  @NonNull
  public final FlowLayout flowlayoutDegrees;

  private LayoutDegreeContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childDegreeContainer, @NonNull FlowLayout flowlayoutDegrees) {
    this.rootView = rootView;
    this.childDegreeContainer = childDegreeContainer;
    this.flowlayoutDegrees = flowlayoutDegrees;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDegreeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDegreeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any given parent only decides layout parameters at this point; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.layout_degree_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDegreeContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before `id` is ever set; a root of the wrong type throws
      // `ClassCastException` here instead of the missing-view error, and the break below is
      // reached only after `id` holds the flow layout id.
      LinearLayout childDegreeContainer = (LinearLayout) rootView;

      id = R.id.flowlayout_degrees;
      FlowLayout flowlayoutDegrees = rootView.findViewById(id);
      if (flowlayoutDegrees == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as `childDegreeContainer`.
      return new LayoutDegreeContainerBinding((LinearLayout) rootView, childDegreeContainer,
          flowlayoutDegrees);
    }
    // Only the flow layout lookup can break out, so this message always names
    // `flowlayout_degrees`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
