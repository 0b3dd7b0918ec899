/*
 * Binds one webinar comment layout. Its LinearLayout root carries two parallel groups, send and
 * reply, each with its own container, thumbnail, date, message and user name views, plus a
 * background layout and a vertical line. inflate produces the tree and passes it to bind, which
 * resolves all twelve children in a fixed order before constructing the binding. A tree lacking
 * any one of the twelve IDs fails to bind, so both groups are always present on a bound instance.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutWebinarCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID like the other children, so it is a separate view from rootView, which bind never
   * looks up.
   */
  @NonNull
  public final LinearLayout layoutBg;

  /**
   * layoutReply and layoutSend are separate containers. The binding changes no visibility, so both
   * stay as inflated until a caller alters them.
   */
  @NonNull
  public final RelativeLayout layoutReply;

  @NonNull
  public final RelativeLayout layoutSend;

  @NonNull
  public final ImageView thumbnailReply;

  @NonNull
  public final ImageView thumbnailSend;

  @NonNull
  public final TextView txtDateReply;

  @NonNull
  public final TextView txtDateSend;

  @NonNull
  public final TextView txtMessageReply;

  @NonNull
  public final TextView txtMessageSend;

  @NonNull
  public final TextView userNameReply;

  @NonNull
  public final TextView userNameSend;

  @NonNull
  public final View verticalLine;

  /**
   * Arguments follow the field order, and bind passes them in the same order. Swapping two
   * arguments of the same type, such as txtDateReply and txtDateSend, would compile and silently
   * cross the references.
   */
  private LayoutWebinarCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull RelativeLayout layoutReply,
      @NonNull RelativeLayout layoutSend, @NonNull ImageView thumbnailReply,
      @NonNull ImageView thumbnailSend, @NonNull TextView txtDateReply,
      @NonNull TextView txtDateSend, @NonNull TextView txtMessageReply,
      @NonNull TextView txtMessageSend, @NonNull TextView userNameReply,
      @NonNull TextView userNameSend, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.layoutReply = layoutReply;
    this.layoutSend = layoutSend;
    this.thumbnailReply = thumbnailReply;
    this.thumbnailSend = thumbnailSend;
    this.txtDateReply = txtDateReply;
    this.txtDateSend = txtDateSend;
    this.txtMessageReply = txtMessageReply;
    this.txtMessageSend = txtMessageSend;
    this.userNameReply = userNameReply;
    this.userNameSend = userNameSend;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebinarCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the root still gets layout parameters from parent; attaching happens only
   * through addView. This requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static LayoutWebinarCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_webinar_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebinarCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The twelve lookups run in field order; the first null breaks out with id still set to that
      // view's ID.
      id = R.id.layout_bg;
      LinearLayout layoutBg = (LinearLayout) rootView.findViewById(id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      RelativeLayout layoutReply = (RelativeLayout) rootView.findViewById(id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layout_send;
      RelativeLayout layoutSend = (RelativeLayout) rootView.findViewById(id);
      if (layoutSend == null) {
        break missingId;
      }

      id = R.id.thumbnail_reply;
      ImageView thumbnailReply = (ImageView) rootView.findViewById(id);
      if (thumbnailReply == null) {
        break missingId;
      }

      id = R.id.thumbnail_send;
      ImageView thumbnailSend = (ImageView) rootView.findViewById(id);
      if (thumbnailSend == null) {
        break missingId;
      }

      id = R.id.txt_date_reply;
      TextView txtDateReply = (TextView) rootView.findViewById(id);
      if (txtDateReply == null) {
        break missingId;
      }

      id = R.id.txt_date_send;
      TextView txtDateSend = (TextView) rootView.findViewById(id);
      if (txtDateSend == null) {
        break missingId;
      }

      id = R.id.txt_message_reply;
      TextView txtMessageReply = (TextView) rootView.findViewById(id);
      if (txtMessageReply == null) {
        break missingId;
      }

      id = R.id.txt_message_send;
      TextView txtMessageSend = (TextView) rootView.findViewById(id);
      if (txtMessageSend == null) {
        break missingId;
      }

      id = R.id.user_name_reply;
      TextView userNameReply = (TextView) rootView.findViewById(id);
      if (userNameReply == null) {
        break missingId;
      }

      id = R.id.user_name_send;
      TextView userNameSend = (TextView) rootView.findViewById(id);
      if (userNameSend == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      // Found as a plain View with no cast, so a view of any type with this ID passes the check.
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      return new LayoutWebinarCommentBinding((LinearLayout) rootView, layoutBg, layoutReply,
          layoutSend, thumbnailReply, thumbnailSend, txtDateReply, txtDateSend, txtMessageReply,
          txtMessageSend, userNameReply, userNameSend, verticalLine);
    }
    // For example, if only user_name_send is absent, ten lookups succeed and the eleventh breaks,
    // so the message names user_name_send and vertical_line is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
