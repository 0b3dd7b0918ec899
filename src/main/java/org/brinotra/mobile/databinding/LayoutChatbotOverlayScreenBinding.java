/*
 * Binds the chatbot overlay layout. Its LinearLayout root doubles as the header field, and inside
 * it bind finds a LinearLayout for options and a TextView for the question. The inflate overloads
 * inflate the layout and call bind, which throws naming the first of the two looked-up ids that is
 * absent.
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

public final class LayoutChatbotOverlayScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the same object as the root, not a child found by id.
   */
  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final LinearLayout linearLayoutOptions;

  @NonNull
  public final TextView textQuestion;

  /**
   * Private; bind passes the root twice, once as the root and once as linearLayoutHeader.
   */
  private LayoutChatbotOverlayScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutHeader, @NonNull LinearLayout linearLayoutOptions,
      @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutOptions = linearLayoutOptions;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatbotOverlayScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatbotOverlayScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it is attached separately and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chatbot_overlay_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatbotOverlayScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // No lookup and no id assignment happen here, so this step can never take the missing-view
      // path. A root that is not a LinearLayout throws ClassCastException instead. Each break
      // below comes after id is assigned, so id always has a value at the error line.
      LinearLayout linearLayoutHeader = (LinearLayout) rootView;

      id = R.id.linearLayout_options;
      LinearLayout linearLayoutOptions = rootView.findViewById(id);
      if (linearLayoutOptions == null) {
        break missingId;
      }

      // If both linearLayout_options and text_question are absent, only linearLayout_options is
      // reported because it is checked first.
      id = R.id.text_question;
      TextView textQuestion = rootView.findViewById(id);
      if (textQuestion == null) {
        break missingId;
      }

      // The root is passed again as linearLayoutHeader, so changes made through either field hit
      // the same view.
      return new LayoutChatbotOverlayScreenBinding((LinearLayout) rootView, linearLayoutHeader,
          linearLayoutOptions, textQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
