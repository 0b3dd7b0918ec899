/*
 * Wraps the content_exam_list layout, whose root is itself a RecyclerView. inflate builds the tree
 * and passes it to bind, which checks the root for null and casts it. rootView and recyclerView
 * end up as the same object, so getRoot and the public field return one view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ContentExamListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same instance as rootView; bind makes no separate lookup for it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ContentExamListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back. Attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExamListBinding bind(@NonNull View rootView) {
    // No child lookups happen, so this is the only check. A root of any other class fails the
    // RecyclerView cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ContentExamListBinding((RecyclerView) rootView, recyclerView);
  }
}
