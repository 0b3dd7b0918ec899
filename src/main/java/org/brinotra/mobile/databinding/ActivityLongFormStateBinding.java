/*
 * Gives typed access to the long form state layout: ll_next, the rv_idp_states recycler view, an
 * error view stub and the error, next and title text views. Both inflate methods end in bind. bind
 * searches for the six views in order and constructs an instance only when every one is present.
 * Otherwise it throws a NullPointerException naming the first missing resource.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityLongFormStateBinding implements ViewBinding {
  /**
   * Root of the hierarchy, only exposed through getRoot. Its type comes from the RelativeLayout
   * cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final RecyclerView rvIdpStates;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called solely by bind, so none of the fields can hold null.
   */
  private ActivityLongFormStateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNext, @NonNull RecyclerView rvIdpStates,
      @NonNull ViewStub stubErrorLayout, @NonNull TextView tvError, @NonNull TextView tvNext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llNext = llNext;
    this.rvIdpStates = rvIdpStates;
    this.stubErrorLayout = stubErrorLayout;
    this.tvError = tvError;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongFormStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongFormStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, not the parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_long_form_state, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongFormStateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id, then searches for it. A break leaves id on the missing view and
    // skips the later steps.
    missingId: {
      id = R.id.ll_next;
      LinearLayout llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.rv_idp_states;
      RecyclerView rvIdpStates = rootView.findViewById(id);
      if (rvIdpStates == null) {
        break missingId;
      }

      // The error stub is required to exist in the layout just like the other views.
      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a RelativeLayout for the
      // cast.
      return new ActivityLongFormStateBinding((RelativeLayout) rootView, llNext, rvIdpStates,
          stubErrorLayout, tvError, tvNext, tvTitle);
    }
    // For example, a missing rv_idp_states leaves id at R.id.rv_idp_states, so the message reports
    // that entry and not the later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
