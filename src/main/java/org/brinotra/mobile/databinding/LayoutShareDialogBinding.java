/*
 * Gives typed access to R.layout.layout_share_dialog, whose LinearLayout root holds one child,
 * listViewShareDialog, typed as a GridView. inflate builds the tree and passes it to bind, which
 * looks up that single id and throws if it is absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView listViewShareDialog;

  private LayoutShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull GridView listViewShareDialog) {
    this.rootView = rootView;
    this.listViewShareDialog = listViewShareDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the dialog layout's LinearLayout and not the parent.
    // The parent's layout params still apply.
    View root = inflater.inflate(R.layout.layout_share_dialog, parent, false);
    // When attaching, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareDialogBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    // Only one view is checked, so any failure reports list_view_share_dialog. The view under that
    // id must be a GridView for the assignment to succeed.
    missingId: {
      id = R.id.list_view_share_dialog;
      GridView listViewShareDialog = rootView.findViewById(id);
      if (listViewShareDialog == null) {
        break missingId;
      }

      // rootView must be this layout's LinearLayout root, or the cast throws ClassCastException.
      return new LayoutShareDialogBinding((LinearLayout) rootView, listViewShareDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
