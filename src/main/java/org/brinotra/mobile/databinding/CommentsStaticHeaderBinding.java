/*
 * Wraps the comments static header layout. It inflates the layout or takes a tree that is already
 * inflated, resolves seventeen child views by ID, and exposes them as final fields beside the root
 * LinearLayout. Both inflate overloads end in bind, which is the one place where views are
 * resolved. bind either returns a binding with every field set or throws, so no field of a
 * constructed instance is null. An instance holds nothing but these view references, all from one
 * inflated tree.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class CommentsStaticHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final RelativeLayout belowAns;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView editDeleteOptBtn;

  @NonNull
  public final View greenBar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final View line2;

  @NonNull
  public final RelativeLayout postCommentLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so staticHeader and getRoot() are
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout staticHeader;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView upVoteCount;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private CommentsStaticHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
      @NonNull RelativeLayout belowAns, @NonNull ImageView closeIcon,
      @NonNull LinearLayout closeLayout, @NonNull TextView commentCount,
      @NonNull ImageView editDeleteOptBtn, @NonNull View greenBar, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout layoutQuestion, @NonNull View line2,
      @NonNull RelativeLayout postCommentLayout, @NonNull ScrollView scrollView,
      @NonNull LinearLayout staticHeader, @NonNull TextView timeStamp,
      @NonNull TextView txtQuestion, @NonNull TextView upVoteCount, @NonNull ImageView userImage,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.answer = answer;
    this.belowAns = belowAns;
    this.closeIcon = closeIcon;
    this.closeLayout = closeLayout;
    this.commentCount = commentCount;
    this.editDeleteOptBtn = editDeleteOptBtn;
    this.greenBar = greenBar;
    this.infoLayout = infoLayout;
    this.layoutQuestion = layoutQuestion;
    this.line2 = line2;
    this.postCommentLayout = postCommentLayout;
    this.scrollView = scrollView;
    this.staticHeader = staticHeader;
    this.timeStamp = timeStamp;
    this.txtQuestion = txtQuestion;
    this.upVoteCount = upVoteCount;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsStaticHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsStaticHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent's type, while the explicit addView below does the attaching; attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.comments_static_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsStaticHeaderBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the lookup now in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the return at
    // the end of the block is reached only when all seventeen lookups find a view.
    missingId: {
      id = R.id.answer;
      // findViewById searches rootView and all its descendants; because lookups run in this fixed
      // order, only the first absent view is reported even if several are missing.
      TextView answer = rootView.findViewById(R.id.answer);
      if (answer == null) {
        break missingId;
      }

      id = R.id.belowAns;
      RelativeLayout belowAns = rootView.findViewById(R.id.belowAns);
      if (belowAns == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = rootView.findViewById(R.id.closeIcon);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      LinearLayout closeLayout = rootView.findViewById(R.id.closeLayout);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = rootView.findViewById(R.id.commentCount);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.editDeleteOptBtn;
      ImageView editDeleteOptBtn = rootView.findViewById(R.id.editDeleteOptBtn);
      if (editDeleteOptBtn == null) {
        break missingId;
      }

      // The field is greenBar but the layout ID is green_bar, so search for the snake_case name in
      // the layout.
      id = R.id.green_bar;
      View greenBar = rootView.findViewById(R.id.green_bar);
      if (greenBar == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(R.id.infoLayout);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      LinearLayout layoutQuestion = rootView.findViewById(R.id.layoutQuestion);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.postCommentLayout;
      RelativeLayout postCommentLayout = rootView.findViewById(R.id.postCommentLayout);
      if (postCommentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      // This is a plain cast with no lookup, so id is left unchanged; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout staticHeader = (LinearLayout) rootView;

      id = R.id.timeStamp;
      TextView timeStamp = rootView.findViewById(R.id.timeStamp);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      TextView txtQuestion = rootView.findViewById(R.id.txtQuestion);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.upVoteCount;
      TextView upVoteCount = rootView.findViewById(R.id.upVoteCount);
      if (upVoteCount == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = rootView.findViewById(R.id.userImage);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      return new CommentsStaticHeaderBinding((LinearLayout) rootView, answer, belowAns, closeIcon,
          closeLayout, commentCount, editDeleteOptBtn, greenBar, infoLayout, layoutQuestion, line2,
          postCommentLayout, scrollView, staticHeader, timeStamp, txtQuestion, upVoteCount,
          userImage, userName);
    }
    // getResourceName returns the full package:type/entry name; for example, if userImage is
    // absent then id is R.id.userImage and the message ends in ":id/userImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
