/*
 * Binds the college filter bar layout: a CardView root holding a button card, a LinearLayout of
 * filters, count, filter, sort and state text views, and a divider view. inflate builds the tree
 * from R.layout.layout_college_filter. bind resolves each child by ID and either returns a binding
 * or throws with the first missing ID's name. cardFilter is the root itself, while btnFilter is
 * found by ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCollegeFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView btnFilter;

  @NonNull
  public final CardView cardFilter;

  @NonNull
  public final LinearLayout filters;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtSort;

  @NonNull
  public final TextView txtState;

  /**
   * Typed only as View, so any view class under vertical_line satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View verticalLine;

  private LayoutCollegeFilterBinding(@NonNull CardView rootView, @NonNull CardView btnFilter,
      @NonNull CardView cardFilter, @NonNull LinearLayout filters, @NonNull TextView txtCount,
      @NonNull TextView txtFilter, @NonNull TextView txtSort, @NonNull TextView txtState,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.cardFilter = cardFilter;
    this.filters = filters;
    this.txtCount = txtCount;
    this.txtFilter = txtFilter;
    this.txtSort = txtSort;
    this.txtState = txtState;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollegeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the inflated card is then added to
   * it with addView. Otherwise parent only provides layout parameters.
   */
  @NonNull
  public static LayoutCollegeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_college_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollegeFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_filter;
      CardView btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID, so a root that is not a CardView throws
      // ClassCastException here instead of the missing-view exception.
      CardView cardFilter = (CardView) rootView;

      id = R.id.filters;
      LinearLayout filters = rootView.findViewById(id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      TextView txtFilter = rootView.findViewById(id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txt_sort;
      TextView txtSort = rootView.findViewById(id);
      if (txtSort == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      return new LayoutCollegeFilterBinding((CardView) rootView, btnFilter, cardFilter, filters,
          txtCount, txtFilter, txtSort, txtState, verticalLine);
    }
    // Example: if txt_sort is absent, btn_filter, filters, txt_count and txt_filter were already
    // found and id holds R.id.txt_sort. The exception names that resource, and txt_state and
    // vertical_line are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
