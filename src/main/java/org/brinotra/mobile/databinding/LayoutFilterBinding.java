/*
 * Binds the layout_filter layout, whose root is a CardView that also serves as cardFilter. The
 * inflate methods inflate the layout unattached, add it to a parent only when asked, and pass the
 * root to bind. bind resolves btn_filter and casts the root. It then resolves the filters
 * container, the city, count, filter and state text views and a plain divider view. It throws a
 * NullPointerException with the resource name of the first id it cannot find.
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

public final class LayoutFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id beneath the root, whereas cardFilter is the root itself.
   */
  @NonNull
  public final CardView btnFilter;

  @NonNull
  public final CardView cardFilter;

  @NonNull
  public final LinearLayout filters;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtState;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View verticalLine;

  private LayoutFilterBinding(@NonNull CardView rootView, @NonNull CardView btnFilter,
      @NonNull CardView cardFilter, @NonNull LinearLayout filters, @NonNull TextView txtCity,
      @NonNull TextView txtCount, @NonNull TextView txtFilter, @NonNull TextView txtState,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.cardFilter = cardFilter;
    this.filters = filters;
    this.txtCity = txtCity;
    this.txtCount = txtCount;
    this.txtFilter = txtFilter;
    this.txtState = txtState;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attachment, when requested, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_filter;
      CardView btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a CardView throws ClassCastException
      // after btn_filter is found and before filters is checked.
      CardView cardFilter = (CardView) rootView;

      id = R.id.filters;
      LinearLayout filters = rootView.findViewById(id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = rootView.findViewById(id);
      if (txtCity == null) {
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

      return new LayoutFilterBinding((CardView) rootView, btnFilter, cardFilter, filters, txtCity,
          txtCount, txtFilter, txtState, verticalLine);
    }
    // If everything up to txt_state resolves but vertical_line does not, id is R.id.vertical_line
    // and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
