/*
 * Binds the lyaout_new_follow_button layout, whose root is itself a TextView, so the binding has
 * no child lookups and its one public field is the root. bind guards against a null root, casts it
 * and passes it twice to the constructor.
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

public final class LyaoutNewFollowButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView and getRoot().
   */
  @NonNull
  public final TextView txtFollow;

  private LyaoutNewFollowButtonBinding(@NonNull TextView rootView, @NonNull TextView txtFollow) {
    this.rootView = rootView;
    this.txtFollow = txtFollow;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LyaoutNewFollowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyaoutNewFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lyaout_new_follow_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyaoutNewFollowButtonBinding bind(@NonNull View rootView) {
    // Apart from the casts, this is the only failure path. There is no id to look up, so no
    // resource name is reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txtFollow = (TextView) rootView;

    return new LyaoutNewFollowButtonBinding((TextView) rootView, txtFollow);
  }
}
