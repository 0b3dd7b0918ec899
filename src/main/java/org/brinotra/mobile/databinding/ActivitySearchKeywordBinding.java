/*
 * Binds views of the activity_search_keyword layout, rooted at a RelativeLayout, to final fields.
 * Both inflate overloads inflate that layout and pass its root to bind. bind looks up each id in a
 * fixed order and either constructs the binding or throws a NullPointerException naming the first
 * id it could not find. fragmentAskQuestionContainer is the root itself, while mainContainer is a
 * separate RelativeLayout found by id inside it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivitySearchKeywordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonUpdateSubmit;

  @NonNull
  public final EditText edtTopic;

  /**
   * Same object as getRoot(), because bind assigns the root instead of looking up an id.
   */
  @NonNull
  public final RelativeLayout fragmentAskQuestionContainer;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup without a
   * ClassCastException.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listKeywordTaggedWithQuestion;

  @NonNull
  public final RecyclerView listOfKeywords;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TextView selectTopicListHeader;

  /**
   * Points at the ViewStub itself. After inflation the stub leaves the hierarchy, so this field
   * does not reach the inflated views.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbarAskQuestion;

  @NonNull
  public final TextView tvToolbarQuestion;

  @NonNull
  public final TextView txtTopicHeader;

  /**
   * Stores arguments without checks; bind is its only caller and has already rejected nulls.
   * Several parameters share a type (two RecyclerViews, three TextViews), so a swapped argument in
   * bind's call would still compile, and the order there must match this list.
   */
  private ActivitySearchKeywordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonUpdateSubmit, @NonNull EditText edtTopic,
      @NonNull RelativeLayout fragmentAskQuestionContainer, @NonNull View line,
      @NonNull RecyclerView listKeywordTaggedWithQuestion, @NonNull RecyclerView listOfKeywords,
      @NonNull RelativeLayout mainContainer, @NonNull TextView selectTopicListHeader,
      @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolbarAskQuestion,
      @NonNull TextView tvToolbarQuestion, @NonNull TextView txtTopicHeader) {
    this.rootView = rootView;
    this.buttonUpdateSubmit = buttonUpdateSubmit;
    this.edtTopic = edtTopic;
    this.fragmentAskQuestionContainer = fragmentAskQuestionContainer;
    this.line = line;
    this.listKeywordTaggedWithQuestion = listKeywordTaggedWithQuestion;
    this.listOfKeywords = listOfKeywords;
    this.mainContainer = mainContainer;
    this.selectTopicListHeader = selectTopicListHeader;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbarAskQuestion = toolbarAskQuestion;
    this.tvToolbarQuestion = tvToolbarQuestion;
    this.txtTopicHeader = txtTopicHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; attaching is done by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchKeywordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_update_submit;
      Button buttonUpdateSubmit = rootView.findViewById(id);
      if (buttonUpdateSubmit == null) {
        break missingId;
      }

      id = R.id.edt_topic;
      EditText edtTopic = rootView.findViewById(id);
      if (edtTopic == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so no null check applies; a root other than a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout fragmentAskQuestionContainer = (RelativeLayout) rootView;

      // If line is absent, the block is left with id equal to R.id.line, because the
      // button_update_submit and edt_topic checks before it have already passed.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listKeywordTaggedWithQuestion;
      RecyclerView listKeywordTaggedWithQuestion = rootView.findViewById(id);
      if (listKeywordTaggedWithQuestion == null) {
        break missingId;
      }

      id = R.id.listOfKeywords;
      RecyclerView listOfKeywords = rootView.findViewById(id);
      if (listOfKeywords == null) {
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

      id = R.id.txtTopicHeader;
      TextView txtTopicHeader = rootView.findViewById(id);
      if (txtTopicHeader == null) {
        break missingId;
      }

      return new ActivitySearchKeywordBinding((RelativeLayout) rootView, buttonUpdateSubmit,
          edtTopic, fragmentAskQuestionContainer, line, listKeywordTaggedWithQuestion, listOfKeywords,
          mainContainer, selectTopicListHeader, stubErrorLayout, toolbarAskQuestion,
          tvToolbarQuestion, txtTopicHeader);
    }
    // Turns the numeric id into a package:type/entry name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
