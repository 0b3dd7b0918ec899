/*
 * Wraps the home-feeds empty-state layout in a ViewBinding whose public fields hold its two text
 * views, an image, a line view and the root. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated view to bind. Both paths end in bind, which
 * resolves each child by id once and fails on the first one that is absent. Only after every
 * lookup succeeds does it hand the views to the private constructor, so the fields are final and
 * non-null afterwards.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * View binding for res/layout/layout_home_feeds_empty_view.xml ,
 * R.layout.layout_home_feeds_empty_view.
 * 
 * <p> Usage: </p>
 * <pre>
 * LayoutHomeFeedsEmptyViewBinding binding = LayoutHomeFeedsEmptyViewBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * </pre>
 */
public final class LayoutHomeFeedsEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText1;

  @NonNull
  public final TextView emptyText2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View lineView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root itself rather
   * than by looking up a child id.
   */
  @NonNull
  public final RelativeLayout listEmptyView;

  private LayoutHomeFeedsEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyText1, @NonNull TextView emptyText2, @NonNull ImageView imageView,
      @NonNull View lineView, @NonNull RelativeLayout listEmptyView) {
    this.rootView = rootView;
    this.emptyText1 = emptyText1;
    this.emptyText2 = emptyText2;
    this.imageView = imageView;
    this.lineView = lineView;
    this.listEmptyView = listEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFeedsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater does not turn the layout root's attributes
    // into layout params, and the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFeedsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, and parent only shapes the root's layout
    // params. The addView below does the attaching by hand, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_home_feeds_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFeedsEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.emptyText1;
      TextView emptyText1 = rootView.findViewById(id);
      if (emptyText1 == null) {
        break missingId;
      }

      id = R.id.emptyText2;
      TextView emptyText2 = rootView.findViewById(id);
      if (emptyText2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // No lookup happens here. Both this cast and the one below throw ClassCastException if the
      // given view is not a RelativeLayout, and they run only after all four child lookups have
      // passed.
      RelativeLayout listEmptyView = (RelativeLayout) rootView;

      return new LayoutHomeFeedsEmptyViewBinding((RelativeLayout) rootView, emptyText1, emptyText2,
          imageView, lineView, listEmptyView);
    }
    // Reached only through a break, with id still set to the lookup that came back null.
    // getResourceName turns that id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
