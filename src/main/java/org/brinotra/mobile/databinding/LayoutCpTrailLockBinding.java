/*
 * Turns the trail lock layout into an object with one typed reference to its message text view.
 * `inflate` builds the view tree from the layout resource and can add it to a parent. It then
 * passes the tree to `bind`, which finds the text view and wraps it with the `RelativeLayout` root
 * in a holder whose fields never change after construction.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCpTrailLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtTrailMsg;

  private LayoutCpTrailLockBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtTrailMsg) {
    this.rootView = rootView;
    this.txtTrailMsg = txtTrailMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpTrailLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpTrailLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means `parent` only supplies layout parameters; attaching is done by
    // `addView` below, which throws `NullPointerException` when `attachToParent` is true and
    // `parent` is null.
    View root = inflater.inflate(R.layout.layout_cp_trail_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpTrailLockBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.txt_trail_msg;
      TextView txtTrailMsg = rootView.findViewById(id);
      if (txtTrailMsg == null) {
        break missingId;
      }

      return new LayoutCpTrailLockBinding((RelativeLayout) rootView, txtTrailMsg);
    }
    // Reached only through the break, so `id` still holds the lookup that failed and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
