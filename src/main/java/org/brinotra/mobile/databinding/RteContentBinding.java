/*
 * Gives typed access to the single rich-text editor view in the rte_content layout, whose root is
 * a LinearLayout. Either inflate overload builds the layout and passes its root to bind. bind
 * finds the editor by id and throws a NullPointerException naming the id when it is absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.onegravity.rteditor.RTEditText;

import org.brinotra.mobile.R;

public final class RteContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTEditText rtEditText1;

  private RteContentBinding(@NonNull LinearLayout rootView, @NonNull RTEditText rtEditText1) {
    this.rootView = rootView;
    this.rtEditText1 = rtEditText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only borrows its layout parameters. The view is attached by
    // addView below, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.rte_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RteContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.rtEditText_1;
      RTEditText rtEditText1 = rootView.findViewById(id);
      if (rtEditText1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new RteContentBinding((LinearLayout) rootView, rtEditText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
