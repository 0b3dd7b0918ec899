/*
 * Binds the answer_comments_layout views: a LinearLayout root holding a comment text view, an
 * image view, a time stamp and a user name. The inflate overloads create the layout and hand its
 * root to bind, and bind may also be called on a root inflated elsewhere. Either path yields a
 * binding whose fields are fixed once it is built.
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

public final class AnswerCommentsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout answerCommentsLayout;

  @NonNull
  public final TextView commentDesc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView userName;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private AnswerCommentsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerCommentsLayout, @NonNull TextView commentDesc,
      @NonNull ImageView image, @NonNull TextView timeStamp, @NonNull TextView userName) {
    this.rootView = rootView;
    this.answerCommentsLayout = answerCommentsLayout;
    this.commentDesc = commentDesc;
    this.image = image;
    this.timeStamp = timeStamp;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching separately keeps the returned view as the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.answer_comments_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerCommentsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The root needs no lookup, so this step cannot break out of the block. A root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout answerCommentsLayout = (LinearLayout) rootView;

      id = R.id.commentDesc;
      TextView commentDesc = rootView.findViewById(id);
      if (commentDesc == null) {
        break missingId;
      }

      // Assigned as an ImageView, so a view with this ID of another class fails with
      // ClassCastException rather than being reported as missing.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      TextView timeStamp = rootView.findViewById(id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new AnswerCommentsLayoutBinding((LinearLayout) rootView, answerCommentsLayout,
          commentDesc, image, timeStamp, userName);
    }
    // id holds the last ID set before the break. For example, if image is absent, id is R.id.image
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
