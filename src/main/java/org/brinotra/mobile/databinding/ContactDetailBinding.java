/*
 * Binds the contact detail layout. It resolves one LinearLayout container and three TextViews by
 * ID under a LinearLayout root and exposes them as final fields. Both inflate overloads end in
 * bind, which returns a complete binding or throws NullPointerException naming the first ID it
 * could not find.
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

public final class ContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * This is the root LinearLayout itself, not a child found by ID; it has nothing to do with the
   * ViewGroup parent argument of inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView txtAddToContcat;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtHeading;

  private ContactDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout parent, @NonNull TextView txtAddToContcat, @NonNull TextView txtClose,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.container = container;
    this.parent = parent;
    this.txtAddToContcat = txtAddToContcat;
    this.txtClose = txtClose;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path can name the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      // Cast with no lookup and no update to id; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.txtAddToContcat;
      TextView txtAddToContcat = rootView.findViewById(R.id.txtAddToContcat);
      if (txtAddToContcat == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = rootView.findViewById(R.id.txtClose);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = rootView.findViewById(R.id.txtHeading);
      if (txtHeading == null) {
        break missingId;
      }

      return new ContactDetailBinding((LinearLayout) rootView, container, parent, txtAddToContcat,
          txtClose, txtHeading);
    }
    // Yields the full resource name, for example with ":id/txtClose" at the end when that TextView
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
