/*
 * Gives typed access to the article_pdf_downloaded_view layout. That layout is a ConstraintLayout
 * root holding two image views and three text views. Both inflate overloads end in bind, which
 * looks up every child by ID and stores each one in a final field. Callers then read those fields
 * instead of calling findViewById.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ArticlePdfDownloadedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so the lookup accepts any ImageView subclass for this ID. imgPopupCancel,
   * by contrast, must be an AppCompatImageView.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final AppCompatImageView imgPopupCancel;

  @NonNull
  public final TextView tvPdfMeta;

  @NonNull
  public final TextView tvThankYou;

  @NonNull
  public final TextView tvUserEmail;

  /**
   * Private, so only bind constructs the binding, after all five lookups have succeeded.
   */
  private ArticlePdfDownloadedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull AppCompatImageView imgPopupCancel,
      @NonNull TextView tvPdfMeta, @NonNull TextView tvThankYou, @NonNull TextView tvUserEmail) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imgPopupCancel = imgPopupCancel;
    this.tvPdfMeta = tvPdfMeta;
    this.tvThankYou = tvThankYou;
    this.tvUserEmail = tvUserEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlePdfDownloadedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlePdfDownloadedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the root is attached below if requested, and must
    // then have a non-null parent.
    View root = inflater.inflate(R.layout.article_pdf_downloaded_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlePdfDownloadedViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      // A view with this ID that is not an AppCompatImageView fails with ClassCastException here
      // rather than being reported as missing.
      id = R.id.img_popup_cancel;
      AppCompatImageView imgPopupCancel = rootView.findViewById(id);
      if (imgPopupCancel == null) {
        break missingId;
      }

      id = R.id.tv_pdf_meta;
      TextView tvPdfMeta = rootView.findViewById(id);
      if (tvPdfMeta == null) {
        break missingId;
      }

      id = R.id.tv_thank_you;
      TextView tvThankYou = rootView.findViewById(id);
      if (tvThankYou == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = rootView.findViewById(id);
      if (tvUserEmail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ArticlePdfDownloadedViewBinding((ConstraintLayout) rootView, imageView3,
          imgPopupCancel, tvPdfMeta, tvThankYou, tvUserEmail);
    }
    // For example, if imageView3 and img_popup_cancel are found but tv_pdf_meta is not, the
    // message names the tv_pdf_meta resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
