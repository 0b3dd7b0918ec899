/*
 * Binds the layout_qna_top_contributors_item layout, rooted in a ConstraintLayout, to its
 * RecyclerView and one TextView. bind checks recycler_view first and text_top_contributors second
 * before wrapping the root, and the inflate overloads add optional attachment to a parent before
 * delegating to bind. The binding sets nothing on the RecyclerView; its adapter and any other
 * setup are left to the caller.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutQnaTopContributorsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTopContributors;

  private LayoutQnaTopContributorsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textTopContributors) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textTopContributors = textTopContributors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQnaTopContributorsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQnaTopContributorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens afterwards, so the returned root
    // is the layout's own.
    View root = inflater.inflate(R.layout.layout_qna_top_contributors_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQnaTopContributorsItemBinding bind(@NonNull View rootView) {
    int id;
    // If recycler_view is absent the block exits at once and text_top_contributors is never looked
    // up, so only the first missing id is reported.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_top_contributors;
      TextView textTopContributors = rootView.findViewById(id);
      if (textTopContributors == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new LayoutQnaTopContributorsItemBinding((ConstraintLayout) rootView, recyclerView,
          textTopContributors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
