/*
 * Binds the layout_query_footer layout, rooted in a LinearLayout, to its single TextView under
 * tv_help_email_phone. bind either finds that view or throws, and the two inflate overloads handle
 * inflation and optional attachment to a parent before calling bind.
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

public final class LayoutQueryFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHelpEmailPhone;

  private LayoutQueryFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHelpEmailPhone) {
    this.rootView = rootView;
    this.tvHelpEmailPhone = tvHelpEmailPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQueryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the footer is returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQueryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for LayoutParams; it is attached below, so the LinearLayout root is
    // what gets bound.
    View root = inflater.inflate(R.layout.layout_query_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQueryFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_help_email_phone;
      TextView tvHelpEmailPhone = rootView.findViewById(id);
      // With only one required view, any failure here always reports tv_help_email_phone.
      if (tvHelpEmailPhone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new LayoutQueryFooterBinding((LinearLayout) rootView, tvHelpEmailPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
