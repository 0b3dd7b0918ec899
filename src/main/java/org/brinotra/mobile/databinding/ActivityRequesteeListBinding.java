/*
 * Binds the activity_requestee_list layout, holding typed references to its ten named views plus
 * the root, which getRoot returns. Callers get an instance from inflate, which inflates the layout
 * and then calls bind, or by passing an inflated view to bind. bind checks each ID in turn and
 * builds the object only after all of them resolve, so every public field is non-null once the
 * object exists. A missing view ends in a NullPointerException carrying the resource name of the
 * first absent ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityRequesteeListBinding implements ViewBinding {
  /**
   * The inflated top view. bind passes it twice, so it is the same object as
   * fragmentAskQuestionContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonUpdateSubmit;

  @NonNull
  public final RelativeLayout fragmentAskQuestionContainer;

  @NonNull
  public final RecyclerView listOfRequestedUsers;

  @NonNull
  public final RecyclerView listOfRequestee;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TextView selectTopicListHeader;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbarAskQuestion;

  @NonNull
  public final TextView tvToolbarQuestion;

  /**
   * This field is typed as plain View, so any widget carrying view_horizontal_line satisfies bind.
   */
  @NonNull
  public final View viewHorizontalLine;

  private ActivityRequesteeListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonUpdateSubmit, @NonNull RelativeLayout fragmentAskQuestionContainer,
      @NonNull RecyclerView listOfRequestedUsers, @NonNull RecyclerView listOfRequestee,
      @NonNull RelativeLayout mainContainer, @NonNull TextView selectTopicListHeader,
      @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolbarAskQuestion,
      @NonNull TextView tvToolbarQuestion, @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.buttonUpdateSubmit = buttonUpdateSubmit;
    this.fragmentAskQuestionContainer = fragmentAskQuestionContainer;
    this.listOfRequestedUsers = listOfRequestedUsers;
    this.listOfRequestee = listOfRequestee;
    this.mainContainer = mainContainer;
    this.selectTopicListHeader = selectTopicListHeader;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbarAskQuestion = toolbarAskQuestion;
    this.tvToolbarQuestion = tvToolbarQuestion;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequesteeListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent form. The root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequesteeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout params, and attachToRoot stays false so
    // inflate returns the new root instead of the parent. When attachToParent is true, the root is
    // added manually, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_requestee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequesteeListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the view that was not found. For
    // example, if listOfRequestee is absent, id equals R.id.listOfRequestee and the lookups after
    // it never run.
    missingId: {
      id = R.id.button_update_submit;
      Button buttonUpdateSubmit = rootView.findViewById(id);
      if (buttonUpdateSubmit == null) {
        break missingId;
      }

      // The root is taken as the container without a search, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout fragmentAskQuestionContainer = (RelativeLayout) rootView;

      id = R.id.listOfRequestedUsers;
      RecyclerView listOfRequestedUsers = rootView.findViewById(id);
      if (listOfRequestedUsers == null) {
        break missingId;
      }

      // This is searched separately from listOfRequestedUsers. Both RecyclerViews must exist under
      // their own IDs.
      id = R.id.listOfRequestee;
      RecyclerView listOfRequestee = rootView.findViewById(id);
      if (listOfRequestee == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      RelativeLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.selectTopicListHeader;
      TextView selectTopicListHeader = rootView.findViewById(id);
      if (selectTopicListHeader == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_ask_question;
      Toolbar toolbarAskQuestion = rootView.findViewById(id);
      if (toolbarAskQuestion == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_question;
      TextView tvToolbarQuestion = rootView.findViewById(id);
      if (tvToolbarQuestion == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = rootView.findViewById(id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      return new ActivityRequesteeListBinding((RelativeLayout) rootView, buttonUpdateSubmit,
          fragmentAskQuestionContainer, listOfRequestedUsers, listOfRequestee, mainContainer,
          selectTopicListHeader, stubErrorLayout, toolbarAskQuestion, tvToolbarQuestion,
          viewHorizontalLine);
    }
    // Only a failed lookup reaches this line. The numeric ID is resolved to its package:id/name
    // form so that the message names the layout entry that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
