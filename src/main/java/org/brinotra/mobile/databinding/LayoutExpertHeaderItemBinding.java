/*
 * Wraps the layout_expert_header_item layout, a LinearLayout root holding a single text view,
 * txtExpert. Both inflate methods inflate without attaching, add the root to the parent themselves
 * when asked, and hand the result to bind. bind looks up the text view by id and throws with its
 * resource name if it is absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutExpertHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtExpert;

  private LayoutExpertHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtExpert) {
    this.rootView = rootView;
    this.txtExpert = txtExpert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpertHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpertHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false. When it is true, a null parent makes the
    // addView call throw.
    View root = inflater.inflate(R.layout.layout_expert_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpertHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.txt_expert;
      TextView txtExpert = rootView.findViewById(id);
      if (txtExpert == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutExpertHeaderItemBinding((LinearLayout) rootView, txtExpert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
