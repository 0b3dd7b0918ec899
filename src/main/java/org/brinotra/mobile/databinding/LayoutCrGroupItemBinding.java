/*
 * Turns the group item layout into an object that holds its radio button under a `LinearLayout`
 * root. `inflate` builds the tree from the layout resource, attaches it to the parent if asked,
 * and passes it to `bind`. `bind` finds the radio button by id and throws a `NullPointerException`
 * naming the id if it is absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCrGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton checkbox1;

  private LayoutCrGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton checkbox1) {
    this.rootView = rootView;
    this.checkbox1 = checkbox1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCrGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCrGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that `bind` always gets the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_cr_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCrGroupItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.checkbox1;
      // The found view is assigned to a `RadioButton`; a view with this id of another type fails
      // with `ClassCastException` rather than the missing-view error.
      RadioButton checkbox1 = rootView.findViewById(id);
      if (checkbox1 == null) {
        break missingId;
      }

      // The root must be a `LinearLayout`; getRoot returns this same instance.
      return new LayoutCrGroupItemBinding((LinearLayout) rootView, checkbox1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
