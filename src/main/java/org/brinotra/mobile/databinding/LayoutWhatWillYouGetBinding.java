/*
 * Binds the two-TextView layout R.layout.layout_what_will_you_get. inflate builds the tree and
 * passes its root to bind, which finds txt_content and then txt_serial and builds the binding only
 * after both are found, so neither field is ever null. The root must be a RelativeLayout.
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

public final class LayoutWhatWillYouGetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtSerial;

  private LayoutWhatWillYouGetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtContent, @NonNull TextView txtSerial) {
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.txtSerial = txtSerial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes give no LayoutParams until it is
   * added to a container.
   */
  @NonNull
  public static LayoutWhatWillYouGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the returned root is the item itself; passing attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static LayoutWhatWillYouGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_what_will_you_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhatWillYouGetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_serial;
      TextView txtSerial = rootView.findViewById(id);
      if (txtSerial == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after both lookups, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutWhatWillYouGetBinding((RelativeLayout) rootView, txtContent, txtSerial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
