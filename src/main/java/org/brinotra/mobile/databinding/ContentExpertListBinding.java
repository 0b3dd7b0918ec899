/*
 * Binds the content_expert_list layout, a ConstraintLayout with one required child, the Button
 * under btnPurchage. inflate builds the tree without attaching and passes the root to bind. bind
 * looks the button up by id and builds the binding only if it is found. If it is absent, bind
 * throws a NullPointerException that carries the id's resource name.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ContentExpertListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null on a built binding, because bind refuses to construct one without this view.
   */
  @NonNull
  public final Button btnPurchage;

  private ContentExpertListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPurchage) {
    this.rootView = rootView;
    this.btnPurchage = btnPurchage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExpertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExpertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned. Attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_expert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExpertListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // With a single lookup, the labeled block only separates the success path from the error path.
    // break missingId leads to the throw, and id holds btnPurchage's id.
    missingId: {
      id = R.id.btnPurchage;
      // The cast to Button fails with ClassCastException if a view of another class carries this
      // id.
      Button btnPurchage = rootView.findViewById(id);
      if (btnPurchage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ContentExpertListBinding((ConstraintLayout) rootView, btnPurchage);
    }
    // Resolves the id to its package:type/entry name, here ending in id/btnPurchage, so the
    // exception text names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
