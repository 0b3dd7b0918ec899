/*
 * Gives typed access to the views of the activity_chat layout, including a send button, a message
 * input, a RecyclerView for the message list, a DotLoader and two text views in the toolbar.
 * Either inflate overload creates the tree from the layout and passes the root to bind. bind
 * resolves eleven child ids in a fixed order and builds the binding only when all are found.
 * Callers use getRoot() as the screen's content and the public final fields to reach each view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bhargavms.dotloader.DotLoader;

import org.brinotra.mobile.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonChatboxSend;

  @NonNull
  public final LinearLayout chatSend;

  @NonNull
  public final Toolbar chatToolbarToolbar;

  @NonNull
  public final DotLoader dotLoader;

  @NonNull
  public final EditText edittextChatbox;

  @NonNull
  public final ImageView imgExpert;

  @NonNull
  public final LinearLayout layoutChatbox;

  @NonNull
  public final RelativeLayout pathcollegeToolbarlayout;

  @NonNull
  public final RecyclerView reyclerviewMessageList;

  @NonNull
  public final TextView txtExpert;

  @NonNull
  public final TextView txtExpertStatus;

  private ActivityChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonChatboxSend, @NonNull LinearLayout chatSend,
      @NonNull Toolbar chatToolbarToolbar, @NonNull DotLoader dotLoader,
      @NonNull EditText edittextChatbox, @NonNull ImageView imgExpert,
      @NonNull LinearLayout layoutChatbox, @NonNull RelativeLayout pathcollegeToolbarlayout,
      @NonNull RecyclerView reyclerviewMessageList, @NonNull TextView txtExpert,
      @NonNull TextView txtExpertStatus) {
    this.rootView = rootView;
    this.buttonChatboxSend = buttonChatboxSend;
    this.chatSend = chatSend;
    this.chatToolbarToolbar = chatToolbarToolbar;
    this.dotLoader = dotLoader;
    this.edittextChatbox = edittextChatbox;
    this.imgExpert = imgExpert;
    this.layoutChatbox = layoutChatbox;
    this.pathcollegeToolbarlayout = pathcollegeToolbarlayout;
    this.reyclerviewMessageList = reyclerviewMessageList;
    this.txtExpert = txtExpert;
    this.txtExpertStatus = txtExpertStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's layout
    // params come from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here to create layout params, because attachToRoot is false.
    // Attaching is done by hand below, so bind always receives the layout's own root, not the
    // parent. Passing attachToParent true with a null parent fails with a NullPointerException on
    // addView.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Labelled block: any missing view breaks out to the exception below. The id variable is
    // updated before each lookup, so it always names the view that failed.
    missingId: {
      id = R.id.button_chatbox_send;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type on assignment, so a view with this id but of another class throws ClassCastException.
      ImageView buttonChatboxSend = rootView.findViewById(R.id.button_chatbox_send);
      if (buttonChatboxSend == null) {
        break missingId;
      }

      id = R.id.chat_send;
      LinearLayout chatSend = rootView.findViewById(R.id.chat_send);
      if (chatSend == null) {
        break missingId;
      }

      id = R.id.chat_toolbar_toolbar;
      Toolbar chatToolbarToolbar = rootView.findViewById(R.id.chat_toolbar_toolbar);
      if (chatToolbarToolbar == null) {
        break missingId;
      }

      id = R.id.dot_loader;
      // DotLoader comes from an external library; it is looked up and checked like the platform
      // widgets.
      DotLoader dotLoader = rootView.findViewById(R.id.dot_loader);
      if (dotLoader == null) {
        break missingId;
      }

      id = R.id.edittext_chatbox;
      EditText edittextChatbox = rootView.findViewById(R.id.edittext_chatbox);
      if (edittextChatbox == null) {
        break missingId;
      }

      id = R.id.img_expert;
      ImageView imgExpert = rootView.findViewById(R.id.img_expert);
      if (imgExpert == null) {
        break missingId;
      }

      id = R.id.layout_chatbox;
      LinearLayout layoutChatbox = rootView.findViewById(R.id.layout_chatbox);
      if (layoutChatbox == null) {
        break missingId;
      }

      id = R.id.pathcollege_toolbarlayout;
      RelativeLayout pathcollegeToolbarlayout = rootView.findViewById(R.id.pathcollege_toolbarlayout);
      if (pathcollegeToolbarlayout == null) {
        break missingId;
      }

      id = R.id.reyclerview_message_list;
      RecyclerView reyclerviewMessageList = rootView.findViewById(R.id.reyclerview_message_list);
      if (reyclerviewMessageList == null) {
        break missingId;
      }

      id = R.id.txt_expert;
      TextView txtExpert = rootView.findViewById(R.id.txt_expert);
      if (txtExpert == null) {
        break missingId;
      }

      id = R.id.txt_expert_status;
      TextView txtExpertStatus = rootView.findViewById(R.id.txt_expert_status);
      if (txtExpertStatus == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChatBinding((RelativeLayout) rootView, buttonChatboxSend, chatSend,
          chatToolbarToolbar, dotLoader, edittextChatbox, imgExpert, layoutChatbox,
          pathcollegeToolbarlayout, reyclerviewMessageList, txtExpert, txtExpertStatus);
    }
    // Only a break reaches this point. The NullPointerException names the missing resource, for
    // example a layout without txt_expert_status reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
