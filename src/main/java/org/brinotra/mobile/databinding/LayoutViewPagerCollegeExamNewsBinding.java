/*
 * Holds typed references to the children of the college exam news pager layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and passes its root to bind. bind
 * finds eight required children in a fixed order and builds the binding only when all are present;
 * otherwise it throws, naming the first absent ID. Callers reach the tree through getRoot and the
 * public final fields, which never change after construction.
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

public final class LayoutViewPagerCollegeExamNewsBinding implements ViewBinding {
  /**
   * The view given to bind. It is cast to LinearLayout only when the binding is built, so a root
   * of another type throws ClassCastException after all child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView drawableTick;

  @NonNull
  public final LinearLayout layoutApplyBtn;

  @NonNull
  public final TextView textViewLatestNews;

  @NonNull
  public final TextView textViewTitle1;

  @NonNull
  public final TextView textViewTitle2;

  @NonNull
  public final TextView textviewBtnApply;

  @NonNull
  public final TextView textviewHighlights;

  private LayoutViewPagerCollegeExamNewsBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull ImageView drawableTick,
      @NonNull LinearLayout layoutApplyBtn, @NonNull TextView textViewLatestNews,
      @NonNull TextView textViewTitle1, @NonNull TextView textViewTitle2,
      @NonNull TextView textviewBtnApply, @NonNull TextView textviewHighlights) {
    this.rootView = rootView;
    this.divider = divider;
    this.drawableTick = drawableTick;
    this.layoutApplyBtn = layoutApplyBtn;
    this.textViewLatestNews = textViewLatestNews;
    this.textViewTitle1 = textViewTitle1;
    this.textViewTitle2 = textViewTitle2;
    this.textviewBtnApply = textviewBtnApply;
    this.textviewHighlights = textviewHighlights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static LayoutViewPagerCollegeExamNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewPagerCollegeExamNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_pager_college_exam_news, parent, false);
    // addView uses the layout parameters set during inflation against this parent; a null parent
    // with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewPagerCollegeExamNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so a break leaves the failing ID for the
      // error message.
      id = R.id.divider;
      // findViewById searches the root and all its descendants, so a view with this ID anywhere in
      // the tree satisfies the lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drawable_tick;
      // The cast throws ClassCastException if the view found under this ID is not an ImageView;
      // only an absent view takes the missing-ID path.
      ImageView drawableTick = (ImageView) rootView.findViewById(id);
      if (drawableTick == null) {
        break missingId;
      }

      id = R.id.layout_apply_btn;
      LinearLayout layoutApplyBtn = (LinearLayout) rootView.findViewById(id);
      if (layoutApplyBtn == null) {
        break missingId;
      }

      id = R.id.textView_latestNews;
      TextView textViewLatestNews = (TextView) rootView.findViewById(id);
      if (textViewLatestNews == null) {
        break missingId;
      }

      id = R.id.textView_title1;
      TextView textViewTitle1 = (TextView) rootView.findViewById(id);
      if (textViewTitle1 == null) {
        break missingId;
      }

      id = R.id.textView_title2;
      TextView textViewTitle2 = (TextView) rootView.findViewById(id);
      if (textViewTitle2 == null) {
        break missingId;
      }

      id = R.id.textview_btn_apply;
      TextView textviewBtnApply = (TextView) rootView.findViewById(id);
      if (textviewBtnApply == null) {
        break missingId;
      }

      id = R.id.textview_highlights;
      TextView textviewHighlights = (TextView) rootView.findViewById(id);
      if (textviewHighlights == null) {
        break missingId;
      }

      return new LayoutViewPagerCollegeExamNewsBinding((LinearLayout) rootView, divider,
          drawableTick, layoutApplyBtn, textViewLatestNews, textViewTitle1, textViewTitle2,
          textviewBtnApply, textviewHighlights);
    }
    // For example, if textView_title2 is absent, the five earlier lookups pass, id holds
    // R.id.textView_title2, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
