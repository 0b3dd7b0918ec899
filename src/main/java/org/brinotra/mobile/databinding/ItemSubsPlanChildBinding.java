/*
 * Binds a subscription plan child row, holding a chapter label and a WebView under a LinearLayout
 * root. inflate creates the row and calls bind, which resolves both children and throws a
 * NullPointerException naming the first absent ID instead of returning a partial binding.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ItemSubsPlanChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvChildChapter;

  /**
   * Kept as a WebView reference, so the view under this ID must be a WebView or subclass or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final WebView wvChild;

  private ItemSubsPlanChildBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvChildChapter, @NonNull WebView wvChild) {
    this.rootView = rootView;
    this.tvChildChapter = tvChildChapter;
    this.wvChild = wvChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsPlanChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsPlanChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attachToRoot false keeps the returned view
    // the row, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_subs_plan_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsPlanChildBinding bind(@NonNull View rootView) {
    int id;
    // The label is resolved before the WebView, so when both are absent only the label ID is
    // reported.
    missingId: {
      id = R.id.tv_child_chapter;
      CustomTextView tvChildChapter = rootView.findViewById(id);
      if (tvChildChapter == null) {
        break missingId;
      }

      id = R.id.wv_child;
      WebView wvChild = rootView.findViewById(id);
      if (wvChild == null) {
        break missingId;
      }

      // Casting requires that the layout root be a LinearLayout.
      return new ItemSubsPlanChildBinding((LinearLayout) rootView, tvChildChapter, wvChild);
    }
    // The numeric ID is expanded to its package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
