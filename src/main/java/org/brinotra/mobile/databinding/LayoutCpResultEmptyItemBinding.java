/*
 * Binds the three required children of the layout_cp_result_empty_item layout to final public
 * fields. inflate builds the tree and calls bind, which checks each id in order and either throws
 * naming the first missing one or returns a binding whose fields are all non-null. The root must
 * be a LinearLayout.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCpResultEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUseAgain;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView txtMessage;

  private LayoutCpResultEmptyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUseAgain, @NonNull ImageView icon, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnUseAgain = btnUseAgain;
    this.icon = icon;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpResultEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are dropped and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpResultEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent contributes only layout params; addView below does the
    // attaching and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cp_result_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpResultEmptyItemBinding bind(@NonNull View rootView) {
    int id;
    // Exits at the first null lookup, so if both icon and txt_message are missing only icon is
    // reported.
    missingId: {
      id = R.id.btn_use_again;
      TextView btnUseAgain = rootView.findViewById(id);
      if (btnUseAgain == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast fails with a ClassCastException
      // if the root is not a LinearLayout.
      return new LayoutCpResultEmptyItemBinding((LinearLayout) rootView, btnUseAgain, icon,
          txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ensures no caller gets a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
