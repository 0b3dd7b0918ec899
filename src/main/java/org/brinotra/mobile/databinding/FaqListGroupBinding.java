/*
 * Wraps the faq_list_group layout, binding its LinearLayout root and its single tv_faq_question
 * TextView so callers reach both through final fields. Both inflate overloads end in the same
 * lookup in bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FaqListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFaqQuestion;

  private FaqListGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFaqQuestion) {
    this.rootView = rootView;
    this.tvFaqQuestion = tvFaqQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent, so the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also checks the root itself, and the result must be a TextView. A missing id
      // breaks out to the error path below.
      id = R.id.tv_faq_question;
      TextView tvFaqQuestion = rootView.findViewById(id);
      if (tvFaqQuestion == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the bound view is not a LinearLayout.
      return new FaqListGroupBinding((LinearLayout) rootView, tvFaqQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
