/*
 * Wraps the views of the expert detail screen: an app bar with a thumbnail and toolbar, a
 * scrolling detail card, text fields for bio and expertise, four horizontal lines, and three
 * RecyclerViews for testimonials, recent chats and what the user will get. Either inflate method
 * builds the layout and gives its root to bind, which looks up twenty children in order. One more
 * field, expertParent, is not looked up but is the root itself. If any lookup returns null, bind
 * throws an exception naming that id; otherwise it builds an instance with every field non-null.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

/**
 * Fields are set once in the private constructor; since bind passes only found views, none of them
 * is null for the life of the instance.
 */
public final class ActivityExpertDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardDetail;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it instead of looking
   * up a child.
   */
  @NonNull
  public final CoordinatorLayout expertParent;

  /**
   * The four horizontal lines are typed as plain View, so bind only checks that they exist and
   * does not need any particular widget class.
   */
  @NonNull
  public final View horizontalLine1;

  @NonNull
  public final View horizontalLine2;

  @NonNull
  public final View horizontalLine3;

  @NonNull
  public final View horizontalLine4;

  @NonNull
  public final TextView recentChats;

  @NonNull
  public final RecyclerView recyclerTestimonials;

  @NonNull
  public final RecyclerView recyclerViewRecentChat;

  @NonNull
  public final RecyclerView recyclerViewWhatWillGet;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBio;

  @NonNull
  public final TextView txtBioValue;

  @NonNull
  public final TextView txtExpert;

  @NonNull
  public final TextView txtExpertValue;

  @NonNull
  public final TextView txtStartCounselling;

  @NonNull
  public final TextView txtTestimonials;

  @NonNull
  public final TextView txtWhatWillGet;

  /**
   * Called only from bind; the argument order must match the field list, since many parameters
   * share a type and a swap would still type-check.
   */
  private ActivityExpertDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView cardDetail,
      @NonNull CoordinatorLayout expertParent, @NonNull View horizontalLine1,
      @NonNull View horizontalLine2, @NonNull View horizontalLine3, @NonNull View horizontalLine4,
      @NonNull TextView recentChats, @NonNull RecyclerView recyclerTestimonials,
      @NonNull RecyclerView recyclerViewRecentChat, @NonNull RecyclerView recyclerViewWhatWillGet,
      @NonNull NestedScrollView scrollView, @NonNull ImageView thumbnail, @NonNull Toolbar toolbar,
      @NonNull TextView txtBio, @NonNull TextView txtBioValue, @NonNull TextView txtExpert,
      @NonNull TextView txtExpertValue, @NonNull TextView txtStartCounselling,
      @NonNull TextView txtTestimonials, @NonNull TextView txtWhatWillGet) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardDetail = cardDetail;
    this.expertParent = expertParent;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine3 = horizontalLine3;
    this.horizontalLine4 = horizontalLine4;
    this.recentChats = recentChats;
    this.recyclerTestimonials = recyclerTestimonials;
    this.recyclerViewRecentChat = recyclerViewRecentChat;
    this.recyclerViewWhatWillGet = recyclerViewWhatWillGet;
    this.scrollView = scrollView;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
    this.txtBio = txtBio;
    this.txtBioValue = txtBioValue;
    this.txtExpert = txtExpert;
    this.txtExpertValue = txtExpertValue;
    this.txtStartCounselling = txtStartCounselling;
    this.txtTestimonials = txtTestimonials;
    this.txtWhatWillGet = txtWhatWillGet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent-derived layout params; the caller must
    // attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so inflate always returns the layout root
    // itself and bind gets the same view whether or not it is attached below.
    View root = inflater.inflate(R.layout.activity_expert_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the code breaks out it still holds the id of
    // the view that was not found.
    int id;
    // The labeled block gives a single error path: any null lookup breaks out to it, and the
    // return inside runs only when all lookups succeed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_detail;
      CardView cardDetail = rootView.findViewById(id);
      if (cardDetail == null) {
        break missingId;
      }

      // This cast is not guarded by an id check and does not update id; if the root is not a
      // CoordinatorLayout, bind throws ClassCastException here, before any later lookup.
      CoordinatorLayout expertParent = (CoordinatorLayout) rootView;

      // The lookups run in field order, so if two views are missing, the one checked first is the
      // one reported.
      id = R.id.horizontal_line_1;
      View horizontalLine1 = rootView.findViewById(id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.horizontal_line_2;
      View horizontalLine2 = rootView.findViewById(id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.id.horizontal_line_3;
      View horizontalLine3 = rootView.findViewById(id);
      if (horizontalLine3 == null) {
        break missingId;
      }

      id = R.id.horizontal_line_4;
      View horizontalLine4 = rootView.findViewById(id);
      if (horizontalLine4 == null) {
        break missingId;
      }

      id = R.id.recent_chats;
      TextView recentChats = rootView.findViewById(id);
      if (recentChats == null) {
        break missingId;
      }

      id = R.id.recycler_testimonials;
      RecyclerView recyclerTestimonials = rootView.findViewById(id);
      if (recyclerTestimonials == null) {
        break missingId;
      }

      id = R.id.recycler_view_recent_chat;
      RecyclerView recyclerViewRecentChat = rootView.findViewById(id);
      if (recyclerViewRecentChat == null) {
        break missingId;
      }

      id = R.id.recycler_view_what_will_get;
      RecyclerView recyclerViewWhatWillGet = rootView.findViewById(id);
      if (recyclerViewWhatWillGet == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_bio;
      TextView txtBio = rootView.findViewById(id);
      if (txtBio == null) {
        break missingId;
      }

      id = R.id.txt_bio_value;
      TextView txtBioValue = rootView.findViewById(id);
      if (txtBioValue == null) {
        break missingId;
      }

      id = R.id.txt_expert;
      TextView txtExpert = rootView.findViewById(id);
      if (txtExpert == null) {
        break missingId;
      }

      id = R.id.txt_expert_value;
      TextView txtExpertValue = rootView.findViewById(id);
      if (txtExpertValue == null) {
        break missingId;
      }

      id = R.id.txt_start_counselling;
      TextView txtStartCounselling = rootView.findViewById(id);
      if (txtStartCounselling == null) {
        break missingId;
      }

      id = R.id.txt_testimonials;
      TextView txtTestimonials = rootView.findViewById(id);
      if (txtTestimonials == null) {
        break missingId;
      }

      id = R.id.txt_what_will_get;
      TextView txtWhatWillGet = rootView.findViewById(id);
      if (txtWhatWillGet == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through expertParent, as a field, so getRoot()
      // and expertParent return the same view.
      return new ActivityExpertDetailBinding((CoordinatorLayout) rootView, appBar, cardDetail,
          expertParent, horizontalLine1, horizontalLine2, horizontalLine3, horizontalLine4,
          recentChats, recyclerTestimonials, recyclerViewRecentChat, recyclerViewWhatWillGet,
          scrollView, thumbnail, toolbar, txtBio, txtBioValue, txtExpert, txtExpertValue,
          txtStartCounselling, txtTestimonials, txtWhatWillGet);
    }
    // For example, if every view through txt_bio is found but txt_bio_value is not, id still holds
    // R.id.txt_bio_value, and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
