/*
 * Binds the QnA dialog layout to typed fields for an ask button, an image and three text views
 * under a LinearLayout root. bind finds all five children by id before building the instance, and
 * both inflate methods funnel into it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class DialogXpressQnaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAsk;

  @NonNull
  public final ImageView ivQna;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvQna;

  private DialogXpressQnaBinding(@NonNull LinearLayout rootView, @NonNull Button btnAsk,
      @NonNull ImageView ivQna, @NonNull TextView tvMsg1, @NonNull TextView tvMsg2,
      @NonNull TextView tvQna) {
    this.rootView = rootView;
    this.btnAsk = btnAsk;
    this.ivQna = ivQna;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvQna = tvQna;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXpressQnaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXpressQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; the view joins parent only
    // when attachToParent is true, which makes a non-null parent required.
    View root = inflater.inflate(R.layout.dialog_xpress_qna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXpressQnaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id first, so a break carries the failing view's id to the error
    // below; btn_ask is checked first and tv_qna last.
    missingId: {
      id = R.id.btn_ask;
      Button btnAsk = rootView.findViewById(id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.iv_qna;
      ImageView ivQna = rootView.findViewById(id);
      if (ivQna == null) {
        break missingId;
      }

      id = R.id.tv_msg1;
      TextView tvMsg1 = rootView.findViewById(id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_msg2;
      TextView tvMsg2 = rootView.findViewById(id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.tv_qna;
      TextView tvQna = rootView.findViewById(id);
      if (tvQna == null) {
        break missingId;
      }

      // Only reached with all five views present; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogXpressQnaBinding((LinearLayout) rootView, btnAsk, ivQna, tvMsg1, tvMsg2,
          tvQna);
    }
    // The message uses the full resource name, such as one ending in id/tv_msg2 when that text
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
