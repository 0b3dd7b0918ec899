/*
 * Gives typed access to the webinar listing layout: a recycler view list, a progress bar, an error
 * view stub, a toolbar and its title text. Both inflate methods end in bind. bind searches for the
 * five views in declaration order and constructs a binding only when each is found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityListingWebinarBinding implements ViewBinding {
  /**
   * Root of the layout, a ConstraintLayout according to the cast in bind, and exposed through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listWebinar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView txtToolBar;

  /**
   * Only bind constructs instances, after confirming that none of these arguments is null.
   */
  private ActivityListingWebinarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listWebinar, @NonNull ProgressBar progressBar,
      @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolBar,
      @NonNull TextView txtToolBar) {
    this.rootView = rootView;
    this.listWebinar = listWebinar;
    this.progressBar = progressBar;
    this.stubErrorLayout = stubErrorLayout;
    this.toolBar = toolBar;
    this.txtToolBar = txtToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListingWebinarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListingWebinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root view. Attachment is handled
    // manually below.
    View root = inflater.inflate(R.layout.activity_listing_webinar, parent, false);
    // addView is called on parent, so parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListingWebinarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search. A failed search breaks out with id naming that view,
    // and the searches after it do not run.
    missingId: {
      id = R.id.listWebinar;
      RecyclerView listWebinar = rootView.findViewById(id);
      if (listWebinar == null) {
        break missingId;
      }

      // The found views are typed by the variable each is assigned to, such as ProgressBar here.
      // The view under this id must be of that type, or the assignment fails with
      // ClassCastException.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.txtToolBar;
      TextView txtToolBar = rootView.findViewById(id);
      if (txtToolBar == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root must be a ConstraintLayout.
      return new ActivityListingWebinarBinding((ConstraintLayout) rootView, listWebinar, progressBar,
          stubErrorLayout, toolBar, txtToolBar);
    }
    // For example, if stub_error_layout is missing, id is R.id.stub_error_layout, and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
