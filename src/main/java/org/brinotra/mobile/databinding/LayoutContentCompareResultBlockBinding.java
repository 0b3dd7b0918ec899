/*
 * Gives typed access to the views of the compare-result block layout: a RelativeLayout root
 * holding two LinearLayout blocks, a container LinearLayout and a title TextView. Both inflate
 * overloads end in bind, which resolves every child by id once. Callers then read the public
 * fields rather than searching the view tree again.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutContentCompareResultBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBlock1;

  @NonNull
  public final LinearLayout llBlock2;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvTitle;

  private LayoutContentCompareResultBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBlock1, @NonNull LinearLayout llBlock2,
      @NonNull LinearLayout llContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBlock1 = llBlock1;
    this.llBlock2 = llBlock2;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentCompareResultBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentCompareResultBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false, and attaching happens below. With attachToParent true, parent must not be null,
    // or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_content_compare_result_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentCompareResultBlockBinding bind(@NonNull View rootView) {
    // Every lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id. So
    // only the first absent child, in this lookup order, is reported.
    missingId: {
      id = R.id.ll_block1;
      LinearLayout llBlock1 = rootView.findViewById(id);
      if (llBlock1 == null) {
        break missingId;
      }

      id = R.id.ll_block2;
      LinearLayout llBlock2 = rootView.findViewById(id);
      if (llBlock2 == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutContentCompareResultBlockBinding((RelativeLayout) rootView, llBlock1,
          llBlock2, llContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
