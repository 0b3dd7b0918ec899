/*
 * Wraps the content_degree_view layout, whose root is a RelativeLayout with no bound children, so
 * the binding holds only that root. inflate builds the tree and passes it to bind, which checks
 * the root for null and casts it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ContentDegreeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentDegreeViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDegreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDegreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.content_degree_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDegreeViewBinding bind(@NonNull View rootView) {
    // No child lookups are made here, so this null check is the only guard. A root that is not a
    // RelativeLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentDegreeViewBinding((RelativeLayout) rootView);
  }
}
