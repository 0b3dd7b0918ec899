/*
 * Binds the adapter_layout_view_article_news layout, keeping typed references to two images, two
 * text views, a plain View and the root. The inflate overloads give the inflated root to bind,
 * which looks up the five child ids in order and builds the object only when all are present. If
 * any is missing, it throws with the name of the first id not found. The LinearLayout root is
 * exposed both through getRoot and as parentView.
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

public final class AdapterLayoutViewArticleNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final ImageView imgArticle;

  /**
   * Same LinearLayout as rootView, not a separate child: bind takes it from the root cast, not
   * from an id lookup.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUpdatedTime;

  /**
   * Typed as plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View viewHorizontalLine;

  private AdapterLayoutViewArticleNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookmarkIcon, @NonNull ImageView imgArticle,
      @NonNull LinearLayout parentView, @NonNull TextView txtTitle, @NonNull TextView txtUpdatedTime,
      @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.imgArticle = imgArticle;
    this.parentView = parentView;
    this.txtTitle = txtTitle;
    this.txtUpdatedTime = txtUpdatedTime;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutViewArticleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutViewArticleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the root layout params from
    // parent while leaving attachment to the flag; with a null parent and a true flag, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_layout_view_article_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutViewArticleNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // Taken from the root cast between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, after both image lookups have already passed.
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

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = rootView.findViewById(id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      return new AdapterLayoutViewArticleNewsBinding((LinearLayout) rootView, bookmarkIcon,
          imgArticle, parentView, txtTitle, txtUpdatedTime, viewHorizontalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
