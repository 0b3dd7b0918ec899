/*
 * Holds typed references to the layout_activity_chat_bot layout: a toolbar with its title text, a
 * frame container, and the linear layout around the toolbar. The inflate overloads create the tree
 * and pass it to bind. bind finds the four children, checks each for null, and stores them through
 * the private constructor. A missing child produces an exception that names its resource.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutActivityChatBotBinding implements ViewBinding {
  /**
   * Root of the chat screen. bind casts the given view to RelativeLayout after the four lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar chatBotToolbar;

  @NonNull
  public final TextView chatbotToolbarTitle;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout layoutToolBar;

  private LayoutActivityChatBotBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar chatBotToolbar, @NonNull TextView chatbotToolbarTitle,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout layoutToolBar) {
    this.rootView = rootView;
    this.chatBotToolbar = chatBotToolbar;
    this.chatbotToolbarTitle = chatbotToolbarTitle;
    this.frameLayout = frameLayout;
    this.layoutToolBar = layoutToolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityChatBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityChatBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, while parent still
    // shapes its layout params. Attaching to the parent is done below only on request.
    View root = inflater.inflate(R.layout.layout_activity_chat_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityChatBotBinding bind(@NonNull View rootView) {
    int id;
    // The IDs mix casing, for example chatBot_toolbar and chatbot_toolbar_title, and each must
    // match the layout exactly. A lookup that returns null breaks out with id still set to that
    // view. For example, if frameLayout is absent, layoutToolBar is never searched.
    missingId: {
      id = R.id.chatBot_toolbar;
      Toolbar chatBotToolbar = rootView.findViewById(id);
      if (chatBotToolbar == null) {
        break missingId;
      }

      id = R.id.chatbot_toolbar_title;
      TextView chatbotToolbarTitle = rootView.findViewById(id);
      if (chatbotToolbarTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layoutToolBar;
      LinearLayout layoutToolBar = rootView.findViewById(id);
      if (layoutToolBar == null) {
        break missingId;
      }

      return new LayoutActivityChatBotBinding((RelativeLayout) rootView, chatBotToolbar,
          chatbotToolbarTitle, frameLayout, layoutToolBar);
    }
    // Only a break reaches here. The missing ID's resource name is appended to the message before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
