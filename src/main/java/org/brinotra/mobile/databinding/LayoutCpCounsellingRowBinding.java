/*
 * Binds the counselling row layout, whose root is itself the only view, a TextView. bind needs no
 * id lookups; it null-checks the root and stores it both as the root and as txtCounselling.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCpCounsellingRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtCounselling;

  private LayoutCpCounsellingRowBinding(@NonNull TextView rootView,
      @NonNull TextView txtCounselling) {
    this.rootView = rootView;
    this.txtCounselling = txtCounselling;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpCounsellingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpCounsellingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cp_counselling_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpCounsellingRowBinding bind(@NonNull View rootView) {
    // This is the only failure path. With no children to look up, there is no missing-id message,
    // just a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView. txtCounselling and getRoot
    // return the same object.
    TextView txtCounselling = (TextView) rootView;

    return new LayoutCpCounsellingRowBinding((TextView) rootView, txtCounselling);
  }
}
