/*
 * Binds the list_companion_ebook layout, whose root is a CardView, to typed fields for the e-book
 * card's image, texts and download control. inflate builds the view tree and passes it to bind.
 * bind resolves all seven children by id in a fixed order and constructs the binding only once
 * every one is found. A missing child ends in a NullPointerException naming its id, and a root
 * that is not a CardView fails the cast in the constructor call with a ClassCastException.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ListCompanionEbookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field is typed as TextView even though its id is btn_download. The assignment in bind
   * casts whatever view carries that id, so the layout must use a TextView or a subclass there.
   */
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ImageView ivEbook;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvEbookDescription;

  @NonNull
  public final TextView tvEbookName;

  @NonNull
  public final TextView tvSize;

  private ListCompanionEbookBinding(@NonNull CardView rootView, @NonNull TextView btnDownload,
      @NonNull ImageView ivEbook, @NonNull TextView tvCategory, @NonNull TextView tvDownloadCount,
      @NonNull TextView tvEbookDescription, @NonNull TextView tvEbookName,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivEbook = ivEbook;
    this.tvCategory = tvCategory;
    this.tvDownloadCount = tvDownloadCount;
    this.tvEbookDescription = tvEbookDescription;
    this.tvEbookName = tvEbookName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCompanionEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCompanionEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent. The parent, when given, only shapes
    // the layout params, and the optional addView afterwards does the attaching, so passing
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.list_companion_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCompanionEbookBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the id that was not
    // found, which skips the constructor call.
    missingId: {
      id = R.id.btn_download;
      TextView btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv_ebook;
      ImageView ivEbook = rootView.findViewById(id);
      if (ivEbook == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_download_count;
      TextView tvDownloadCount = rootView.findViewById(id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      id = R.id.tv_ebook_description;
      TextView tvEbookDescription = rootView.findViewById(id);
      if (tvEbookDescription == null) {
        break missingId;
      }

      id = R.id.tv_ebook_name;
      TextView tvEbookName = rootView.findViewById(id);
      if (tvEbookName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      return new ListCompanionEbookBinding((CardView) rootView, btnDownload, ivEbook, tvCategory,
          tvDownloadCount, tvEbookDescription, tvEbookName, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
