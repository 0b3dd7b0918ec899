/*
 * Gives typed, final references to the seven child views of the premium_feed_feature_view layout
 * under a ConstraintLayout root. Inflation and binding follow one path: inflate builds the view
 * tree, optionally adds it to a parent, and calls bind. bind finds each child by ID in a fixed
 * order and stops at the first one missing. The holder, with all fields non-null, is returned only
 * when every lookup succeeds; otherwise an exception naming the absent resource is thrown.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class PremiumFeedFeatureViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View: binding accepts any view class with this ID.
   */
  @NonNull
  public final View idArticleDivider;

  @NonNull
  public final AppCompatImageView imgFeatureHeader;

  @NonNull
  public final AppCompatImageView imgFeatureImage;

  @NonNull
  public final LinearLayout llImgContainer;

  @NonNull
  public final AppCompatTextView tvFeatureCategory;

  @NonNull
  public final AppCompatTextView tvFeatureTitle;

  /**
   * Bound like the other children; the binding only locates it and applies no WebView settings.
   */
  @NonNull
  public final WebView webViewFeatureDescription;

  private PremiumFeedFeatureViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View idArticleDivider, @NonNull AppCompatImageView imgFeatureHeader,
      @NonNull AppCompatImageView imgFeatureImage, @NonNull LinearLayout llImgContainer,
      @NonNull AppCompatTextView tvFeatureCategory, @NonNull AppCompatTextView tvFeatureTitle,
      @NonNull WebView webViewFeatureDescription) {
    this.rootView = rootView;
    this.idArticleDivider = idArticleDivider;
    this.imgFeatureHeader = imgFeatureHeader;
    this.imgFeatureImage = imgFeatureImage;
    this.llImgContainer = llImgContainer;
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
  public static PremiumFeedFeatureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached anywhere until the caller does so.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFeedFeatureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflating rather than by the inflater, so root
    // stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.premium_feed_feature_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFeedFeatureViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break jumps past the return to the throw, with id left on the ID that failed, so lookups
    // after it are skipped.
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

      id = R.id.ll_img_container;
      // Assigning to LinearLayout casts the found view, so a different view class under this ID
      // throws ClassCastException.
      LinearLayout llImgContainer = rootView.findViewById(id);
      if (llImgContainer == null) {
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

      // Runs only after all seven lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new PremiumFeedFeatureViewBinding((ConstraintLayout) rootView, idArticleDivider,
          imgFeatureHeader, imgFeatureImage, llImgContainer, tvFeatureCategory, tvFeatureTitle,
          webViewFeatureDescription);
    }
    // Names the missing view by its full resource name, taken from the ID the failed lookup left
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
