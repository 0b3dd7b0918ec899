/*
 * Binds exp_list_btech_faq, a LinearLayout holding an expand icon and a question text view.
 * inflate builds the tree and bind finds both children, throwing on the first one absent, before
 * storing them with the root. Callers set the question text and change the icon through the public
 * fields.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ExpListBtechFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconExpand;

  @NonNull
  public final TextView tvQuestion;

  private ExpListBtechFaqBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconExpand,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.iconExpand = iconExpand;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpListBtechFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpListBtechFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params without attaching; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.exp_list_btech_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpListBtechFaqBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // icon_expand is looked up first, so a layout lacking both children reports icon_expand.
    missingId: {
      id = R.id.icon_expand;
      ImageView iconExpand = rootView.findViewById(id);
      if (iconExpand == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Both children exist; the cast requires the root to be a LinearLayout.
      return new ExpListBtechFaqBinding((LinearLayout) rootView, iconExpand, tvQuestion);
    }
    // Resolves the stored ID to its full resource name so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
