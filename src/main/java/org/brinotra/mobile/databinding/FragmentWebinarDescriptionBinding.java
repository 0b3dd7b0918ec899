/*
 * Binds the fragment_webinar_description layout, whose root is a CoordinatorLayout, and exposes
 * fourteen child views as final fields, among them an edit text with a send button, two
 * RecyclerViews, a progress bar, a thumbnail and a CircleView from the app's own UI component
 * package. inflate creates the tree and hands its root to bind. bind checks every id in order and
 * throws on the first one missing, so a returned binding is always complete. getRoot returns the
 * CoordinatorLayout that a fragment would use as its content view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CircleView;

public final class FragmentWebinarDescriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final FrameLayout cardEditBox;

  @NonNull
  public final FrameLayout cardHeader;

  @NonNull
  public final CircleView circleDot;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageDownArrow;

  @NonNull
  public final LinearLayout layoutBottomSheet;

  @NonNull
  public final RelativeLayout layoutChatHeader;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewComments;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView txtChat;

  @NonNull
  public final TextView txtCounter;

  /**
   * Private; the only caller is bind, which supplies arguments in field order after null checks.
   */
  private FragmentWebinarDescriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnSend, @NonNull FrameLayout cardEditBox,
      @NonNull FrameLayout cardHeader, @NonNull CircleView circleDot, @NonNull EditText editText,
      @NonNull ImageView imageDownArrow, @NonNull LinearLayout layoutBottomSheet,
      @NonNull RelativeLayout layoutChatHeader, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewComments,
      @NonNull ImageView thumbnail, @NonNull TextView txtChat, @NonNull TextView txtCounter) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cardEditBox = cardEditBox;
    this.cardHeader = cardHeader;
    this.circleDot = circleDot;
    this.editText = editText;
    this.imageDownArrow = imageDownArrow;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutChatHeader = layoutChatHeader;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.recyclerViewComments = recyclerViewComments;
    this.thumbnail = thumbnail;
    this.txtChat = txtChat;
    this.txtCounter = txtCounter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebinarDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebinarDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false gives the root layout params for that
    // parent and defers attaching to the check below.
    View root = inflater.inflate(R.layout.fragment_webinar_description, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when true, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebinarDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Fourteen lookups run in a fixed order from btn_send to txt_counter. If progress is the first
    // one missing, the seven lookups before it succeed, id is R.id.progress at the break, and the
    // five after it are skipped.
    missingId: {
      id = R.id.btn_send;
      ImageButton btnSend = rootView.findViewById(R.id.btn_send);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.card_edit_box;
      FrameLayout cardEditBox = rootView.findViewById(R.id.card_edit_box);
      if (cardEditBox == null) {
        break missingId;
      }

      id = R.id.card_header;
      FrameLayout cardHeader = rootView.findViewById(R.id.card_header);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.circle_dot;
      // findViewById takes its return type from this variable, so a view of another class under
      // circle_dot throws ClassCastException instead of reaching the missing-view report.
      CircleView circleDot = rootView.findViewById(R.id.circle_dot);
      if (circleDot == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(R.id.edit_text);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image_down_arrow;
      ImageView imageDownArrow = rootView.findViewById(R.id.image_down_arrow);
      if (imageDownArrow == null) {
        break missingId;
      }

      id = R.id.layout_bottom_sheet;
      LinearLayout layoutBottomSheet = rootView.findViewById(R.id.layout_bottom_sheet);
      if (layoutBottomSheet == null) {
        break missingId;
      }

      id = R.id.layout_chat_header;
      RelativeLayout layoutChatHeader = rootView.findViewById(R.id.layout_chat_header);
      if (layoutChatHeader == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_comments;
      RecyclerView recyclerViewComments = rootView.findViewById(R.id.recycler_view_comments);
      if (recyclerViewComments == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(R.id.thumbnail);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.txt_chat;
      TextView txtChat = rootView.findViewById(R.id.txt_chat);
      if (txtChat == null) {
        break missingId;
      }

      id = R.id.txt_counter;
      TextView txtCounter = rootView.findViewById(R.id.txt_counter);
      if (txtCounter == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root; any other root type throws ClassCastException
      // after all fourteen lookups have passed.
      return new FragmentWebinarDescriptionBinding((CoordinatorLayout) rootView, btnSend,
          cardEditBox, cardHeader, circleDot, editText, imageDownArrow, layoutBottomSheet,
          layoutChatHeader, progress, recyclerView, recyclerViewComments, thumbnail, txtChat,
          txtCounter);
    }
    // The name comes from the id of the failed lookup, so the message points at the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
