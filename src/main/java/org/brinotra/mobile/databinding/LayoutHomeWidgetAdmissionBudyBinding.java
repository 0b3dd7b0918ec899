/*
 * Binds the home admission widget layout, whose root is a FrameLayout, to final public fields. The
 * fields cover two RelativeLayout containers, an image, a separator view, two text views, a
 * ViewPager and a LinearLayout. The inflate overloads only produce the view tree and defer to
 * bind. bind checks the eight children in a fixed order and either builds the binding through the
 * private constructor or throws, naming the first missing id.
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

/**
 * View binding for res/layout/layout_home_widget_admission_budy.xml , R.layout.layout_home_widget_admission_budy.
 * 
 * <p> Usage: </p>
 * <pre>
 * LayoutHomeWidgetAdmissionBudyBinding binding = LayoutHomeWidgetAdmissionBudyBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * </pre>
 */
public final class LayoutHomeWidgetAdmissionBudyBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the given view to that type, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView imageAdmissionBuddy;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtViewMore;

  @NonNull
  public final ViewPager viewPagerAdmissionBuddy;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final TextView widgetTitle;

  private LayoutHomeWidgetAdmissionBudyBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView imageAdmissionBuddy,
      @NonNull RelativeLayout relativeLayout, @NonNull View separator, @NonNull TextView txtViewMore,
      @NonNull ViewPager viewPagerAdmissionBuddy, @NonNull LinearLayout viewPagerCountDots,
      @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageAdmissionBuddy = imageAdmissionBuddy;
    this.relativeLayout = relativeLayout;
    this.separator = separator;
    this.txtViewMore = txtViewMore;
    this.viewPagerAdmissionBuddy = viewPagerAdmissionBuddy;
    this.viewPagerCountDots = viewPagerCountDots;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWidgetAdmissionBudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height attributes are not applied as
    // layout params until a later container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWidgetAdmissionBudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed to the inflater keeps attaching out of its hands. attachToParent is
    // honoured only by the addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_home_widget_admission_budy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. The labelled block lets every failure share one exit, where id
   * still identifies the view that was not found.
   */
  @NonNull
  public static LayoutHomeWidgetAdmissionBudyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.containerLayout;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.image_admission_buddy;
      ImageView imageAdmissionBuddy = rootView.findViewById(id);
      if (imageAdmissionBuddy == null) {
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

      id = R.id.viewPager_admission_buddy;
      // The result is assigned to ViewPager, so a view with this id of another class throws
      // ClassCastException rather than taking the missing-view path.
      ViewPager viewPagerAdmissionBuddy = rootView.findViewById(id);
      if (viewPagerAdmissionBuddy == null) {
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

      // The root is cast last, so any missing child is reported before a root that is not a
      // FrameLayout would throw ClassCastException.
      return new LayoutHomeWidgetAdmissionBudyBinding((FrameLayout) rootView, containerLayout,
          imageAdmissionBuddy, relativeLayout, separator, txtViewMore, viewPagerAdmissionBuddy,
          viewPagerCountDots, widgetTitle);
    }
    // For example, if txt_view_more cannot be found, the four lookups before it have passed and id
    // holds its id. The exception message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
