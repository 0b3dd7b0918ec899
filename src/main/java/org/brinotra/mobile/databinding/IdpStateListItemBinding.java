/*
 * Binds the idp_state_list_item layout: a LinearLayout root holding one checkbox, found by id in
 * bind and exposed as cbState.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class IdpStateListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbState;

  private IdpStateListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbState) {
    this.rootView = rootView;
    this.cbState = cbState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdpStateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdpStateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row's own root; attaching happens only on
    // request.
    View root = inflater.inflate(R.layout.idp_state_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdpStateListItemBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block; the id is used directly in both the lookup and
    // the error message.
    CheckBox cbState = rootView.findViewById(R.id.cb_state);
    if (cbState == null) {
      // getResourceName turns the numeric id into its package:type/entry form for the exception.
      String missingId = rootView.getResources().getResourceName(R.id.cb_state);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the row's root to be a LinearLayout.
    return new IdpStateListItemBinding((LinearLayout) rootView, cbState);
  }
}
