/*
 * Wraps the layout_topic_item_holder layout, a FrameLayout holding an ImageButton and a TextView,
 * in a binding with typed fields. inflate creates the layout and passes it to bind. bind finds
 * btn_right and then txt_topic by id, and fails on the first one that is missing. getRoot returns
 * the FrameLayout.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutTopicItemHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ImageButton found by R.id.btn_right.
   */
  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final TextView txtTopic;

  private LayoutTopicItemHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnRight, @NonNull TextView txtTopic) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.txtTopic = txtTopic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the FrameLayout itself, which is what bind casts.
    View root = inflater.inflate(R.layout.layout_topic_item_holder, parent, false);
    // With true, parent must be non-null, since the frame is appended to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicItemHolderBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // A break skips the remaining lookups and the return, and leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.btn_right;
      ImageButton btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.txt_topic;
      TextView txtTopic = rootView.findViewById(id);
      if (txtTopic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutTopicItemHolderBinding((FrameLayout) rootView, btnRight, txtTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
