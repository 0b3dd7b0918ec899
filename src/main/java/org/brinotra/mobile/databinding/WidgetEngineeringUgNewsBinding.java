/*
 * Binds the widget_engineering_ug_news layout, a FrameLayout root with a RelativeLayout and three
 * text views for the widget title, news title and news time. The inflate overloads create the
 * layout and pass its root to bind, which is also usable on an existing hierarchy. bind resolves
 * the four child IDs in order and throws a NullPointerException naming the first one it does not
 * find, so a returned instance always has every field set.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class WidgetEngineeringUgNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView widgetTitle;

  private WidgetEngineeringUgNewsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView newsTime, @NonNull TextView newsTitle,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
    this.relativeLayout = relativeLayout;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEngineeringUgNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEngineeringUgNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the return value; the parent
    // only supplies layout params, and adding to it happens by hand below.
    View root = inflater.inflate(R.layout.widget_engineering_ug_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEngineeringUgNewsBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each search means a break leaves it naming the failed lookup. If
    // news_title is missing, news_time passes, the second check breaks and relativeLayout and
    // widget_title are never looked up.
    missingId: {
      id = R.id.news_time;
      TextView newsTime = rootView.findViewById(id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      // findViewById returns the first match in the hierarchy, so if the layout reused this ID
      // only one of those views would be bound.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = rootView.findViewById(id);
      if (widgetTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a FrameLayout.
      return new WidgetEngineeringUgNewsBinding((FrameLayout) rootView, newsTime, newsTitle,
          relativeLayout, widgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
