/*
 * Holds typed references to the views of the ebook detail page: app bar, toolbar,
 * download/read/delete controls, progress bar and an error `ViewStub`. `inflate` creates the tree
 * from `R.layout.layout_activity_ebook_detail_page` and always ends in `bind`. `bind` looks up
 * eleven required views by ID in a fixed order. It either returns a fully populated object or
 * throws on the first absent view. Every field is final, so a binding reflects the tree exactly as
 * it was when `bind` ran.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class LayoutActivityEbookDetailPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout buttonCancel;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final TextView buttonDownload;

  @NonNull
  public final TextView buttonRead;

  @NonNull
  public final RelativeLayout containerDownloadView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout layoutReadDelete;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbar;

  private LayoutActivityEbookDetailPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout buttonCancel,
      @NonNull ImageView buttonDelete, @NonNull TextView buttonDownload,
      @NonNull TextView buttonRead, @NonNull RelativeLayout containerDownloadView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout layoutReadDelete,
      @NonNull ProgressBar progress, @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.buttonDownload = buttonDownload;
    this.buttonRead = buttonRead;
    this.containerDownloadView = containerDownloadView;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutReadDelete = layoutReadDelete;
    this.progress = progress;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityEbookDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent-derived layout params, so
    // adding `getRoot()` somewhere is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityEbookDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the explicit `addView` below does. This is why
    // `attachToParent` true with a null parent fails at `addView`.
    View root = inflater.inflate(R.layout.layout_activity_ebook_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityEbookDetailPageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The label gives every lookup one shared failure exit. Order matters only for which missing
    // view gets reported. If both `button_read` and `toolbar` are absent, the error names
    // `button_read`, because it is checked first and the loop stops there.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      FrameLayout buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_delete;
      ImageView buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_download;
      TextView buttonDownload = rootView.findViewById(id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.button_read;
      TextView buttonRead = rootView.findViewById(id);
      if (buttonRead == null) {
        break missingId;
      }

      id = R.id.container_download_view;
      RelativeLayout containerDownloadView = rootView.findViewById(id);
      if (containerDownloadView == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.layout_read_delete;
      LinearLayout layoutReadDelete = rootView.findViewById(id);
      if (layoutReadDelete == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // A `ViewStub` removes itself from its parent once inflated. `bind` therefore has to run
      // while the stub is still in the tree, or this lookup can come back null and end in the
      // exception below.
      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to `RelativeLayout`, so the layout's top element must be one. Otherwise
      // `ClassCastException` is thrown even when all eleven views were found.
      return new LayoutActivityEbookDetailPageBinding((RelativeLayout) rootView, appBar,
          buttonCancel, buttonDelete, buttonDownload, buttonRead, containerDownloadView,
          coordinatorLayout, layoutReadDelete, progress, stubErrorLayout, toolbar);
    }
    // Reached only through a break, so `id` always holds the ID whose lookup returned null.
    // `getResourceName` turns it into a readable `package:id/name` string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
