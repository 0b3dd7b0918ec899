/*
 * Binds the recommended_feature_view layout under a ConstraintLayout root and keeps its six
 * required children: a plain divider View, two AppCompatImageViews, two AppCompatTextViews and a
 * WebView. Callers either inflate through one of the two overloads or wrap an existing tree with
 * bind. Every path ends in bind, which returns an instance only after every child is found and
 * otherwise throws with the missing ID's resource name.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class RecommendedFeatureViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View idArticleDivider;

  @NonNull
  public final AppCompatImageView imgFeatureHeader;

  @NonNull
  public final AppCompatImageView imgFeatureImage;

  @NonNull
  public final AppCompatTextView tvFeatureCategory;

  @NonNull
  public final AppCompatTextView tvFeatureTitle;

  /**
   * Held like the other children; bind only finds it and loads no content into it.
   */
  @NonNull
  public final WebView webViewFeatureDescription;

  private RecommendedFeatureViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View idArticleDivider, @NonNull AppCompatImageView imgFeatureHeader,
      @NonNull AppCompatImageView imgFeatureImage, @NonNull AppCompatTextView tvFeatureCategory,
      @NonNull AppCompatTextView tvFeatureTitle, @NonNull WebView webViewFeatureDescription) {
    this.rootView = rootView;
    this.idArticleDivider = idArticleDivider;
    this.imgFeatureHeader = imgFeatureHeader;
    this.imgFeatureImage = imgFeatureImage;
    this.tvFeatureCategory = tvFeatureCategory;
    this.tvFeatureTitle = tvFeatureTitle;
    this.webViewFeatureDescription = webViewFeatureDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedFeatureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedFeatureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root even when attachToParent is false. The root is
    // added to parent only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recommended_feature_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedFeatureViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its ID in id for the error below.
    int id;
    // The first null lookup ends the search. With img_feature_image and tv_feature_title both
    // absent, idArticleDivider and img_feature_header are found and the message names
    // img_feature_image.
    missingId: {
      id = R.id.idArticleDivider;
      View idArticleDivider = rootView.findViewById(id);
      if (idArticleDivider == null) {
        break missingId;
      }

      id = R.id.img_feature_header;
      AppCompatImageView imgFeatureHeader = rootView.findViewById(id);
      if (imgFeatureHeader == null) {
        break missingId;
      }

      id = R.id.img_feature_image;
      AppCompatImageView imgFeatureImage = rootView.findViewById(id);
      if (imgFeatureImage == null) {
        break missingId;
      }

      id = R.id.tv_feature_category;
      AppCompatTextView tvFeatureCategory = rootView.findViewById(id);
      if (tvFeatureCategory == null) {
        break missingId;
      }

      id = R.id.tv_feature_title;
      AppCompatTextView tvFeatureTitle = rootView.findViewById(id);
      if (tvFeatureTitle == null) {
        break missingId;
      }

      id = R.id.web_view_feature_description;
      WebView webViewFeatureDescription = rootView.findViewById(id);
      if (webViewFeatureDescription == null) {
        break missingId;
      }

      return new RecommendedFeatureViewBinding((ConstraintLayout) rootView, idArticleDivider,
          imgFeatureHeader, imgFeatureImage, tvFeatureCategory, tvFeatureTitle,
          webViewFeatureDescription);
    }
    // The message is the fixed prefix followed by the package-qualified name, for example one
    // ending in :id/img_feature_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
