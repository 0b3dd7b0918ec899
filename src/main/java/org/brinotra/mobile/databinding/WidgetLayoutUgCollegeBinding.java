/*
 * Binds the widget_layout_ug_college layout: a FrameLayout root with two RelativeLayouts, an
 * image, a RecyclerView, a separator and two text views. The inflate overloads create the layout
 * and pass its root to bind, and bind also accepts an existing hierarchy. bind checks the seven
 * child IDs in order and throws a NullPointerException with the resource name of the first one
 * that is missing, so every field of a returned instance is non-null. The fields are final and set
 * once in the private constructor.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class WidgetLayoutUgCollegeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView imageCollege;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvUgCollegeList;

  /**
   * A plain View reference, so only View methods are available without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtShortlistClg;

  @NonNull
  public final TextView widgetTitle;

  private WidgetLayoutUgCollegeBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView imageCollege,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rvUgCollegeList,
      @NonNull View separator, @NonNull TextView txtShortlistClg,
      @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageCollege = imageCollege;
    this.relativeLayout = relativeLayout;
    this.rvUgCollegeList = rvUgCollegeList;
    this.separator = separator;
    this.txtShortlistClg = txtShortlistClg;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutUgCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutUgCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that LayoutInflater returns the layout root itself;
    // when attachToParent is true, the root is added to the parent afterwards by hand.
    View root = inflater.inflate(R.layout.widget_layout_ug_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutUgCollegeBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, any break leaves it holding the ID that failed. If
    // rv_ugCollegeList is missing, the first three lookups pass, the fourth breaks and separator,
    // txt_shortlist_clg and widget_title are never looked up.
    missingId: {
      id = R.id.containerLayout;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.image_college;
      ImageView imageCollege = rootView.findViewById(id);
      if (imageCollege == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rv_ugCollegeList;
      // The RecyclerView is only located here; any adapter or layout manager has to be set on it
      // by the caller.
      RecyclerView rvUgCollegeList = rootView.findViewById(id);
      if (rvUgCollegeList == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txt_shortlist_clg;
      TextView txtShortlistClg = rootView.findViewById(id);
      if (txtShortlistClg == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = rootView.findViewById(id);
      if (widgetTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even after every child lookup
      // has passed.
      return new WidgetLayoutUgCollegeBinding((FrameLayout) rootView, containerLayout, imageCollege,
          relativeLayout, rvUgCollegeList, separator, txtShortlistClg, widgetTitle);
    }
    // Converts the numeric ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
