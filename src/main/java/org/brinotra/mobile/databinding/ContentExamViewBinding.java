/*
 * Wraps the content_exam_view layout, whose root is a ViewPager. inflate builds the tree without
 * attaching and passes it to bind. bind checks the root for null and casts it, and uses the same
 * object for both rootView and viewpagerExamView. The public field and getRoot therefore return
 * one view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.R;

public final class ContentExamViewBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  /**
   * The same instance as rootView, taken by cast in bind rather than found by id.
   */
  @NonNull
  public final ViewPager viewpagerExamView;

  private ContentExamViewBinding(@NonNull ViewPager rootView, @NonNull ViewPager viewpagerExamView) {
    this.rootView = rootView;
    this.viewpagerExamView = viewpagerExamView;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the ViewPager root is returned rather than parent. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_exam_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExamViewBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this null check is the only guard. A root that is not a
    // ViewPager fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager viewpagerExamView = (ViewPager) rootView;

    return new ContentExamViewBinding((ViewPager) rootView, viewpagerExamView);
  }
}
