/*
 * Wraps the faq_exp_view layout. inflate builds it and calls bind, which finds an image view, a
 * header LinearLayout, a question text view and a WebView under the LinearLayout root and keeps
 * them as final fields. Lookups run in a fixed order, and the first absent id stops binding with a
 * NullPointerException.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FaqExpViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgFaqExtender;

  @NonNull
  public final LinearLayout llFaqHeader;

  @NonNull
  public final AppCompatTextView tvFaqQuestion;

  /**
   * Held directly from the inflated tree; nothing in this class loads or configures content in it.
   */
  @NonNull
  public final WebView webViewFaqAnswer;

  private FaqExpViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgFaqExtender, @NonNull LinearLayout llFaqHeader,
      @NonNull AppCompatTextView tvFaqQuestion, @NonNull WebView webViewFaqAnswer) {
    this.rootView = rootView;
    this.imgFaqExtender = imgFaqExtender;
    this.llFaqHeader = llFaqHeader;
    this.tvFaqQuestion = tvFaqQuestion;
    this.webViewFaqAnswer = webViewFaqAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqExpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqExpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the inflated root. parent, when
    // given, still supplies layout params, and the root is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.faq_exp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqExpViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_faq_extender;
      AppCompatImageView imgFaqExtender = rootView.findViewById(id);
      if (imgFaqExtender == null) {
        break missingId;
      }

      id = R.id.ll_faq_header;
      LinearLayout llFaqHeader = rootView.findViewById(id);
      if (llFaqHeader == null) {
        break missingId;
      }

      id = R.id.tv_faq_question;
      AppCompatTextView tvFaqQuestion = rootView.findViewById(id);
      if (tvFaqQuestion == null) {
        break missingId;
      }

      id = R.id.web_view_faq_answer;
      WebView webViewFaqAnswer = rootView.findViewById(id);
      if (webViewFaqAnswer == null) {
        break missingId;
      }

      return new FaqExpViewBinding((LinearLayout) rootView, imgFaqExtender, llFaqHeader,
          tvFaqQuestion, webViewFaqAnswer);
    }
    // getResourceName converts the leftover id into a full resource name for the message. For
    // example, a missing answer view yields a message ending in the web_view_faq_answer name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
