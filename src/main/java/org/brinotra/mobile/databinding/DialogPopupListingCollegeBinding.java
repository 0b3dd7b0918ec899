/*
 * Binds the college listing popup layout to typed fields for a cancel image, a child container and
 * a help text. Unlike the other children, cvPopup is not searched for: it is the root
 * RelativeLayout itself, so getRoot and cvPopup return the same object.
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
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class DialogPopupListingCollegeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cvPopup;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final TextView tvHelpText;

  private DialogPopupListingCollegeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvPopup, @NonNull ImageView ivCancel, @NonNull LinearLayout llChild,
      @NonNull TextView tvHelpText) {
    this.rootView = rootView;
    this.cvPopup = cvPopup;
    this.ivCancel = ivCancel;
    this.llChild = llChild;
    this.tvHelpText = tvHelpText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupListingCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupListingCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the popup's top view; attachToParent true adds it
    // to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_popup_listing_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupListingCollegeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is taken as cvPopup with no id check, so no lookup can fail here; a root that is
      // not a RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout cvPopup = (RelativeLayout) rootView;

      // From here each id is stored before its lookup so a null result can be reported by name;
      // the first missing among cancel, child and help text is the one reported.
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_child;
      LinearLayout llChild = rootView.findViewById(id);
      if (llChild == null) {
        break missingId;
      }

      id = R.id.tv_helpText;
      TextView tvHelpText = rootView.findViewById(id);
      if (tvHelpText == null) {
        break missingId;
      }

      return new DialogPopupListingCollegeBinding((RelativeLayout) rootView, cvPopup, ivCancel,
          llChild, tvHelpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
