/*
 * Binds the views of the scholarship popup layout to typed final fields, so callers can work with
 * them without repeated lookups. The layout has three CardView sections, each bound with its label
 * TextView, its LinearLayout container and its view-more TextView, plus a toolbar, a scroll
 * container and an error ViewStub. inflate builds R.layout.activity_scholarship_popup_view and
 * hands the tree to bind; bind can also be called on a tree that is already inflated. bind
 * resolves all nineteen public views by id and throws on the first one that is absent, so a
 * returned binding never holds a null view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityScholarshipPopupViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to RelativeLayout
   * before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout additionalInfoLl;

  /**
   * One of three parallel CardView sections; each card's label, container and view-more TextView
   * are separate fields, and code that adds a section must add all four to the constructor and to
   * bind.
   */
  @NonNull
  public final CardView cardAdditionalInfo;

  @NonNull
  public final CardView cardEligibilityCrit;

  @NonNull
  public final CardView cardScholarshipDetails;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout eligibleCriteriaLl;

  @NonNull
  public final TextView labelAdditionalInfo;

  @NonNull
  public final TextView labelEligibilityCrit;

  @NonNull
  public final TextView labelScholarShipDetails;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedLayout;

  @NonNull
  public final LinearLayout scholarshipDetailLl;

  /**
   * Holds the ViewStub as found at bind time; once inflated, a ViewStub removes itself from its
   * parent, so this reference then points outside the tree.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RelativeLayout toolBarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView viewMoreAdditionalInfo;

  @NonNull
  public final TextView viewMoreEligibility;

  @NonNull
  public final TextView viewMoreScholarship;

  /**
   * Private, so bind is the only creator, and it passes the constructor only views it has already
   * checked for null.
   */
  private ActivityScholarshipPopupViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout additionalInfoLl, @NonNull CardView cardAdditionalInfo,
      @NonNull CardView cardEligibilityCrit, @NonNull CardView cardScholarshipDetails,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout eligibleCriteriaLl,
      @NonNull TextView labelAdditionalInfo, @NonNull TextView labelEligibilityCrit,
      @NonNull TextView labelScholarShipDetails, @NonNull LinearLayout mainLayout,
      @NonNull NestedScrollView nestedLayout, @NonNull LinearLayout scholarshipDetailLl,
      @NonNull ViewStub stubError, @NonNull Toolbar toolBar,
      @NonNull RelativeLayout toolBarLayout, @NonNull TextView toolbarTitle,
      @NonNull TextView viewMoreAdditionalInfo, @NonNull TextView viewMoreEligibility,
      @NonNull TextView viewMoreScholarship) {
    this.rootView = rootView;
    this.additionalInfoLl = additionalInfoLl;
    this.cardAdditionalInfo = cardAdditionalInfo;
    this.cardEligibilityCrit = cardEligibilityCrit;
    this.cardScholarshipDetails = cardScholarshipDetails;
    this.coordinatorLayout = coordinatorLayout;
    this.eligibleCriteriaLl = eligibleCriteriaLl;
    this.labelAdditionalInfo = labelAdditionalInfo;
    this.labelEligibilityCrit = labelEligibilityCrit;
    this.labelScholarShipDetails = labelScholarShipDetails;
    this.mainLayout = mainLayout;
    this.nestedLayout = nestedLayout;
    this.scholarshipDetailLl = scholarshipDetailLl;
    this.stubError = stubError;
    this.toolBar = toolBar;
    this.toolBarLayout = toolBarLayout;
    this.toolbarTitle = toolbarTitle;
    this.viewMoreAdditionalInfo = viewMoreAdditionalInfo;
    this.viewMoreEligibility = viewMoreEligibility;
    this.viewMoreScholarship = viewMoreScholarship;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScholarshipPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScholarshipPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent;
    // when attachToParent is set, the root is added below, and bind still receives the layout
    // root.
    View root = inflater.inflate(R.layout.activity_scholarship_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScholarshipPopupViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Nineteen lookups in field order, each setting id before it searches. For example, if the
    // first six views are found but label_additionalInfo is not, the break leaves id at
    // R.id.label_additionalInfo, and the message below names it. A lookup moved without its id
    // assignment would report the wrong view.
    missingId: {
      id = R.id.additionalInfo_ll;
      LinearLayout additionalInfoLl = rootView.findViewById(id);
      if (additionalInfoLl == null) {
        break missingId;
      }

      id = R.id.card_additionalInfo;
      CardView cardAdditionalInfo = rootView.findViewById(id);
      if (cardAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.card_eligibilityCrit;
      CardView cardEligibilityCrit = rootView.findViewById(id);
      if (cardEligibilityCrit == null) {
        break missingId;
      }

      id = R.id.card_scholarshipDetails;
      CardView cardScholarshipDetails = rootView.findViewById(id);
      if (cardScholarshipDetails == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.eligibleCriteria_ll;
      LinearLayout eligibleCriteriaLl = rootView.findViewById(id);
      if (eligibleCriteriaLl == null) {
        break missingId;
      }

      id = R.id.label_additionalInfo;
      TextView labelAdditionalInfo = rootView.findViewById(id);
      if (labelAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.label_eligibilityCrit;
      TextView labelEligibilityCrit = rootView.findViewById(id);
      if (labelEligibilityCrit == null) {
        break missingId;
      }

      id = R.id.label_scholarShipDetails;
      TextView labelScholarShipDetails = rootView.findViewById(id);
      if (labelScholarShipDetails == null) {
        break missingId;
      }

      // findViewById also checks the root itself, so a root carrying one of these ids would
      // satisfy that lookup.
      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nestedLayout;
      NestedScrollView nestedLayout = rootView.findViewById(id);
      if (nestedLayout == null) {
        break missingId;
      }

      id = R.id.scholarshipDetail_ll;
      LinearLayout scholarshipDetailLl = rootView.findViewById(id);
      if (scholarshipDetailLl == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      RelativeLayout toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewMoreAdditionalInfo;
      TextView viewMoreAdditionalInfo = rootView.findViewById(id);
      if (viewMoreAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.viewMoreEligibility;
      TextView viewMoreEligibility = rootView.findViewById(id);
      if (viewMoreEligibility == null) {
        break missingId;
      }

      id = R.id.viewMoreScholarship;
      TextView viewMoreScholarship = rootView.findViewById(id);
      if (viewMoreScholarship == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the layout root to be
      // a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityScholarshipPopupViewBinding((RelativeLayout) rootView, additionalInfoLl,
          cardAdditionalInfo, cardEligibilityCrit, cardScholarshipDetails, coordinatorLayout,
          eligibleCriteriaLl, labelAdditionalInfo, labelEligibilityCrit, labelScholarShipDetails,
          mainLayout, nestedLayout, scholarshipDetailLl, stubError, toolBar, toolBarLayout,
          toolbarTitle, viewMoreAdditionalInfo, viewMoreEligibility, viewMoreScholarship);
    }
    // getResourceName converts the id of the first missing view into its resource name, so the
    // exception reports which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
