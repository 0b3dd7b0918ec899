/*
 * Binds the adapter_layout_topic_list_in_qna_feed layout, whose LinearLayout root holds one
 * required TextView. The inflate overloads pass the inflated root to bind, which finds
 * textViewTopicName by id. It then either builds the object or throws NullPointerException naming
 * the missing id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class AdapterLayoutTopicListInQnaFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewTopicName;

  private AdapterLayoutTopicListInQnaFeedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewTopicName) {
    this.rootView = rootView;
    this.textViewTopicName = textViewTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutTopicListInQnaFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutTopicListInQnaFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_layout_topic_list_in_qna_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutTopicListInQnaFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textView_topic_name;
      TextView textViewTopicName = rootView.findViewById(id);
      if (textViewTopicName == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here rather than at the start of bind.
      return new AdapterLayoutTopicListInQnaFeedBinding((LinearLayout) rootView, textViewTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
