/*
 * Binds the notification bell screen layout to typed fields and refuses to build a binding if any
 * needed child is missing. inflate creates the tree and bind finds each child by ID. bind can also
 * wrap a tree that already exists. A null lookup stops the search and throws a
 * NullPointerException naming the ID. The root serves as both getRoot() and the
 * notificationListing field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Activity ViewBinding
 */
public final class ActivityNotificationBellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView notificationListRecyclerView;

  /**
   * Same object as rootView, since bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout notificationListing;

  @NonNull
  public final Toolbar notificationlistToolbar;

  @NonNull
  public final TextView notificationlistToolbarTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView txtNoData;

  private ActivityNotificationBellBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView notificationListRecyclerView,
      @NonNull RelativeLayout notificationListing, @NonNull Toolbar notificationlistToolbar,
      @NonNull TextView notificationlistToolbarTitle, @NonNull ProgressBar progressBar,
      @NonNull ViewStub stubError, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.notificationListRecyclerView = notificationListRecyclerView;
    this.notificationListing = notificationListing;
    this.notificationlistToolbar = notificationlistToolbar;
    this.notificationlistToolbarTitle = notificationlistToolbarTitle;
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
  public static ActivityNotificationBellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and is suited to being passed whole to an activity
    // as its content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; when attachToParent is true, the parent
    // is added to separately below, and it must then be non-null.
    View root = inflater.inflate(R.layout.activity_notification_bell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a lookup fails and breaks out, the exception
    // below reports exactly that ID. The lookups run in a fixed order.
    missingId: {
      id = R.id.notification_list_recyclerView;
      RecyclerView notificationListRecyclerView = rootView.findViewById(id);
      if (notificationListRecyclerView == null) {
        break missingId;
      }

      // No lookup and no null check; a root of any type other than RelativeLayout throws
      // ClassCastException here.
      RelativeLayout notificationListing = (RelativeLayout) rootView;

      id = R.id.notificationlist_toolbar;
      Toolbar notificationlistToolbar = rootView.findViewById(id);
      if (notificationlistToolbar == null) {
        break missingId;
      }

      id = R.id.notificationlist_toolbarTitle;
      TextView notificationlistToolbarTitle = rootView.findViewById(id);
      if (notificationlistToolbarTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root is cast a second time for the
      // private field.
      return new ActivityNotificationBellBinding((RelativeLayout) rootView,
          notificationListRecyclerView, notificationListing, notificationlistToolbar,
          notificationlistToolbarTitle, progressBar, stubError, txtNoData);
    }
    // Converts the failing numeric ID into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
