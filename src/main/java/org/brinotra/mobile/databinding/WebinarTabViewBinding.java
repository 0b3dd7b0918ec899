/*
 * Binds the webinar_tab_view layout, whose only view is a TextView that is also the root. Unlike
 * layouts with children, bind does no lookup by ID: it casts the given view and uses it both as
 * the root and as the tvTabTitle field.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class WebinarTabViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabTitle;

  private WebinarTabViewBinding(@NonNull TextView rootView, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebinarTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webinar_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebinarTabViewBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but a null still reaches here from Java callers, so it
    // is rejected with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTabTitle is the same object as rootView, and any view that is not a TextView throws
    // ClassCastException.
    TextView tvTabTitle = (TextView) rootView;

    return new WebinarTabViewBinding((TextView) rootView, tvTabTitle);
  }
}
