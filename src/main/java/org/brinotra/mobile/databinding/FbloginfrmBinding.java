/*
 * Wraps the fbloginfrm layout, whose root is a RelativeLayout holding the fbLoadingBar
 * ProgressBar. inflate builds the tree and calls bind, which resolves that bar once and stores it
 * with the root.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FbloginfrmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar fbLoadingBar;

  private FbloginfrmBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar fbLoadingBar) {
    this.rootView = rootView;
    this.fbLoadingBar = fbLoadingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbloginfrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbloginfrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached. When attachToParent is true it is added to parent, which
    // then must not be null.
    View root = inflater.inflate(R.layout.fbloginfrm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbloginfrmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fbLoadingBar;
      ProgressBar fbLoadingBar = rootView.findViewById(id);
      if (fbLoadingBar == null) {
        break missingId;
      }

      return new FbloginfrmBinding((RelativeLayout) rootView, fbLoadingBar);
    }
    // Only reachable when fbLoadingBar was not found, so id here is R.id.fbLoadingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
