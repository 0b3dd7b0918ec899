/*
 * Gives typed access to the two named views of the pathfinder_form layout, a LinearLayout and a
 * header TextView, under a RelativeLayout root. inflate builds the layout and passes its root to
 * bind, which requires both ids and otherwise throws a NullPointerException naming the first
 * missing one.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class PathfinderFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout formContainerLayout;

  @NonNull
  public final TextView textViewHeader;

  private PathfinderFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout formContainerLayout, @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.formContainerLayout = formContainerLayout;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PathfinderFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathfinderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; it is attached below only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pathfinder_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathfinderFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // formContainerLayout is looked up before textViewHeader, so if both are missing only
      // formContainerLayout appears in the error.
      id = R.id.formContainerLayout;
      LinearLayout formContainerLayout = rootView.findViewById(id);
      if (formContainerLayout == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = rootView.findViewById(id);
      if (textViewHeader == null) {
        break missingId;
      }

      return new PathfinderFormBinding((RelativeLayout) rootView, formContainerLayout,
          textViewHeader);
    }
    // id still holds the failed lookup's value, resolved here to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
