/*
 * Binds the fragment_topic_qalist layout: a RelativeLayout root with a linear layout, a
 * RecyclerView, a progress bar, an error stub and a no-data label. inflate builds the tree and
 * passes its root to bind. bind checks the five child IDs in a fixed order and either returns a
 * fully populated holder or throws a NullPointerException naming the first ID it could not find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentTopicQalistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView notifyingRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView txtNoData;

  private FragmentTopicQalistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView notifyingRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull ViewStub stubError,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.notifyingRecyclerView = notifyingRecyclerView;
    this.progressBar = progressBar;
    this.stubError = stubError;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicQalistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false keeps the inflater's return value as the layout root for bind. Attaching
   * happens afterwards through addView and needs a non-null parent.
   */
  @NonNull
  public static FragmentTopicQalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_topic_qalist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicQalistBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID, so a break reports the view that was missing. For example,
    // if progressBar is absent, id is R.id.progressBar, and neither stub_error nor txtNoData is
    // searched for.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.notifying_recycler_view;
      RecyclerView notifyingRecyclerView = rootView.findViewById(R.id.notifying_recycler_view);
      if (notifyingRecyclerView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }
      // Because an inflated ViewStub removes itself from the tree, this lookup succeeds only on a
      // tree whose stub has not yet been inflated.
      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(R.id.stub_error);
      if (stubError == null) {
        break missingId;
      }
      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(R.id.txtNoData);
      if (txtNoData == null) {
        break missingId;
      }
      return new FragmentTopicQalistBinding((RelativeLayout) rootView, linearLayout,
          notifyingRecyclerView, progressBar, stubError, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
