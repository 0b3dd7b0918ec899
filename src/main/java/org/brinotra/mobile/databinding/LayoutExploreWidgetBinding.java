/*
 * Wraps the layout_explore_widget layout, a ConstraintLayout root holding a CardView and a
 * RecyclerView. Instances come from inflate, or from bind applied to an existing view. inflate
 * inflates the layout unattached, adds the root to the parent when attachToParent is true, and
 * then binds. bind resolves card_explore before recycler_explore and throws, naming the first
 * missing id, before any object is built.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutExploreWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardExplore;

  @NonNull
  public final RecyclerView recyclerExplore;

  private LayoutExploreWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardExplore, @NonNull RecyclerView recyclerExplore) {
    this.rootView = rootView;
    this.cardExplore = cardExplore;
    this.recyclerExplore = recyclerExplore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // params. The addView below does the attaching, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_explore_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.card_explore;
      CardView cardExplore = rootView.findViewById(id);
      if (cardExplore == null) {
        break missingId;
      }

      id = R.id.recycler_explore;
      RecyclerView recyclerExplore = rootView.findViewById(id);
      if (recyclerExplore == null) {
        break missingId;
      }

      return new LayoutExploreWidgetBinding((ConstraintLayout) rootView, cardExplore,
          recyclerExplore);
    }
    // For a root lacking only recycler_explore, id holds R.id.recycler_explore here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
