/*
 * Binds the two required TextViews of the layout_cp_result_mail_item layout. inflate builds the
 * tree and calls bind, which looks up txtSendMail and then txtTitle, throwing with the name of the
 * first one missing or else building the binding. The root must be a FrameLayout.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCpResultMailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtSendMail;

  @NonNull
  public final TextView txtTitle;

  private LayoutCpResultMailItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtSendMail, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtSendMail = txtSendMail;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpResultMailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpResultMailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cp_result_mail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpResultMailItemBinding bind(@NonNull View rootView) {
    int id;
    // If txtSendMail is missing, txtTitle is never looked up and only txtSendMail is reported.
    missingId: {
      id = R.id.txtSendMail;
      TextView txtSendMail = rootView.findViewById(id);
      if (txtSendMail == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when both views exist; a root that is not a FrameLayout fails here with a
      // ClassCastException.
      return new LayoutCpResultMailItemBinding((FrameLayout) rootView, txtSendMail, txtTitle);
    }
    // Converts the int id to a readable name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
