/*
 * Binds the crisp chat layout's app bar and toolbar to typed fields. The two views are looked up
 * in order, and an exception is thrown if either is missing.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivityLearnCrispChatBinding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbarCrispChat;

  private ActivityLearnCrispChatBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Toolbar toolbarCrispChat) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbarCrispChat = toolbarCrispChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnCrispChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnCrispChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_learn_crisp_chat, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnCrispChatBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.toolbar_crisp_chat;
      Toolbar toolbarCrispChat = rootView.findViewById(id);
      if (toolbarCrispChat == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout.
      return new ActivityLearnCrispChatBinding((LinearLayout) rootView, appbar, toolbarCrispChat);
    }
    // If appbar is absent, toolbar_crisp_chat is never searched, and the message names appbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
