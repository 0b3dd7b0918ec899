/*
 * Binds the views of the activity_career_xpress layout to final public fields under a
 * RelativeLayout root. The inflate overloads inflate that layout and pass its root to bind. bind
 * looks up seventeen ids in order and either builds the object or throws a NullPointerException
 * naming the first id it could not find. One bound view, stubError, is a ViewStub, so bind has to
 * run while that stub is still in the tree.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityCareerXpressBinding implements ViewBinding {
  /**
   * Private root, cast to RelativeLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout expressHeader;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final RelativeLayout newstoolbarRelativelayout;

  @NonNull
  public final RecyclerView recyclerChat;

  @NonNull
  public final RecyclerView recyclerExpert;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Holds the stub itself, not the view it later inflates. Once inflated, a ViewStub removes
   * itself from the hierarchy, so the inflated view is not reachable through this field.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHeaderExpress;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvWarning1;

  @NonNull
  public final TextView tvWarning2;

  /**
   * Private, so instances come only from bind. It stores the references in the same order bind
   * passes them.
   */
  private ActivityCareerXpressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout expressHeader, @NonNull ImageView ivInfoIcon,
      @NonNull LinearLayout layoutEmpty, @NonNull RelativeLayout listContainer,
      @NonNull LinearLayout llSend, @NonNull RelativeLayout newstoolbarRelativelayout,
      @NonNull RecyclerView recyclerChat, @NonNull RecyclerView recyclerExpert,
      @NonNull NestedScrollView scroll, @NonNull ViewStub stubError, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCount, @NonNull TextView tvHeaderExpress,
      @NonNull TextView tvSend, @NonNull TextView tvWarning1, @NonNull TextView tvWarning2) {
    this.rootView = rootView;
    this.expressHeader = expressHeader;
    this.ivInfoIcon = ivInfoIcon;
    this.layoutEmpty = layoutEmpty;
    this.listContainer = listContainer;
    this.llSend = llSend;
    this.newstoolbarRelativelayout = newstoolbarRelativelayout;
    this.recyclerChat = recyclerChat;
    this.recyclerExpert = recyclerExpert;
    this.scroll = scroll;
    this.stubError = stubError;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCount = tvCount;
    this.tvHeaderExpress = tvHeaderExpress;
    this.tvSend = tvSend;
    this.tvWarning1 = tvWarning1;
    this.tvWarning2 = tvWarning2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityCareerXpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareerXpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the view handed to bind is always the layout's own root.
    // A given parent only supplies layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_career_xpress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree must still contain the stub with id stub_error. After that stub has been inflated,
   * its lookup no longer yields a ViewStub, and bind fails there.
   */
  @NonNull
  public static ActivityCareerXpressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id still set, so the code after the block reports exactly
    // the first absent view. For instance, with no view carrying tv_send, the fourteen lookups
    // before it succeed and the message names tv_send.
    missingId: {
      id = R.id.express_header;
      LinearLayout expressHeader = rootView.findViewById(id);
      if (expressHeader == null) {
        break missingId;
      }

      id = R.id.iv_info_icon;
      ImageView ivInfoIcon = rootView.findViewById(id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.listContainer;
      RelativeLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = rootView.findViewById(id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.newstoolbar_relativelayout;
      RelativeLayout newstoolbarRelativelayout = rootView.findViewById(id);
      if (newstoolbarRelativelayout == null) {
        break missingId;
      }

      // The typed lookup casts on assignment, so a view of another class under these ids throws
      // ClassCastException rather than being reported missing.
      id = R.id.recycler_chat;
      RecyclerView recyclerChat = rootView.findViewById(id);
      if (recyclerChat == null) {
        break missingId;
      }

      id = R.id.recycler_expert;
      RecyclerView recyclerExpert = rootView.findViewById(id);
      if (recyclerExpert == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_header_express;
      TextView tvHeaderExpress = rootView.findViewById(id);
      if (tvHeaderExpress == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_warning1;
      TextView tvWarning1 = rootView.findViewById(id);
      if (tvWarning1 == null) {
        break missingId;
      }

      id = R.id.tv_warning2;
      TextView tvWarning2 = rootView.findViewById(id);
      if (tvWarning2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. rootView must itself be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new ActivityCareerXpressBinding((RelativeLayout) rootView, expressHeader, ivInfoIcon,
          layoutEmpty, listContainer, llSend, newstoolbarRelativelayout, recyclerChat,
          recyclerExpert, scroll, stubError, toolbar, toolbarTitle, tvCount, tvHeaderExpress,
          tvSend, tvWarning1, tvWarning2);
    }
    // Turns the saved id into its full resource name, so the message ends in, for example,
    // id/tv_send instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
