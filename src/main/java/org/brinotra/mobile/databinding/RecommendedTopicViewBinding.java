/*
 * Binds the recommended_topic_view layout under a LinearLayout root and keeps eight children.
 * Seven are found by ID; the eighth, parentLayout, is the root itself. bind finds them in
 * declaration order, stops at the first missing ID and throws with its resource name. Both inflate
 * overloads end in bind.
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

public final class RecommendedTopicViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTopic;

  /**
   * Same object as the root returned by getRoot, so changes through either reference affect one
   * view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtFollow;

  @NonNull
  public final TextView txtFollowerCount;

  @NonNull
  public final TextView txtQuesCount;

  @NonNull
  public final TextView txtTopicName;

  @NonNull
  public final TextView txtViewsCount;

  private RecommendedTopicViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTopic, @NonNull LinearLayout parentLayout,
      @NonNull View separator, @NonNull TextView txtFollow, @NonNull TextView txtFollowerCount,
      @NonNull TextView txtQuesCount, @NonNull TextView txtTopicName,
      @NonNull TextView txtViewsCount) {
    this.rootView = rootView;
    this.layoutTopic = layoutTopic;
    this.parentLayout = parentLayout;
    this.separator = separator;
    this.txtFollow = txtFollow;
    this.txtFollowerCount = txtFollowerCount;
    this.txtQuesCount = txtQuesCount;
    this.txtTopicName = txtTopicName;
    this.txtViewsCount = txtViewsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind runs on the layout's own root. If the
    // inflater did the attaching, it would return the parent instead.
    View root = inflater.inflate(R.layout.recommended_topic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedTopicViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its ID in id for the error below.
    int id;
    // Example: if txtFollow is missing, layout_topic and separator are found, the message names
    // txtFollow, and txtFollowerCount onward are never looked up.
    missingId: {
      id = R.id.layout_topic;
      LinearLayout layoutTopic = rootView.findViewById(id);
      if (layoutTopic == null) {
        break missingId;
      }

      // No lookup or null check: the root is reused, so this step cannot fail, but the cast needs
      // the root to be a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txtFollow;
      TextView txtFollow = rootView.findViewById(id);
      if (txtFollow == null) {
        break missingId;
      }

      id = R.id.txtFollowerCount;
      TextView txtFollowerCount = rootView.findViewById(id);
      if (txtFollowerCount == null) {
        break missingId;
      }

      id = R.id.txtQuesCount;
      TextView txtQuesCount = rootView.findViewById(id);
      if (txtQuesCount == null) {
        break missingId;
      }

      id = R.id.txtTopicName;
      TextView txtTopicName = rootView.findViewById(id);
      if (txtTopicName == null) {
        break missingId;
      }

      id = R.id.txtViewsCount;
      TextView txtViewsCount = rootView.findViewById(id);
      if (txtViewsCount == null) {
        break missingId;
      }

      // The first argument and parentLayout are the same view, passed twice so that rootView and
      // parentLayout both point at it.
      return new RecommendedTopicViewBinding((LinearLayout) rootView, layoutTopic, parentLayout,
          separator, txtFollow, txtFollowerCount, txtQuesCount, txtTopicName, txtViewsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
