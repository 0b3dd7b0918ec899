/*
 * Binds the fragment_topics_followed layout, a RelativeLayout root that doubles as the
 * courseListing field, holding an error stub, a RecyclerView and a no-data label. inflate builds
 * the tree and calls bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first missing ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentTopicsFollowedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout courseListing;

  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final RecyclerView topicFollowedRecyclerView;

  @NonNull
  public final TextView txtNoData;

  private FragmentTopicsFollowedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout courseListing, @NonNull ViewStub stubError,
      @NonNull RecyclerView topicFollowedRecyclerView, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.courseListing = courseListing;
    this.stubError = stubError;
    this.topicFollowedRecyclerView = topicFollowedRecyclerView;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is asked not to attach, so it returns the layout root that bind casts. A true
   * attachToParent then attaches that root with addView, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentTopicsFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_topics_followed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsFollowedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // courseListing is the root itself, so it and getRoot return the same object. The cast comes
      // before any lookup, so a root that is not a RelativeLayout throws ClassCastException before
      // a missing ID could be reported.
      RelativeLayout courseListing = (RelativeLayout) rootView;
      id = R.id.stub_error;
      // A ViewStub leaves the tree once inflated, so binding after that point fails here, with
      // stub_error named as the missing ID.
      ViewStub stubError = rootView.findViewById(R.id.stub_error);
      if (stubError == null) {
        break missingId;
      }
      id = R.id.topic_followed_recyclerView;
      RecyclerView topicFollowedRecyclerView = rootView.findViewById(R.id.topic_followed_recyclerView);
      if (topicFollowedRecyclerView == null) {
        break missingId;
      }
      // When the first two views are present but txtNoData is not, id is R.id.txtNoData at the
      // break, and the message names that ID.
      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(R.id.txtNoData);
      if (txtNoData == null) {
        break missingId;
      }
      return new FragmentTopicsFollowedBinding((RelativeLayout) rootView, courseListing, stubError,
          topicFollowedRecyclerView, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
