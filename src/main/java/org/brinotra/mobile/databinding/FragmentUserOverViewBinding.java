/*
 * Binds the fragment_user_over_view layout: a RelativeLayout root holding a RecyclerView and a
 * ViewStub. inflate builds the tree and hands its root to bind, which finds both children in
 * order, throws with the resource name of the first one missing, and otherwise returns a binding
 * whose final fields point into that tree.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentUserOverViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView layoutParentId;

  @NonNull
  public final ViewStub stubError;

  private FragmentUserOverViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView layoutParentId, @NonNull ViewStub stubError) {
    this.rootView = rootView;
    this.layoutParentId = layoutParentId;
    this.stubError = stubError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserOverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserOverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching is done below when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.fragment_user_over_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserOverViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // With two lookups, a failure reports either layout_parent_id or stub_error, depending on
    // which null is reached first.
    missingId: {
      id = R.id.layout_parent_id;
      RecyclerView layoutParentId = rootView.findViewById(R.id.layout_parent_id);
      if (layoutParentId == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(R.id.stub_error);
      if (stubError == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind on a root of any other type throws
      // ClassCastException.
      return new FragmentUserOverViewBinding((RelativeLayout) rootView, layoutParentId, stubError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
