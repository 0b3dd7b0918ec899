/*
 * Binds a bottom sheet layout whose LinearLayout root contains a title, a close icon and a
 * WebView. The two inflate overloads route into bind, which resolves the three children in order.
 * It stops at the first absent one and reports its resource name in a NullPointerException.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCollegeidpBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ImageView iconCross;

  /**
   * Looked up as a WebView, so a view with this ID of another type fails with ClassCastException
   * in bind instead of being reported as missing.
   */
  @NonNull
  public final WebView wvIdpCollege;

  private LayoutCollegeidpBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull ImageView iconCross,
      @NonNull WebView wvIdpCollege) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.iconCross = iconCross;
    this.wvIdpCollege = wvIdpCollege;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollegeidpBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollegeidpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent set layout parameters without adding the
    // view twice; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.layout_collegeidp_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollegeidpBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = rootView.findViewById(id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.icon_cross;
      ImageView iconCross = rootView.findViewById(id);
      if (iconCross == null) {
        break missingId;
      }

      id = R.id.wv_idp_college;
      WebView wvIdpCollege = rootView.findViewById(id);
      if (wvIdpCollege == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null; the root must also be a LinearLayout for
      // the cast to succeed.
      return new LayoutCollegeidpBottomSheetBinding((LinearLayout) rootView, bottomSheetTitle,
          iconCross, wvIdpCollege);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
