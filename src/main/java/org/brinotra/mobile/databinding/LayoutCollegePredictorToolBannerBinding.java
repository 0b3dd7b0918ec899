/*
 * Holds typed references to the views of the college predictor tool banner layout, whose root is a
 * FrameLayout. Both inflate overloads funnel into bind, which looks up four child views by ID and
 * hands them to the private constructor. An already inflated view can also be passed to bind
 * directly. The resulting object only stores final references and does no lookups afterwards.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCollegePredictorToolBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView imageViewBannerImg;

  @NonNull
  public final LinearLayout lineaLayoutSubheading;

  @NonNull
  public final TextView textviewBannerHeading;

  private LayoutCollegePredictorToolBannerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView imageViewBannerImg,
      @NonNull LinearLayout lineaLayoutSubheading, @NonNull TextView textviewBannerHeading) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageViewBannerImg = imageViewBannerImg;
    this.lineaLayoutSubheading = lineaLayoutSubheading;
    this.textviewBannerHeading = textviewBannerHeading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollegePredictorToolBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollegePredictorToolBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the parent only supplies layout
    // parameters for the root. Attaching happens below, which needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.layout_college_predictor_tool_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollegePredictorToolBannerBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so a break reports the view that failed. If
    // containerLayout is found but image_view_banner_img is not, the message names
    // image_view_banner_img.
    int id;
    missingId: {
      id = R.id.containerLayout;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.image_view_banner_img;
      ImageView imageViewBannerImg = rootView.findViewById(id);
      if (imageViewBannerImg == null) {
        break missingId;
      }

      id = R.id.lineaLayout_subheading;
      LinearLayout lineaLayoutSubheading = rootView.findViewById(id);
      if (lineaLayoutSubheading == null) {
        break missingId;
      }

      id = R.id.textview_banner_heading;
      TextView textviewBannerHeading = rootView.findViewById(id);
      if (textviewBannerHeading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown instead of the missing-view message.
      return new LayoutCollegePredictorToolBannerBinding((FrameLayout) rootView, containerLayout,
          imageViewBannerImg, lineaLayoutSubheading, textviewBannerHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
