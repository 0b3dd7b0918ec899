/*
 * Binds the widget_layout_qna_widget layout: a FrameLayout root containing two RelativeLayouts, an
 * image, a separator, a ViewPager, a LinearLayout named for page-count dots, and two text views.
 * Both inflate overloads build the layout and pass its root to bind, and bind can also wrap a
 * hierarchy that already exists. bind resolves eight child IDs in a fixed order and throws a
 * NullPointerException naming the first one missing, so all fields are non-null in any instance it
 * returns. The fields are final and set once in the private constructor.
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

public final class WidgetLayoutQnaWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView imageQna;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtViewMore;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final ViewPager viewPagerQnaWidget;

  @NonNull
  public final TextView widgetTitle;

  private WidgetLayoutQnaWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView imageQna,
      @NonNull RelativeLayout relativeLayout, @NonNull View separator,
      @NonNull TextView txtViewMore, @NonNull LinearLayout viewPagerCountDots,
      @NonNull ViewPager viewPagerQnaWidget, @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageQna = imageQna;
    this.relativeLayout = relativeLayout;
    this.separator = separator;
    this.txtViewMore = txtViewMore;
    this.viewPagerCountDots = viewPagerCountDots;
    this.viewPagerQnaWidget = viewPagerQnaWidget;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutQnaWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so it is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutQnaWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind needs rather than the
    // parent. The parent still shapes the root's layout params, and addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_layout_qna_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutQnaWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out of this block leaves id on the view that was
    // not found. For example, if separator is missing, the first three lookups succeed, the fourth
    // breaks and the message names separator, while txt_view_more and the later IDs are never
    // searched.
    missingId: {
      id = R.id.containerLayout;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.image_qna;
      ImageView imageQna = rootView.findViewById(id);
      if (imageQna == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      // Any view type is accepted for this ID, since the field is a plain View.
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

      id = R.id.viewPager_qna_widget;
      // The result is assigned to a ViewPager field, so a view of another class under this ID
      // would throw ClassCastException instead of being reported as missing.
      ViewPager viewPagerQnaWidget = rootView.findViewById(id);
      if (viewPagerQnaWidget == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = rootView.findViewById(id);
      if (widgetTitle == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws ClassCastException after all
      // eight lookups have passed.
      return new WidgetLayoutQnaWidgetBinding((FrameLayout) rootView, containerLayout, imageQna,
          relativeLayout, separator, txtViewMore, viewPagerCountDots, viewPagerQnaWidget,
          widgetTitle);
    }
    // The message uses the resource name of the failing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
