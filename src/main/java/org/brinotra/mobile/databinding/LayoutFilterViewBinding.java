/*
 * Binds the layout_filter_view layout to typed fields for two CardViews and four TextViews under a
 * RelativeLayout root. The inflate methods build the view tree from that resource and hand the
 * root to bind. bind finds every child once, up front, and fails fast if any is absent. Callers
 * keep the returned object and reach child views through its public final fields and the root
 * through getRoot.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutFilterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView btnFilter;

  @NonNull
  public final CardView cardFilter;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDegree;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtStream;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * every field is therefore non-null for the object's whole life.
   */
  private LayoutFilterViewBinding(@NonNull RelativeLayout rootView, @NonNull CardView btnFilter,
      @NonNull CardView cardFilter, @NonNull TextView txtCount, @NonNull TextView txtDegree,
      @NonNull TextView txtFilter, @NonNull TextView txtStream) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.cardFilter = cardFilter;
    this.txtCount = txtCount;
    this.txtDegree = txtDegree;
    this.txtFilter = txtFilter;
    this.txtStream = txtStream;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so layout attributes
    // declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater derive the root's layout params from that parent
    // while still returning the root itself, which bind needs. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.layout_filter_view, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each lookup first stores its id in id, so a break leaves id holding the id that failed. For
    // example, if txt_degree is absent, btn_filter, card_filter and txt_count pass and the message
    // names txt_degree, even if txt_stream is also absent.
    missingId: {
      id = R.id.btn_filter;
      CardView btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.card_filter;
      CardView cardFilter = rootView.findViewById(id);
      if (cardFilter == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_degree;
      TextView txtDegree = rootView.findViewById(id);
      if (txtDegree == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      TextView txtFilter = rootView.findViewById(id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txt_stream;
      TextView txtStream = rootView.findViewById(id);
      if (txtStream == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than the missing-view message.
      return new LayoutFilterViewBinding((RelativeLayout) rootView, btnFilter, cardFilter, txtCount,
          txtDegree, txtFilter, txtStream);
    }
    // getResourceName yields the full package:type/entry name, so the message shows the id as
    // declared in resources rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
