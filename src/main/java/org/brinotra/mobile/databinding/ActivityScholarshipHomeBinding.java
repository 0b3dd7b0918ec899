/*
 * Holds typed references to the views of the activity_scholarship_home layout, the twelve listed
 * fields plus the root that getRoot returns. The inflate methods produce the view tree and call
 * bind, and bind also accepts a tree that a caller inflated separately. bind resolves eleven of
 * the fields by ID in declaration order and takes scholarshipHomeContainer as the root itself. A
 * constructor call follows only when every lookup succeeds, so each public field is non-null. A
 * failure throws a NullPointerException naming the first ID that was absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityScholarshipHomeBinding implements ViewBinding {
  /**
   * This is the view getRoot hands out, the same object bind passes for scholarshipHomeContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardScholarship;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout imgAllScholarship;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView myShortListButton;

  @NonNull
  public final RelativeLayout scholarshipHomeContainer;

  @NonNull
  public final ViewStub stubError;

  /**
   * This is a different view from toolbar below, found under its own ID. Both must exist for bind
   * to succeed.
   */
  @NonNull
  public final RelativeLayout toolBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtAllScholarship;

  @NonNull
  public final TextView txtAllScholarshipBottom;

  private ActivityScholarshipHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardScholarship, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout imgAllScholarship, @NonNull LinearLayout mainLayout,
      @NonNull ImageView myShortListButton, @NonNull RelativeLayout scholarshipHomeContainer,
      @NonNull ViewStub stubError, @NonNull RelativeLayout toolBarLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView txtAllScholarship,
      @NonNull TextView txtAllScholarshipBottom) {
    this.rootView = rootView;
    this.cardScholarship = cardScholarship;
    this.coordinatorLayout = coordinatorLayout;
    this.imgAllScholarship = imgAllScholarship;
    this.mainLayout = mainLayout;
    this.myShortListButton = myShortListButton;
    this.scholarshipHomeContainer = scholarshipHomeContainer;
    this.stubError = stubError;
    this.toolBarLayout = toolBarLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtAllScholarship = txtAllScholarship;
    this.txtAllScholarshipBottom = txtAllScholarshipBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScholarshipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root receives no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScholarshipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root instead of the parent, and parent
    // serves only for layout params. When attachToParent is true, addView adds the root, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.activity_scholarship_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScholarshipHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes the searched ID to id before calling findViewById. Breaking from this
    // block thus leaves id on the missing view, and the remaining lookups are skipped. For
    // example, if mainLayout is absent, card_scholarship, coordinatorLayout and imgAllScholarship
    // were already found, and id ends on R.id.mainLayout.
    missingId: {
      id = R.id.card_scholarship;
      CardView cardScholarship = rootView.findViewById(id);
      if (cardScholarship == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.imgAllScholarship;
      LinearLayout imgAllScholarship = rootView.findViewById(id);
      if (imgAllScholarship == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.myShortListButton;
      ImageView myShortListButton = rootView.findViewById(id);
      if (myShortListButton == null) {
        break missingId;
      }

      // This view comes from the root, not from a search. If the root is not a RelativeLayout,
      // this cast throws ClassCastException after the first five lookups have succeeded.
      RelativeLayout scholarshipHomeContainer = (RelativeLayout) rootView;

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      RelativeLayout toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtAllScholarship;
      TextView txtAllScholarship = rootView.findViewById(id);
      if (txtAllScholarship == null) {
        break missingId;
      }

      // This is a separate view from txtAllScholarship, and both IDs must resolve.
      id = R.id.txtAllScholarshipBottom;
      TextView txtAllScholarshipBottom = rootView.findViewById(id);
      if (txtAllScholarshipBottom == null) {
        break missingId;
      }

      return new ActivityScholarshipHomeBinding((RelativeLayout) rootView, cardScholarship,
          coordinatorLayout, imgAllScholarship, mainLayout, myShortListButton,
          scholarshipHomeContainer, stubError, toolBarLayout, toolbar, toolbarTitle,
          txtAllScholarship, txtAllScholarshipBottom);
    }
    // Only a break reaches this line. The numeric ID is turned into its package:id/name form so
    // that the exception text shows which layout entry was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
