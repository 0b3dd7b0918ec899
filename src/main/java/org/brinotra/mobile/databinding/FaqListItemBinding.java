/*
 * Wraps the faq_list_item layout. bind locates its LinearLayout root and the web_view_faq_answer
 * WebView once and exposes them as final fields, and inflate delegates to bind after building the
 * tree.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FaqListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewFaqAnswer;

  private FaqListItemBinding(@NonNull LinearLayout rootView, @NonNull WebView webViewFaqAnswer) {
    this.rootView = rootView;
    this.webViewFaqAnswer = webViewFaqAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required here. If it is absent, the break skips construction and the
      // method throws instead of returning.
      id = R.id.web_view_faq_answer;
      WebView webViewFaqAnswer = rootView.findViewById(id);
      if (webViewFaqAnswer == null) {
        break missingId;
      }

      return new FaqListItemBinding((LinearLayout) rootView, webViewFaqAnswer);
    }
    // The id from the failed lookup becomes a readable resource name inside the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
