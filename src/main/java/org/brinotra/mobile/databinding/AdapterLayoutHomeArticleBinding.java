/*
 * Binds the views of the adapter_layout_home_article layout to final fields. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up three ids in order and throws on the
 * first that is absent. The root itself fills parentView, so it must be a LinearLayout.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Implementing ViewBinding makes the root available through getRoot to code that works with any
 * binding.
 */
public final class AdapterLayoutHomeArticleBinding implements ViewBinding {
  /**
   * The same object as parentView, since bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final ImageView imgArticle;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUpdatedTime;

  /**
   * Private, so only bind creates instances, and only after its three lookups succeeded.
   */
  private AdapterLayoutHomeArticleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookmarkIcon, @NonNull ImageView imgArticle,
      @NonNull LinearLayout parentView, @NonNull TextView txtTitle,
      @NonNull TextView txtUpdatedTime) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.imgArticle = imgArticle;
    this.parentView = parentView;
    this.txtTitle = txtTitle;
    this.txtUpdatedTime = txtUpdatedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes inflate return the layout's root rather than parent. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static AdapterLayoutHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_home_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutHomeArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    // Each id is assigned before its lookup, so a break leaves it holding the failing id; if
    // imgArticle is missing, txtTitle and txtUpdatedTime are never searched.
    missingId: {
      id = R.id.bookmark_icon;
      ImageView bookmarkIcon = rootView.findViewById(id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.imgArticle;
      ImageView imgArticle = rootView.findViewById(id);
      if (imgArticle == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException after the first two lookups succeeded.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUpdatedTime;
      TextView txtUpdatedTime = rootView.findViewById(id);
      if (txtUpdatedTime == null) {
        break missingId;
      }

      return new AdapterLayoutHomeArticleBinding((LinearLayout) rootView, bookmarkIcon, imgArticle,
          parentView, txtTitle, txtUpdatedTime);
    }
    // The full resource name of the failing id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
