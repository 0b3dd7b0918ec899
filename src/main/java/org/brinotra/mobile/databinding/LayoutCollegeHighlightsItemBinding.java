/*
 * Binds the college highlights item layout, a LinearLayout root with four text views named appro,
 * key, txtMore and value. inflate builds the tree from R.layout.layout_college_highlights_item.
 * bind finds each text view by ID and throws with the missing ID's resource name at the first one
 * it cannot find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCollegeHighlightsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appro;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView value;

  private LayoutCollegeHighlightsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appro, @NonNull TextView key, @NonNull TextView txtMore,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.appro = appro;
    this.key = key;
    this.txtMore = txtMore;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollegeHighlightsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it. With false,
   * a non-null parent only supplies layout parameters to the inflated row.
   */
  @NonNull
  public static LayoutCollegeHighlightsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_college_highlights_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollegeHighlightsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is appro, key, txtMore, value, and id always holds the ID of the lookup in
    // progress. The message therefore names the first absent view in that order.
    missingId: {
      id = R.id.appro;
      TextView appro = rootView.findViewById(id);
      if (appro == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = rootView.findViewById(id);
      if (key == null) {
        break missingId;
      }

      id = R.id.txtMore;
      TextView txtMore = rootView.findViewById(id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout fails with
      // ClassCastException after all four lookups succeed.
      return new LayoutCollegeHighlightsItemBinding((LinearLayout) rootView, appro, key, txtMore,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
