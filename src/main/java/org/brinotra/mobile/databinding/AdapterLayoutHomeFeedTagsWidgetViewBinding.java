/*
 * Binds the views of the adapter_layout_home_feed_tags_widget_view layout to final fields. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up four ids in order,
 * and throws on the first that is absent. Unlike the other bindings, bind takes no field from the
 * root itself. The root is cast to FrameLayout only when the binding is built, so that cast
 * happens after all lookups succeed.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

/**
 * Implementing ViewBinding lets callers reach the FrameLayout root through getRoot.
 */
public final class AdapterLayoutHomeFeedTagsWidgetViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout mainContentContainer;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final FlowLayout tagContainer;

  @NonNull
  public final TextView txtTrendingText;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after all four
   * lookups returned views.
   */
  private AdapterLayoutHomeFeedTagsWidgetViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout mainContentContainer, @NonNull ProgressBar progressDialog,
      @NonNull FlowLayout tagContainer, @NonNull TextView txtTrendingText) {
    this.rootView = rootView;
    this.mainContentContainer = mainContentContainer;
    this.progressDialog = progressDialog;
    this.tagContainer = tagContainer;
    this.txtTrendingText = txtTrendingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutHomeFeedTagsWidgetViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes inflate return the layout's root rather than parent, while still
   * giving it layout params for parent. Passing true for attachToParent requires a non-null
   * parent, because addView is called on it directly.
   */
  @NonNull
  public static AdapterLayoutHomeFeedTagsWidgetViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_home_feed_tags_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutHomeFeedTagsWidgetViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the failing id; for example,
    // a missing progressDialog stops the search before tag_container and txtTrendingText.
    missingId: {
      id = R.id.mainContent_container;
      RelativeLayout mainContentContainer = rootView.findViewById(id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.progressDialog;
      ProgressBar progressDialog = rootView.findViewById(id);
      if (progressDialog == null) {
        break missingId;
      }

      // The result is cast to FlowLayout, so a view of another class under this id throws
      // ClassCastException rather than the missing-view exception.
      id = R.id.tag_container;
      FlowLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.txtTrendingText;
      TextView txtTrendingText = rootView.findViewById(id);
      if (txtTrendingText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails only here, after all four lookups succeeded.
      return new AdapterLayoutHomeFeedTagsWidgetViewBinding((FrameLayout) rootView,
          mainContentContainer, progressDialog, tagContainer, txtTrendingText);
    }
    // getResourceName yields the package:type/entry name, so the exception names the absent id
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
