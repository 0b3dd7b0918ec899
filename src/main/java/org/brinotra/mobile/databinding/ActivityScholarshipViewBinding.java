/*
 * Wraps the view tree of the activity_scholarship_view layout, whose root must be a
 * RelativeLayout, and exposes each ID-bearing child as a typed, non-null final field. Control runs
 * one way: either inflate overload inflates the layout and hands the root to bind. bind looks up
 * every required ID in a fixed sequence and passes the results to the private constructor, which
 * only stores them. If any lookup returns null, bind throws a NullPointerException naming that ID.
 * A caller therefore gets either a fully populated binding or an exception, never a partial one.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.brinotra.mobile.R;

/**
 * Implements the androidx ViewBinding contract, whose single requirement is getRoot. Instances
 * come only from the static inflate and bind factories, because the constructor is private. The
 * object holds references to views and nothing else: no listeners, no data and no lifecycle state.
 * It stays valid only as long as the view tree it was built from is in use.
 */
public final class ActivityScholarshipViewBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout so that getRoot can return the narrower type. bind
   * casts the incoming View to RelativeLayout to fill this field, so a root of any other class
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned exactly once in the constructor. Each comes from a
   * successful findViewById in bind, so none can be null once a binding exists.
   */
  @NonNull
  public final LinearLayout applProcessOtherLl;

  @NonNull
  public final LinearLayout basicDetailLl;

  /**
   * Declared as a TextView rather than a Button, so callers attach click handling through the
   * general View listener methods. The same holds for btnShortlist, deadlineBtn and
   * highestAmountBtn.
   */
  @NonNull
  public final TextView btnApply;

  /**
   * The only field typed as a material FloatingActionButton. The layout must declare btn_qna as
   * that class or a subclass, or the typed lookup in bind fails on assignment.
   */
  @NonNull
  public final FloatingActionButton btnQna;

  @NonNull
  public final TextView btnShortlist;

  @NonNull
  public final CardView cardApplProcess;

  @NonNull
  public final CardView cardApplProcessDate;

  @NonNull
  public final CardView cardBasicDetails;

  @NonNull
  public final CardView cardEligibilityCrit;

  @NonNull
  public final CardView cardScholarshipDetails;

  @NonNull
  public final CardView cardScholarships;

  @NonNull
  public final CardView cardSelectionPro;

  @NonNull
  public final RelativeLayout collegeViewUpper;

  @NonNull
  public final CardView contactCard;

  @NonNull
  public final TextView contactHeading;

  /**
   * A CoordinatorLayout nested inside the RelativeLayout root rather than serving as the root
   * itself. Code that needs coordinator behaviour, such as anchoring views, must go through this
   * field and not through getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView deadlineBtn;

  @NonNull
  public final LinearLayout eMailLl;

  @NonNull
  public final TextView eMailTxt;

  @NonNull
  public final TextView eMailValue;

  @NonNull
  public final LinearLayout eligibleCriteriaLl;

  @NonNull
  public final TextView highestAmountBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout importantDateContainer;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final ImageView ivShortlist;

  @NonNull
  public final TextView labelApplProcess;

  @NonNull
  public final TextView labelEligibilityCrit;

  @NonNull
  public final TextView labelScholarShipDetails;

  @NonNull
  public final TextView labelSelectionPro;

  @NonNull
  public final TextView labelSimilarSchol;

  @NonNull
  public final LinearLayout llShortlist;

  @NonNull
  public final TextView name;

  /**
   * A NestedScrollView, which can hold only one direct child. Content sections are therefore
   * reached through the LinearLayout and CardView fields, not through this one.
   */
  @NonNull
  public final NestedScrollView nestedLayout;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final LinearLayout recyclerLl;

  @NonNull
  public final LinearLayout scholarshipDetailLl;

  @NonNull
  public final TextView scholarshipType;

  @NonNull
  public final LinearLayout selectionProcessLl;

  @NonNull
  public final ImageView share;

  @NonNull
  public final CardView similarColgHS;

  /**
   * Only the RecyclerView itself is looked up here. Nothing in this class sets an adapter or a
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView similarColleges;

  @NonNull
  public final TextView sponsoredBy;

  /**
   * Held as a ViewStub. bind succeeds only while the stub is still in the tree. After inflation
   * the stub is removed from its parent, so a later bind on the same tree would not find it under
   * this type.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final CardView tabCard;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final RelativeLayout tabRl;

  /**
   * The androidx.appcompat Toolbar, not the platform android.widget.Toolbar. Code that installs it
   * as an action bar must use the AppCompat API that accepts this class.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RelativeLayout toolBarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Like every other field, this must exist in the layout even when it is shown only in some
   * states. Removing the view or its ID from the XML makes bind throw on every call.
   */
  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView viewMoreAppl;

  @NonNull
  public final TextView viewMoreEligibility;

  @NonNull
  public final TextView viewMoreScholarship;

  @NonNull
  public final TextView viewMoreSelec;

  @NonNull
  public final LinearLayout websiteLl;

  @NonNull
  public final TextView websiteTxt;

  @NonNull
  public final TextView websiteValue;

  /**
   * Private, so bind is the only caller. The arguments are positional and many share the same
   * type, for example 29 TextViews. If the order of this parameter list changes without the
   * matching change in bind's call, the code still compiles but fields point at the wrong views.
   */
  private ActivityScholarshipViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout applProcessOtherLl, @NonNull LinearLayout basicDetailLl,
      @NonNull TextView btnApply, @NonNull FloatingActionButton btnQna,
      @NonNull TextView btnShortlist, @NonNull CardView cardApplProcess,
      @NonNull CardView cardApplProcessDate, @NonNull CardView cardBasicDetails,
      @NonNull CardView cardEligibilityCrit, @NonNull CardView cardScholarshipDetails,
      @NonNull CardView cardScholarships, @NonNull CardView cardSelectionPro,
      @NonNull RelativeLayout collegeViewUpper, @NonNull CardView contactCard,
      @NonNull TextView contactHeading, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView deadlineBtn, @NonNull LinearLayout eMailLl, @NonNull TextView eMailTxt,
      @NonNull TextView eMailValue, @NonNull LinearLayout eligibleCriteriaLl,
      @NonNull TextView highestAmountBtn, @NonNull ImageView icon,
      @NonNull LinearLayout importantDateContainer, @NonNull LinearLayout itemLL,
      @NonNull ImageView ivShortlist, @NonNull TextView labelApplProcess,
      @NonNull TextView labelEligibilityCrit, @NonNull TextView labelScholarShipDetails,
      @NonNull TextView labelSelectionPro, @NonNull TextView labelSimilarSchol,
      @NonNull LinearLayout llShortlist, @NonNull TextView name,
      @NonNull NestedScrollView nestedLayout, @NonNull LinearLayout phoneLl,
      @NonNull TextView phoneTxt, @NonNull TextView phoneValue, @NonNull LinearLayout recyclerLl,
      @NonNull LinearLayout scholarshipDetailLl, @NonNull TextView scholarshipType,
      @NonNull LinearLayout selectionProcessLl, @NonNull ImageView share,
      @NonNull CardView similarColgHS, @NonNull RecyclerView similarColleges,
      @NonNull TextView sponsoredBy, @NonNull ViewStub stubError, @NonNull CardView tabCard,
      @NonNull LinearLayout tabLayout, @NonNull RelativeLayout tabRl, @NonNull Toolbar toolBar,
      @NonNull RelativeLayout toolBarLayout, @NonNull TextView toolbarTitle,
      @NonNull TextView txtNoData, @NonNull TextView viewMoreAppl,
      @NonNull TextView viewMoreEligibility, @NonNull TextView viewMoreScholarship,
      @NonNull TextView viewMoreSelec, @NonNull LinearLayout websiteLl,
      @NonNull TextView websiteTxt, @NonNull TextView websiteValue) {
    // Plain field stores with no checks. The non-null guarantee rests entirely on bind's checks,
    // which run before this constructor is reached.
    this.rootView = rootView;
    this.applProcessOtherLl = applProcessOtherLl;
    this.basicDetailLl = basicDetailLl;
    this.btnApply = btnApply;
    this.btnQna = btnQna;
    this.btnShortlist = btnShortlist;
    this.cardApplProcess = cardApplProcess;
    this.cardApplProcessDate = cardApplProcessDate;
    this.cardBasicDetails = cardBasicDetails;
    this.cardEligibilityCrit = cardEligibilityCrit;
    this.cardScholarshipDetails = cardScholarshipDetails;
    this.cardScholarships = cardScholarships;
    this.cardSelectionPro = cardSelectionPro;
    this.collegeViewUpper = collegeViewUpper;
    this.contactCard = contactCard;
    this.contactHeading = contactHeading;
    this.coordinatorLayout = coordinatorLayout;
    this.deadlineBtn = deadlineBtn;
    this.eMailLl = eMailLl;
    this.eMailTxt = eMailTxt;
    this.eMailValue = eMailValue;
    this.eligibleCriteriaLl = eligibleCriteriaLl;
    this.highestAmountBtn = highestAmountBtn;
    this.icon = icon;
    this.importantDateContainer = importantDateContainer;
    this.itemLL = itemLL;
    this.ivShortlist = ivShortlist;
    this.labelApplProcess = labelApplProcess;
    this.labelEligibilityCrit = labelEligibilityCrit;
    this.labelScholarShipDetails = labelScholarShipDetails;
    this.labelSelectionPro = labelSelectionPro;
    this.labelSimilarSchol = labelSimilarSchol;
    this.llShortlist = llShortlist;
    this.name = name;
    this.nestedLayout = nestedLayout;
    this.phoneLl = phoneLl;
    this.phoneTxt = phoneTxt;
    this.phoneValue = phoneValue;
    this.recyclerLl = recyclerLl;
    this.scholarshipDetailLl = scholarshipDetailLl;
    this.scholarshipType = scholarshipType;
    this.selectionProcessLl = selectionProcessLl;
    this.share = share;
    this.similarColgHS = similarColgHS;
    this.similarColleges = similarColleges;
    this.sponsoredBy = sponsoredBy;
    this.stubError = stubError;
    this.tabCard = tabCard;
    this.tabLayout = tabLayout;
    this.tabRl = tabRl;
    this.toolBar = toolBar;
    this.toolBarLayout = toolBarLayout;
    this.toolbarTitle = toolbarTitle;
    this.txtNoData = txtNoData;
    this.viewMoreAppl = viewMoreAppl;
    this.viewMoreEligibility = viewMoreEligibility;
    this.viewMoreScholarship = viewMoreScholarship;
    this.viewMoreSelec = viewMoreSelec;
    this.websiteLl = websiteLl;
    this.websiteTxt = websiteTxt;
    this.websiteValue = websiteValue;
  }

  /**
   * A covariant override: ViewBinding declares View, and this returns RelativeLayout. It is the
   * object to pass to setContentView or to return from a fragment's view creation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater does not create
   * layout params for the root from its XML layout attributes. This suits setContentView, which
   * supplies its own parent.
   */
  @NonNull
  public static ActivityScholarshipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added by a direct
   * parent.addView call. With a null parent, that call throws a NullPointerException.
   */
  @NonNull
  public static ActivityScholarshipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when the caller wants attachment.
    // LayoutInflater returns the parent instead of the inflated view when it attaches. Attaching
    // manually afterwards keeps root pointing at the inflated RelativeLayout, which is what bind
    // needs. Passing parent still lets the inflater build layout params that match the parent's
    // type.
    View root = inflater.inflate(R.layout.activity_scholarship_view, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child, using the layout params already built during
      // inflation.
      parent.addView(root);
    }
    // Both inflate paths end here, so inflation and later binding follow exactly the same checks.
    return bind(root);
  }

  /**
   * Can be called on a tree that was already inflated elsewhere, such as one set by
   * setContentView. It does no inflating of its own. findViewById searches rootView and all of its
   * descendants and returns the first match. The lookups run in a fixed order, and the first one
   * that fails decides the error.
   */
  @NonNull
  public static ActivityScholarshipViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block used as an early exit. Any break skips the constructor call and drops to the
    // error path below the block. At that point, id still holds the resource ID of the lookup that
    // failed.
    missingId: {
      // Worked example: if applProcessOther_ll is present but basicDetail_ll is missing, the
      // second check breaks. id then equals R.id.basicDetail_ll, and the exception names that
      // entry. Reordering these blocks changes which ID is reported when several are missing.
      id = R.id.applProcessOther_ll;
      // findViewById is generic in its return type, so the cast happens on assignment. A view that
      // has this ID but is not a LinearLayout throws a ClassCastException here rather than being
      // treated as missing. Every later lookup follows the same pattern.
      LinearLayout applProcessOtherLl = rootView.findViewById(id);
      if (applProcessOtherLl == null) {
        break missingId;
      }

      id = R.id.basicDetail_ll;
      LinearLayout basicDetailLl = rootView.findViewById(id);
      if (basicDetailLl == null) {
        break missingId;
      }

      id = R.id.btnApply;
      TextView btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_qna;
      FloatingActionButton btnQna = rootView.findViewById(id);
      if (btnQna == null) {
        break missingId;
      }

      id = R.id.btnShortlist;
      TextView btnShortlist = rootView.findViewById(id);
      if (btnShortlist == null) {
        break missingId;
      }

      id = R.id.card_applProcess;
      CardView cardApplProcess = rootView.findViewById(id);
      if (cardApplProcess == null) {
        break missingId;
      }

      id = R.id.card_applProcessDate;
      CardView cardApplProcessDate = rootView.findViewById(id);
      if (cardApplProcessDate == null) {
        break missingId;
      }

      id = R.id.card_basicDetails;
      CardView cardBasicDetails = rootView.findViewById(id);
      if (cardBasicDetails == null) {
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

      id = R.id.card_scholarships;
      CardView cardScholarships = rootView.findViewById(id);
      if (cardScholarships == null) {
        break missingId;
      }

      id = R.id.card_selectionPro;
      CardView cardSelectionPro = rootView.findViewById(id);
      if (cardSelectionPro == null) {
        break missingId;
      }

      id = R.id.college_view_upper;
      RelativeLayout collegeViewUpper = rootView.findViewById(id);
      if (collegeViewUpper == null) {
        break missingId;
      }

      id = R.id.contactCard;
      CardView contactCard = rootView.findViewById(id);
      if (contactCard == null) {
        break missingId;
      }

      id = R.id.contactHeading;
      TextView contactHeading = rootView.findViewById(id);
      if (contactHeading == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.deadlineBtn;
      TextView deadlineBtn = rootView.findViewById(id);
      if (deadlineBtn == null) {
        break missingId;
      }

      id = R.id.eMail_ll;
      LinearLayout eMailLl = rootView.findViewById(id);
      if (eMailLl == null) {
        break missingId;
      }

      id = R.id.eMailTxt;
      TextView eMailTxt = rootView.findViewById(id);
      if (eMailTxt == null) {
        break missingId;
      }

      id = R.id.eMailValue;
      TextView eMailValue = rootView.findViewById(id);
      if (eMailValue == null) {
        break missingId;
      }

      id = R.id.eligibleCriteria_ll;
      LinearLayout eligibleCriteriaLl = rootView.findViewById(id);
      if (eligibleCriteriaLl == null) {
        break missingId;
      }

      id = R.id.highestAmountBtn;
      TextView highestAmountBtn = rootView.findViewById(id);
      if (highestAmountBtn == null) {
        break missingId;
      }

      // Looks up R.id.icon from this app's R class. If several descendants share the ID, the first
      // match in the tree's search order is bound.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.important_date_container;
      LinearLayout importantDateContainer = rootView.findViewById(id);
      if (importantDateContainer == null) {
        break missingId;
      }

      id = R.id.itemLL;
      LinearLayout itemLL = rootView.findViewById(id);
      if (itemLL == null) {
        break missingId;
      }

      id = R.id.iv_shortlist;
      ImageView ivShortlist = rootView.findViewById(id);
      if (ivShortlist == null) {
        break missingId;
      }

      id = R.id.label_applProcess;
      TextView labelApplProcess = rootView.findViewById(id);
      if (labelApplProcess == null) {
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

      id = R.id.label_selectionPro;
      TextView labelSelectionPro = rootView.findViewById(id);
      if (labelSelectionPro == null) {
        break missingId;
      }

      id = R.id.label_similarSchol;
      TextView labelSimilarSchol = rootView.findViewById(id);
      if (labelSimilarSchol == null) {
        break missingId;
      }

      id = R.id.ll_shortlist;
      LinearLayout llShortlist = rootView.findViewById(id);
      if (llShortlist == null) {
        break missingId;
      }

      // Like icon, this ID is searched across the whole tree. A duplicate ID nested deeper does
      // not cause a failure; the first match found is bound.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestedLayout;
      NestedScrollView nestedLayout = rootView.findViewById(id);
      if (nestedLayout == null) {
        break missingId;
      }

      id = R.id.phone_ll;
      LinearLayout phoneLl = rootView.findViewById(id);
      if (phoneLl == null) {
        break missingId;
      }

      id = R.id.phoneTxt;
      TextView phoneTxt = rootView.findViewById(id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.phoneValue;
      TextView phoneValue = rootView.findViewById(id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.recycler_ll;
      LinearLayout recyclerLl = rootView.findViewById(id);
      if (recyclerLl == null) {
        break missingId;
      }

      id = R.id.scholarshipDetail_ll;
      LinearLayout scholarshipDetailLl = rootView.findViewById(id);
      if (scholarshipDetailLl == null) {
        break missingId;
      }

      id = R.id.scholarshipType;
      TextView scholarshipType = rootView.findViewById(id);
      if (scholarshipType == null) {
        break missingId;
      }

      id = R.id.selectionProcess_ll;
      LinearLayout selectionProcessLl = rootView.findViewById(id);
      if (selectionProcessLl == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.similarColg_HS;
      CardView similarColgHS = rootView.findViewById(id);
      if (similarColgHS == null) {
        break missingId;
      }

      id = R.id.similarColleges;
      RecyclerView similarColleges = rootView.findViewById(id);
      if (similarColleges == null) {
        break missingId;
      }

      id = R.id.sponsoredBy;
      TextView sponsoredBy = rootView.findViewById(id);
      if (sponsoredBy == null) {
        break missingId;
      }

      // Typed as ViewStub, so the element with this ID must still be the stub itself when bind
      // runs. If a view of another class carries this ID instead, the assignment fails with a
      // ClassCastException.
      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.tabCard;
      CardView tabCard = rootView.findViewById(id);
      if (tabCard == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_rl;
      RelativeLayout tabRl = rootView.findViewById(id);
      if (tabRl == null) {
        break missingId;
      }

      // The assignment checks the found view against androidx.appcompat.widget.Toolbar. A layout
      // that declares the platform Toolbar class under this ID fails here.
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

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.viewMoreAppl;
      TextView viewMoreAppl = rootView.findViewById(id);
      if (viewMoreAppl == null) {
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

      id = R.id.viewMoreSelec;
      TextView viewMoreSelec = rootView.findViewById(id);
      if (viewMoreSelec == null) {
        break missingId;
      }

      id = R.id.website_ll;
      LinearLayout websiteLl = rootView.findViewById(id);
      if (websiteLl == null) {
        break missingId;
      }

      id = R.id.websiteTxt;
      TextView websiteTxt = rootView.findViewById(id);
      if (websiteTxt == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means every ID was found with a
      // compatible type.
      id = R.id.websiteValue;
      TextView websiteValue = rootView.findViewById(id);
      if (websiteValue == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout only after all lookups have passed. A tree whose children
      // are all present but whose root is another class still fails, with a ClassCastException
      // here. The argument order must mirror the constructor's parameter list.
      return new ActivityScholarshipViewBinding((RelativeLayout) rootView, applProcessOtherLl,
          basicDetailLl, btnApply, btnQna, btnShortlist, cardApplProcess, cardApplProcessDate,
          cardBasicDetails, cardEligibilityCrit, cardScholarshipDetails, cardScholarships,
          cardSelectionPro, collegeViewUpper, contactCard, contactHeading, coordinatorLayout,
          deadlineBtn, eMailLl, eMailTxt, eMailValue, eligibleCriteriaLl, highestAmountBtn, icon,
          importantDateContainer, itemLL, ivShortlist, labelApplProcess, labelEligibilityCrit,
          labelScholarShipDetails, labelSelectionPro, labelSimilarSchol, llShortlist, name,
          nestedLayout, phoneLl, phoneTxt, phoneValue, recyclerLl, scholarshipDetailLl,
          scholarshipType, selectionProcessLl, share, similarColgHS, similarColleges, sponsoredBy,
          stubError, tabCard, tabLayout, tabRl, toolBar, toolBarLayout, toolbarTitle, txtNoData,
          viewMoreAppl, viewMoreEligibility, viewMoreScholarship, viewMoreSelec, websiteLl,
          websiteTxt, websiteValue);
    }
    // Reached only through a break, so id is always the ID of a real lookup that returned null.
    // getResourceName turns the int into a readable package:type/entry name for the message. If
    // the ID cannot be resolved in rootView's resources, it throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with a descriptive message instead of returning null.
    // Callers therefore never receive a binding with missing views, and the failure appears at
    // bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
