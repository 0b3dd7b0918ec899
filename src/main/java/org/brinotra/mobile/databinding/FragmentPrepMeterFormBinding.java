/*
 * Binds the fragment_prep_meter_form layout, whose RelativeLayout root holds one required child
 * RelativeLayout; inflate passes the inflated root to bind, which finds that child and stores both
 * views.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentPrepMeterFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout expandablelistContainer;

  private FragmentPrepMeterFormBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout expandablelistContainer) {
    this.rootView = rootView;
    this.expandablelistContainer = expandablelistContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrepMeterFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepMeterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_prep_meter_form, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepMeterFormBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: a failed lookup throws at once,
    // naming the id through getResourceName.
    int id = R.id.expandablelist_container;
    RelativeLayout expandablelistContainer = rootView.findViewById(id);
    if (expandablelistContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root passed in is not a RelativeLayout, even when the child
    // was found.
    return new FragmentPrepMeterFormBinding((RelativeLayout) rootView, expandablelistContainer);
  }
}
