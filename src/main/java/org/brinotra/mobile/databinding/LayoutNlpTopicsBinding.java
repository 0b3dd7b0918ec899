/*
 * Holds the two children of a topic row whose root is a RelativeLayout: the container around the
 * delete icon and the topic name text. inflate builds the tree and passes it to bind. bind looks
 * up both ids in turn and throws an exception naming the first one it cannot find, so only a
 * complete tree reaches the private constructor.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutNlpTopicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerDeleteIcon;

  @NonNull
  public final TextView topicName;

  private LayoutNlpTopicsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerDeleteIcon, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.containerDeleteIcon = containerDeleteIcon;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNlpTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNlpTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching happens once through addView. A
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.layout_nlp_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNlpTopicsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // The lookup order decides which id is reported. If both views are absent, the message names
    // container_delete_icon, because the search stops there.
    missingId: {
      id = R.id.container_delete_icon;
      RelativeLayout containerDeleteIcon = rootView.findViewById(id);
      if (containerDeleteIcon == null) {
        break missingId;
      }

      id = R.id.topic_name;
      TextView topicName = rootView.findViewById(id);
      if (topicName == null) {
        break missingId;
      }

      // Runs only when both lookups succeed. A root that is not a RelativeLayout fails this cast
      // with ClassCastException instead of the missing-id exception.
      return new LayoutNlpTopicsBinding((RelativeLayout) rootView, containerDeleteIcon, topicName);
    }
    // Maps whichever id was set last before the break to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
