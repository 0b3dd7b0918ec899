/*
 * Gives typed access to the views of the e-book list view layout, whose root is a LinearLayout.
 * inflate creates the tree and defers to bind. bind resolves six children by id and reuses the
 * root for a seventh field, linearLayout, so the object holds the root under two names. A child
 * that is not found ends bind with an exception naming its id.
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

public final class LayoutEbookListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final TextView buttonDownload;

  @NonNull
  public final TextView buttonRead;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutReadDelete;

  /**
   * Same object as the private root; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private; bind is the sole caller and passes the root as both rootView and linearLayout.
   */
  private LayoutEbookListViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull ImageView buttonDelete,
      @NonNull TextView buttonDownload, @NonNull TextView buttonRead, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutReadDelete, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.buttonDelete = buttonDelete;
    this.buttonDownload = buttonDownload;
    this.buttonRead = buttonRead;
    this.imageView = imageView;
    this.layoutReadDelete = layoutReadDelete;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEbookListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEbookListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the result is the inflated
    // root, not the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_ebook_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEbookListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records the id before looking it up, so a break leaves the missing view's id
      // behind. If button_read is absent, three lookups succeed, the fourth breaks, and the
      // message names button_read.
      id = R.id.bottomView;
      RelativeLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.button_delete;
      ImageView buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_download;
      TextView buttonDownload = rootView.findViewById(id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.button_read;
      TextView buttonRead = rootView.findViewById(id);
      if (buttonRead == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_read_delete;
      LinearLayout layoutReadDelete = rootView.findViewById(id);
      if (layoutReadDelete == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root itself stands in for this field. The
      // cast fails with a ClassCastException if the root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new LayoutEbookListViewBinding((LinearLayout) rootView, bottomView, buttonDelete,
          buttonDownload, buttonRead, imageView, layoutReadDelete, linearLayout);
    }
    // Resolves the recorded id to its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
