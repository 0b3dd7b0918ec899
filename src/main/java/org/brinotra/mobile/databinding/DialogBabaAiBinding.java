/*
 * Binds the dialog_baba_ai layout, whose root is a NestedScrollView holding a FlexboxLayout, an
 * image and a project CustomTextView. The inflate overloads create the views and hand the root to
 * bind, which looks up the three children by id, casts each to its declared class and throws on
 * the first id it cannot find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class DialogBabaAiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final ImageView ivBabaAi;

  @NonNull
  public final CustomTextView tvBabaAi;

  private DialogBabaAiBinding(@NonNull NestedScrollView rootView,
      @NonNull FlexboxLayout flexBox, @NonNull ImageView ivBabaAi,
      @NonNull CustomTextView tvBabaAi) {
    this.rootView = rootView;
    this.flexBox = flexBox;
    this.ivBabaAi = ivBabaAi;
    this.tvBabaAi = tvBabaAi;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBabaAiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBabaAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; a non-null parent only supplies layout params, and attachToParent
    // true needs one for the addView call.
    View root = inflater.inflate(R.layout.dialog_baba_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBabaAiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flexBox;
      // The assignment casts the found view, so a view with this id that is not a FlexboxLayout
      // throws ClassCastException.
      FlexboxLayout flexBox = rootView.findViewById(id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.iv_baba_ai;
      ImageView ivBabaAi = rootView.findViewById(id);
      if (ivBabaAi == null) {
        break missingId;
      }

      id = R.id.tv_baba_ai;
      // The view with this id must be a CustomTextView or a subclass; a plain TextView would fail
      // the cast here.
      CustomTextView tvBabaAi = rootView.findViewById(id);
      if (tvBabaAi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a NestedScrollView.
      return new DialogBabaAiBinding((NestedScrollView) rootView, flexBox, ivBabaAi, tvBabaAi);
    }
    // Only reached after a break, so id names the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
