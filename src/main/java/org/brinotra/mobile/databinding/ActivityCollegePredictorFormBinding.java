/*
 * Binds the activity_college_predictor_form layout, whose root must be a CoordinatorLayout, to
 * fifteen typed view references. inflate creates the tree from that layout and passes it to bind.
 * bind looks up the fifteen ids in order and stops at the first one that is missing, throwing an
 * exception that names its resource. Every field is final and set once in the private constructor,
 * so a returned binding holds all the views and never looks them up again.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityCollegePredictorFormBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from the view passed to bind rather than from an id lookup.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnPredict;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Found by id, unlike rootView. Since findViewById also checks the root itself, the two fields
   * are the same view only when the root carries the coordinator_layout id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout llRankUsage;

  /**
   * Keeps referring to the stub after it is inflated; the inflated view must be taken from the
   * stub's inflate result.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView tvResetLimit;

  @NonNull
  public final TextView txtActualPrice;

  @NonNull
  public final TextView txtHead;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtOfferPrice;

  @NonNull
  public final TextView txtRemainingUsages;

  /**
   * Private, so bind, which passes only views it has checked for null, is the only way to create
   * an instance.
   */
  private ActivityCollegePredictorFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnPredict, @NonNull LinearLayout containerLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout layoutControl,
      @NonNull LinearLayout layoutPrice, @NonNull LinearLayout llRankUsage,
      @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolBar, @NonNull TextView toolBarTitle,
      @NonNull TextView tvResetLimit, @NonNull TextView txtActualPrice, @NonNull TextView txtHead,
      @NonNull TextView txtHeading, @NonNull TextView txtOfferPrice,
      @NonNull TextView txtRemainingUsages) {
    this.rootView = rootView;
    this.btnPredict = btnPredict;
    this.containerLayout = containerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutControl = layoutControl;
    this.layoutPrice = layoutPrice;
    this.llRankUsage = llRankUsage;
    this.stubErrorLayout = stubErrorLayout;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvResetLimit = tvResetLimit;
    this.txtActualPrice = txtActualPrice;
    this.txtHead = txtHead;
    this.txtHeading = txtHeading;
    this.txtOfferPrice = txtOfferPrice;
    this.txtRemainingUsages = txtRemainingUsages;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegePredictorFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegePredictorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching happens in the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_college_predictor_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCollegePredictorFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed.
    // Because the order is fixed, only the first missing view in the sequence is ever reported.
    missingId: {
      id = R.id.btnPredict;
      // A view found under this id but of another class fails the cast with a ClassCastException
      // rather than reaching the missing-view exception.
      Button btnPredict = (Button) rootView.findViewById(id);
      if (btnPredict == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = (LinearLayout) rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.layout_control;
      LinearLayout layoutControl = (LinearLayout) rootView.findViewById(id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = (LinearLayout) rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.ll_rank_usage;
      LinearLayout llRankUsage = (LinearLayout) rootView.findViewById(id);
      if (llRankUsage == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      // Succeeds only while the stub is still in the tree. An inflated ViewStub removes itself
      // from its parent, so binding a tree whose stub was already inflated cannot find it here.
      ViewStub stubErrorLayout = (ViewStub) rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = (TextView) rootView.findViewById(id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset_limit;
      TextView tvResetLimit = (TextView) rootView.findViewById(id);
      if (tvResetLimit == null) {
        break missingId;
      }

      id = R.id.txtActualPrice;
      TextView txtActualPrice = (TextView) rootView.findViewById(id);
      if (txtActualPrice == null) {
        break missingId;
      }

      id = R.id.txtHead;
      TextView txtHead = (TextView) rootView.findViewById(id);
      if (txtHead == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = (TextView) rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtOfferPrice;
      TextView txtOfferPrice = (TextView) rootView.findViewById(id);
      if (txtOfferPrice == null) {
        break missingId;
      }

      id = R.id.txtRemainingUsages;
      TextView txtRemainingUsages = (TextView) rootView.findViewById(id);
      if (txtRemainingUsages == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all fifteen lookups, so a root of
      // another type surfaces as a ClassCastException only once every id has been found.
      return new ActivityCollegePredictorFormBinding((CoordinatorLayout) rootView, btnPredict,
          containerLayout, coordinatorLayout, layoutControl, layoutPrice, llRankUsage,
          stubErrorLayout, toolBar, toolBarTitle, tvResetLimit, txtActualPrice, txtHead, txtHeading,
          txtOfferPrice, txtRemainingUsages);
    }
    // The name has the full package:type/name form, for example ending in id/tv_reset_limit when
    // that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
