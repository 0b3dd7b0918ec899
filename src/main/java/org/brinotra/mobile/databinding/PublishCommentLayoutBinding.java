/*
 * Binds the publish_comment_layout, a RelativeLayout root holding a publish text, a toolbar, a
 * title and an included toolbar section. The included section is found by ID as a plain View and
 * then handed to RteToolbarBinding.bind, so this binding holds a nested binding instead of a raw
 * view. All lookups happen in bind before construction, and a missing ID ends in a
 * NullPointerException naming it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class PublishCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView publish;

  /**
   * Held as a nested binding, so its children are reached through this object, not through
   * findViewById on the root.
   */
  @NonNull
  public final RteToolbarBinding rteToolbarContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView writeCommentTitle;

  private PublishCommentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView publish,
      @NonNull RteToolbarBinding rteToolbarContainer, @NonNull Toolbar toolbar,
      @NonNull TextView writeCommentTitle) {
    this.rootView = rootView;
    this.publish = publish;
    this.rteToolbarContainer = rteToolbarContainer;
    this.toolbar = toolbar;
    this.writeCommentTitle = writeCommentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.publish_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishCommentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its ID.
    int id;
    missingId: {
      id = R.id.publish;
      TextView publish = rootView.findViewById(id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.rte_toolbar_container;
      // Looked up as a plain View, because only its presence is checked here. The typed access
      // comes from the nested bind call below.
      View rteToolbarContainer = rootView.findViewById(id);
      if (rteToolbarContainer == null) {
        break missingId;
      }
      // This runs before the toolbar and title lookups. Anything RteToolbarBinding.bind throws
      // propagates out of this method unchanged and does not pass through the missingId label.
      RteToolbarBinding binding_rteToolbarContainer = RteToolbarBinding.bind(rteToolbarContainer);

      id = R.id.toolbar;
      // This is the AndroidX appcompat Toolbar, so the view with this ID must be that class for
      // the assignment to hold.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.writeCommentTitle;
      TextView writeCommentTitle = rootView.findViewById(id);
      if (writeCommentTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. The nested binding is passed in where a view would
      // otherwise go.
      return new PublishCommentLayoutBinding((RelativeLayout) rootView, publish,
          binding_rteToolbarContainer, toolbar, writeCommentTitle);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
