/*
 * Binds the crop_activity_crop screen: a RelativeLayout root with a CropImageView and an included
 * done/cancel bar. bind finds the image view, then the bar's root under done_cancel_bar, and
 * passes that root to CropActivityCancelBinding.bind, so one call builds both bindings. inflate
 * creates the tree and calls bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.camera.CropImageView;

/**
 * Generated binding for {@code R.layout.crop_activity_crop}.
 */
public final class CropActivityCropBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CropImageView cropImage;

  /**
   * Containing views: [LinearLayout]: @id/done_cancel_bar
   */
  public final CropActivityCancelBinding doneCancelBar;

  private CropActivityCropBinding(RelativeLayout rootView, CropImageView cropImage,
      CropActivityCancelBinding doneCancelBar) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.doneCancelBar = doneCancelBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CropActivityCropBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CropActivityCropBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.crop_activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CropActivityCropBinding bind(View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.crop_image;
      CropImageView cropImage = rootView.findViewById(id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.done_cancel_bar;
      View doneCancelBar = rootView.findViewById(id);
      if (doneCancelBar == null) {
        break missingId;
      }
      // The nested bind searches inside the bar and throws if btn_cancel or btn_done is absent,
      // naming that ID and not done_cancel_bar. It also requires the bar's root to be a
      // LinearLayout.
      CropActivityCancelBinding binding_doneCancelBar = CropActivityCancelBinding.bind(doneCancelBar);

      // The nested binding is stored whole, so callers reach the buttons as
      // doneCancelBar.btnCancel and doneCancelBar.btnDone.
      return new CropActivityCropBinding((RelativeLayout) rootView, cropImage,
          binding_doneCancelBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
