/*
 * Binds a layout whose root is a RelativeLayout and exposes thirteen typed, non-null fields
 * covering a floating action button, a CoordinatorLayout, a progress bar, a bottom container, an
 * error ViewStub, toolbar views and several text views. Either inflate overload inflates
 * R.layout.layout_activity_qn_afeed and passes the root to bind. bind checks twelve ids in a fixed
 * order, throws NullPointerException at the first one absent, and otherwise passes every reference
 * to the private constructor. The thirteenth field, parent, is not looked up but is the root
 * itself.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.brinotra.mobile.R;

public final class LayoutActivityQnAfeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Material Components FloatingActionButton; bind's lookup assigns whatever view carries
   * btn_qna to this type, so the layout must declare that class or a subclass of it.
   */
  @NonNull
  public final FloatingActionButton btnQna;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar feedsProgressBar;

  @NonNull
  public final LinearLayout layoutBottomView;

  /**
   * Same object as rootView, obtained by casting the root. In the three-argument inflate, parent
   * means the container argument, not this field.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * Typed as plain View, so bind accepts any view class under shadow_view and checks only that the
   * id is present.
   */
  @NonNull
  public final View shadowView;

  /**
   * A ViewStub placeholder; once inflated it is replaced in the hierarchy, and this field then
   * refers to a detached stub.
   */
  @NonNull
  public final ViewStub stubQnaError;

  @NonNull
  public final TextView textViewAskQuest;

  @NonNull
  public final TextView textViewQnaFeed;

  @NonNull
  public final TextView textViewYou;

  @NonNull
  public final Toolbar toolbarQNa;

  @NonNull
  public final TextView toolbarTitleQna;

  @NonNull
  public final LinearLayout toolbarlayout;

  /**
   * Stores references only and performs no checks, relying on bind having rejected every null
   * beforehand.
   */
  private LayoutActivityQnAfeedBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnQna, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ProgressBar feedsProgressBar, @NonNull LinearLayout layoutBottomView,
      @NonNull RelativeLayout parent, @NonNull View shadowView, @NonNull ViewStub stubQnaError,
      @NonNull TextView textViewAskQuest, @NonNull TextView textViewQnaFeed,
      @NonNull TextView textViewYou, @NonNull Toolbar toolbarQNa, @NonNull TextView toolbarTitleQna,
      @NonNull LinearLayout toolbarlayout) {
    this.rootView = rootView;
    this.btnQna = btnQna;
    this.coordinatorLayout = coordinatorLayout;
    this.feedsProgressBar = feedsProgressBar;
    this.layoutBottomView = layoutBottomView;
    this.parent = parent;
    this.shadowView = shadowView;
    this.stubQnaError = stubQnaError;
    this.textViewAskQuest = textViewAskQuest;
    this.textViewQnaFeed = textViewQnaFeed;
    this.textViewYou = textViewYou;
    this.toolbarQNa = toolbarQNa;
    this.toolbarTitleQna = toolbarTitleQna;
    this.toolbarlayout = toolbarlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityQnAfeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is dereferenced
   * for addView.
   */
  @NonNull
  public static LayoutActivityQnAfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view rather than the container, which the
    // RelativeLayout casts in bind rely on; the container still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_activity_qn_afeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityQnAfeedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run from btn_qna through toolbarlayout, so with both feeds_progress_bar and
    // toolbarlayout absent the message names feeds_progress_bar, the earlier of the two.
    missingId: {
      id = R.id.btn_qna;
      FloatingActionButton btnQna = rootView.findViewById(id);
      if (btnQna == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.feeds_progress_bar;
      ProgressBar feedsProgressBar = rootView.findViewById(id);
      if (feedsProgressBar == null) {
        break missingId;
      }

      id = R.id.layout_bottom_view;
      LinearLayout layoutBottomView = rootView.findViewById(id);
      if (layoutBottomView == null) {
        break missingId;
      }

      // This cast runs after four lookups and before the remaining eight, so a non-RelativeLayout
      // root fails here with ClassCastException rather than with a missing-id message.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.shadow_view;
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.stub_qna_error;
      ViewStub stubQnaError = rootView.findViewById(id);
      if (stubQnaError == null) {
        break missingId;
      }

      id = R.id.textView_ask_quest;
      TextView textViewAskQuest = rootView.findViewById(id);
      if (textViewAskQuest == null) {
        break missingId;
      }

      id = R.id.textView_qna_feed;
      TextView textViewQnaFeed = rootView.findViewById(id);
      if (textViewQnaFeed == null) {
        break missingId;
      }

      id = R.id.textView_you;
      TextView textViewYou = rootView.findViewById(id);
      if (textViewYou == null) {
        break missingId;
      }

      id = R.id.toolbar_qNa;
      Toolbar toolbarQNa = rootView.findViewById(id);
      if (toolbarQNa == null) {
        break missingId;
      }

      id = R.id.toolbarTitle_qna;
      TextView toolbarTitleQna = rootView.findViewById(id);
      if (toolbarTitleQna == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      LinearLayout toolbarlayout = rootView.findViewById(id);
      if (toolbarlayout == null) {
        break missingId;
      }

      return new LayoutActivityQnAfeedBinding((RelativeLayout) rootView, btnQna, coordinatorLayout,
          feedsProgressBar, layoutBottomView, parent, shadowView, stubQnaError, textViewAskQuest,
          textViewQnaFeed, textViewYou, toolbarQNa, toolbarTitleQna, toolbarlayout);
    }
    // The id left in id is resolved to a readable resource name; it is only the first absent view,
    // so later absent views show up one at a time on later attempts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
