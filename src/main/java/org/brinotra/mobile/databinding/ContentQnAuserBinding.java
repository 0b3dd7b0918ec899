/*
 * Binds the content_qn_auser layout, whose only view is the RecyclerView at its root. There are no
 * child IDs to look up, so inflate passes straight through to bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Generated binding for {@code R.layout.content_qn_auser}.
 */
public final class ContentQnAuserBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  private ContentQnAuserBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static ContentQnAuserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentQnAuserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_qn_auser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentQnAuserBinding bind(View rootView) {
    // With no child lookups, nothing else here would fail early on a null view, so this check
    // gives a clear message. A root that is not a RecyclerView throws ClassCastException at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ContentQnAuserBinding((RecyclerView) rootView, recyclerView);
  }
}
