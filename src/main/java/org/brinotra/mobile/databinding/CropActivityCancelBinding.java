/*
 * Binds the crop_activity_cancel layout: a LinearLayout root holding a cancel FrameLayout and a
 * done FrameLayout. It is used on its own through inflate and also by CropActivityCropBinding,
 * which passes in the root of an included bar. In both cases bind finds the two frames under that
 * root or throws.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Generated binding for {@code R.layout.crop_activity_cancel}.
 */
public final class CropActivityCancelBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * These are FrameLayouts, not button widgets, so any click handling has to be attached to the
   * frames themselves.
   */
  public final FrameLayout btnCancel;

  public final FrameLayout btnDone;

  private CropActivityCancelBinding(LinearLayout rootView, FrameLayout btnCancel,
      FrameLayout btnDone) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CropActivityCancelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CropActivityCancelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.crop_activity_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CropActivityCancelBinding bind(View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // When the call comes from CropActivityCropBinding, findViewById searches only the included
      // bar's subtree, so these IDs must sit inside that bar.
      id = R.id.btn_cancel;
      FrameLayout btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      FrameLayout btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      return new CropActivityCancelBinding((LinearLayout) rootView, btnCancel, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
