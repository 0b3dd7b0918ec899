/*
 * Gives typed, non-null references to the views of the webinar detail screen layout, so callers do
 * not repeat findViewById lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up fourteen child views in a fixed order and builds the single immutable instance
 * only when every one is found. The first missing view stops the lookup and is reported by its
 * resource name in a NullPointerException. The root must be a CoordinatorLayout, because bind
 * casts it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubePlayerView;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CircleView;

public final class ActivityWebinarDetailBinding implements ViewBinding {
  /**
   * The layout's root is kept private and is exposed only through getRoot. It is the same object
   * that was passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and never reassigned. bind reaches
   * the constructor only after confirming every view is non-null, so callers can use these fields
   * without null checks.
   */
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

  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument. It only stores them.
   */
  private ActivityWebinarDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnSend, @NonNull FrameLayout cardEditBox,
      @NonNull FrameLayout cardHeader, @NonNull CircleView circleDot, @NonNull EditText editText,
      @NonNull ImageView imageDownArrow, @NonNull LinearLayout layoutBottomSheet,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewComments, @NonNull ImageView thumbnail,
      @NonNull TextView txtChat, @NonNull TextView txtCounter,
      @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cardEditBox = cardEditBox;
    this.cardHeader = cardHeader;
    this.circleDot = circleDot;
    this.editText = editText;
    this.imageDownArrow = imageDownArrow;
    this.layoutBottomSheet = layoutBottomSheet;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.recyclerViewComments = recyclerViewComments;
    this.thumbnail = thumbnail;
    this.txtChat = txtChat;
    this.txtCounter = txtCounter;
    this.youtubeView = youtubeView;
  }

  /**
   * Returns the stored root, already narrowed to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent, the inflater
   * generates no layout params for the root.
   */
  @NonNull
  public static ActivityWebinarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebinarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // attachToRoot is false so that attaching is left to the check below, and bind runs on the
    // root either way.
    View root = inflater.inflate(R.layout.activity_webinar_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebinarDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below, with id still naming the view that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing id is ever
      // reported. For example, if btn_send and card_edit_box are found but card_header is not, the
      // break leaves id equal to R.id.card_header.
      id = R.id.btn_send;
      ImageButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.card_edit_box;
      FrameLayout cardEditBox = rootView.findViewById(id);
      if (cardEditBox == null) {
        break missingId;
      }

      id = R.id.card_header;
      FrameLayout cardHeader = rootView.findViewById(id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.circle_dot;
      // The lookup result is assigned to the declared type. A view that has this id but a
      // different class fails with ClassCastException rather than the missing-view exception.
      CircleView circleDot = rootView.findViewById(id);
      if (circleDot == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image_down_arrow;
      ImageView imageDownArrow = rootView.findViewById(id);
      if (imageDownArrow == null) {
        break missingId;
      }

      id = R.id.layout_bottom_sheet;
      LinearLayout layoutBottomSheet = rootView.findViewById(id);
      if (layoutBottomSheet == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_comments;
      RecyclerView recyclerViewComments = rootView.findViewById(id);
      if (recyclerViewComments == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.txt_chat;
      TextView txtChat = rootView.findViewById(id);
      if (txtChat == null) {
        break missingId;
      }

      id = R.id.txt_counter;
      TextView txtCounter = rootView.findViewById(id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups succeeded. The cast throws
      // ClassCastException if the view passed to bind is not a CoordinatorLayout.
      return new ActivityWebinarDetailBinding((CoordinatorLayout) rootView, btnSend, cardEditBox,
          cardHeader, circleDot, editText, imageDownArrow, layoutBottomSheet, progress, recyclerView,
          recyclerViewComments, thumbnail, txtChat, txtCounter, youtubeView);
    }
    // getResourceName turns the numeric id into a readable name such as
    // "org.brinotra.mobile:id/btn_send" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout mismatch surfaces as soon as bind is called, instead of later at the first use of
    // a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
