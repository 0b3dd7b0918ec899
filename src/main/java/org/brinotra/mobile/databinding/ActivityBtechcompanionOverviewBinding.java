/*
 * Holds typed references to the views of the activity_btechcompanion_overview layout so callers
 * avoid repeated lookups. Either inflate overload builds the layout and hands it to bind. bind
 * finds each required view by ID under the root, stops at the first absent one and throws, and
 * otherwise passes them all to the private constructor. Fields are final and set once, so a
 * binding always reflects the hierarchy it was bound to.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.brinotra.mobile.R;
import org.brinotra.mobile.widgets.NonScrollExpandableListView;

public final class ActivityBtechcompanionOverviewBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, returned by getRoot(); it is the same object stored in
   * listContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final CardView cardTools;

  @NonNull
  public final EditText etPostQuery;

  @NonNull
  public final NonScrollExpandableListView expFaqs;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imageCompanionLogo;

  /**
   * Not looked up by ID: bind fills it with the root view cast to RelativeLayout, so it always
   * equals getRoot().
   */
  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RecyclerView recyclerProduct;

  @NonNull
  public final RecyclerView recyclerTools;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Points at the stub found at bind time; the field is final, so once the stub is inflated and
   * replaced in the hierarchy, this still refers to the stub and not to the inflated view.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView textViewFaqs;

  @NonNull
  public final TextView textViewLandingpageTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvContactHeader;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvFooter1;

  @NonNull
  public final TextView tvFooter2;

  @NonNull
  public final TextView txtSubTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind has already null-checked every
   * argument.
   */
  private ActivityBtechcompanionOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnContact,
      @NonNull CardView cardTools, @NonNull EditText etPostQuery,
      @NonNull NonScrollExpandableListView expFaqs, @NonNull LinearLayout header,
      @NonNull ImageView imageCompanionLogo, @NonNull RelativeLayout listContainer,
      @NonNull LinearLayout llFooter, @NonNull RecyclerView recyclerProduct,
      @NonNull RecyclerView recyclerTools, @NonNull NestedScrollView scroll,
      @NonNull ViewStub stubError, @NonNull TextView textViewFaqs,
      @NonNull TextView textViewLandingpageTitle, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvContactHeader,
      @NonNull TextView tvContactInfo, @NonNull TextView tvFooter, @NonNull TextView tvFooter1,
      @NonNull TextView tvFooter2, @NonNull TextView txtSubTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnContact = btnContact;
    this.cardTools = cardTools;
    this.etPostQuery = etPostQuery;
    this.expFaqs = expFaqs;
    this.header = header;
    this.imageCompanionLogo = imageCompanionLogo;
    this.listContainer = listContainer;
    this.llFooter = llFooter;
    this.recyclerProduct = recyclerProduct;
    this.recyclerTools = recyclerTools;
    this.scroll = scroll;
    this.stubError = stubError;
    this.textViewFaqs = textViewFaqs;
    this.textViewLandingpageTitle = textViewLandingpageTitle;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvContactHeader = tvContactHeader;
    this.tvContactInfo = tvContactInfo;
    this.tvFooter = tvFooter;
    this.tvFooter1 = tvFooter1;
    this.tvFooter2 = tvFooter2;
    this.txtSubTitle = txtSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtechcompanionOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root from the container type,
    // so the root's layout attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtechcompanionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's LayoutParams
    // from the parent while deferring the attach; addView below does the attach and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_btechcompanion_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtechcompanionOverviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // The labeled block is the only path to the throw: a failed lookup breaks out with id still
    // set to the absent view, while success returns from inside. For example, if tv_footer1 were
    // absent, all earlier lookups pass, id becomes R.id.tv_footer1, the break runs, and the
    // message names that ID.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches the root and its descendants and casts to the local variable's type,
      // so a view of another class under this ID fails with ClassCastException rather than
      // returning null.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      TextView btnContact = rootView.findViewById(id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.card_tools;
      CardView cardTools = rootView.findViewById(id);
      if (cardTools == null) {
        break missingId;
      }

      id = R.id.et_post_query;
      EditText etPostQuery = rootView.findViewById(id);
      if (etPostQuery == null) {
        break missingId;
      }

      id = R.id.exp_faqs;
      NonScrollExpandableListView expFaqs = rootView.findViewById(id);
      if (expFaqs == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_companion_logo;
      ImageView imageCompanionLogo = rootView.findViewById(id);
      if (imageCompanionLogo == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up; a root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining lookups run.
      RelativeLayout listContainer = (RelativeLayout) rootView;

      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.recycler_product;
      RecyclerView recyclerProduct = rootView.findViewById(id);
      if (recyclerProduct == null) {
        break missingId;
      }

      id = R.id.recycler_tools;
      RecyclerView recyclerTools = rootView.findViewById(id);
      if (recyclerTools == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.textView_faqs;
      TextView textViewFaqs = rootView.findViewById(id);
      if (textViewFaqs == null) {
        break missingId;
      }

      id = R.id.textView_landingpage_title;
      TextView textViewLandingpageTitle = rootView.findViewById(id);
      if (textViewLandingpageTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_contact_header;
      TextView tvContactHeader = rootView.findViewById(id);
      if (tvContactHeader == null) {
        break missingId;
      }

      id = R.id.tv_contact_info;
      TextView tvContactInfo = rootView.findViewById(id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = rootView.findViewById(id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_footer1;
      TextView tvFooter1 = rootView.findViewById(id);
      if (tvFooter1 == null) {
        break missingId;
      }

      id = R.id.tv_footer2;
      TextView tvFooter2 = rootView.findViewById(id);
      if (tvFooter2 == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = rootView.findViewById(id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // The same cast supplies rootView, and at this point every argument is non-null.
      return new ActivityBtechcompanionOverviewBinding((RelativeLayout) rootView, appBarLayout,
          btnContact, cardTools, etPostQuery, expFaqs, header, imageCompanionLogo, listContainer,
          llFooter, recyclerProduct, recyclerTools, scroll, stubError, textViewFaqs,
          textViewLandingpageTitle, toolbar, toolbarLayout, tvContactHeader, tvContactInfo,
          tvFooter, tvFooter1, tvFooter2, txtSubTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message shows an entry such
    // as stub_error rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout lacking a required view fails at bind time
    // with that view's name, instead of later at some field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
