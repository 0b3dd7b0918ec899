/*
 * Binds a layout with a RelativeLayout root that holds two LinearLayouts found by ID, leftLayout
 * and rightLayout. Both inflate overloads end in bind, which returns a binding only when both
 * views are present and otherwise throws NullPointerException naming the missing resource.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ContentAdmissionBuddyFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  private ContentAdmissionBuddyFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAdmissionBuddyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAdmissionBuddyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attachToRoot is false; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_admission_buddy_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAdmissionBuddyFilterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; if leftLayout is missing, the block exits before rightLayout
    // is ever searched, so only leftLayout is named.
    int id;
    missingId: {
      id = R.id.leftLayout;
      LinearLayout leftLayout = rootView.findViewById(R.id.leftLayout);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = rootView.findViewById(R.id.rightLayout);
      if (rightLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ContentAdmissionBuddyFilterBinding((RelativeLayout) rootView, leftLayout,
          rightLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
