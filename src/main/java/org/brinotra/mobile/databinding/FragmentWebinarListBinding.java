/*
 * Holds typed references to the four views of the fragment_webinar_list layout: a progress bar, a
 * recycler view, a view stub and a text view. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up each view by id, in field order, and builds the binding only
 * when all four are found; otherwise it throws, naming the first id it could not find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentWebinarListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar empty;

  @NonNull
  public final RecyclerView recyclerviewWebinardata;

  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView tvNoData;

  private FragmentWebinarListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar empty, @NonNull RecyclerView recyclerviewWebinardata,
      @NonNull ViewStub stubError, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerviewWebinardata = recyclerviewWebinardata;
    this.stubError = stubError;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebinarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only supplies layout
    // params and the call returns the layout root itself rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_webinar_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebinarListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed; if
    // the recycler view is absent, the block exits with id = R.id.recyclerview_webinardata and the
    // message names that entry.
    missingId: {
      // This view uses the platform id android.R.id.empty, not an id from the app's R class, so
      // the layout must declare it with that framework id.
      id = android.R.id.empty;
      ProgressBar empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recyclerview_webinardata;
      RecyclerView recyclerviewWebinardata = rootView.findViewById(id);
      if (recyclerviewWebinardata == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentWebinarListBinding((RelativeLayout) rootView, empty,
          recyclerviewWebinardata, stubError, tvNoData);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
