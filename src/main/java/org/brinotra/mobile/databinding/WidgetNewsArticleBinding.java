/*
 * Binds the widget_news_article layout: a FrameLayout root holding two RelativeLayouts, a header
 * image, a ViewPager for the article list, a separator, a LinearLayout named for page-count dots
 * and two text views. Both inflate overloads inflate the layout and pass its root to bind, which
 * also serves callers that already have the hierarchy. bind checks the eight child IDs in a fixed
 * order and throws a NullPointerException naming the first one missing. Every field of a returned
 * instance is therefore non-null, and because the fields are final they never change.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.R;

public final class WidgetNewsArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView ivHeaderNews;

  @NonNull
  public final ViewPager listNewsArticle;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtViewMore;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final TextView widgetTitle;

  private WidgetNewsArticleBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView ivHeaderNews,
      @NonNull ViewPager listNewsArticle, @NonNull RelativeLayout relativeLayout,
      @NonNull View separator, @NonNull TextView txtViewMore,
      @NonNull LinearLayout viewPagerCountDots, @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.ivHeaderNews = ivHeaderNews;
    this.listNewsArticle = listNewsArticle;
    this.relativeLayout = relativeLayout;
    this.separator = separator;
    this.txtViewMore = txtViewMore;
    this.viewPagerCountDots = viewPagerCountDots;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNewsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is not allowed to attach, because it would then return the parent instead of
    // the root that bind needs. The parent still supplies layout params, and addView runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_news_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNewsArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a break leaves id on the view that failed. For
    // example, if list_news_article is absent, containerLayout and iv_header_news are found, the
    // third check breaks, the five later IDs are skipped and the message names list_news_article.
    missingId: {
      id = R.id.containerLayout;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.iv_header_news;
      ImageView ivHeaderNews = rootView.findViewById(id);
      if (ivHeaderNews == null) {
        break missingId;
      }

      id = R.id.list_news_article;
      // A view of another class under this ID throws ClassCastException on this assignment rather
      // than being reported as missing.
      ViewPager listNewsArticle = rootView.findViewById(id);
      if (listNewsArticle == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txt_view_more;
      TextView txtViewMore = rootView.findViewById(id);
      if (txtViewMore == null) {
        break missingId;
      }

      id = R.id.viewPagerCountDots;
      LinearLayout viewPagerCountDots = rootView.findViewById(id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = rootView.findViewById(id);
      if (widgetTitle == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException after all eight
      // lookups have passed.
      return new WidgetNewsArticleBinding((FrameLayout) rootView, containerLayout, ivHeaderNews,
          listNewsArticle, relativeLayout, separator, txtViewMore, viewPagerCountDots, widgetTitle);
    }
    // Turns the failing numeric ID into its resource name so that the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
