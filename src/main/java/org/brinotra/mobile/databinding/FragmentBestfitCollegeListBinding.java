/*
 * Wraps the fragment_bestfit_college_list layout, whose root must be a LinearLayout holding a
 * RecyclerView with id list_college. Both inflate overloads end in bind, which can also be called
 * on a view inflated elsewhere. bind finds the RecyclerView and throws NullPointerException naming
 * the id when it is absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentBestfitCollegeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listCollege;

  private FragmentBestfitCollegeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listCollege) {
    this.rootView = rootView;
    this.listCollege = listCollege;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestfitCollegeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestfitCollegeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than parent. parent
    // only lends layout params, and the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bestfit_college_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestfitCollegeListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which names the missing view in the error.
    int id;
    missingId: {
      id = R.id.list_college;
      RecyclerView listCollege = rootView.findViewById(id);
      if (listCollege == null) {
        break missingId;
      }

      return new FragmentBestfitCollegeListBinding((LinearLayout) rootView, listCollege);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
