/*
 * Wraps the views of the topic editing screen so callers reach them through typed fields instead
 * of repeated lookups. Either inflate method builds the layout and hands the root to bind, which
 * finds each required child by id, in a fixed order, and builds an instance only when all of them
 * are found. If any child is absent, bind throws an exception naming the first missing id. getRoot
 * returns the top RelativeLayout, which the caller attaches itself unless attachToParent was
 * requested.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.brinotra.mobile.R;

/**
 * An instance exists only after bind has found every child, so each public field is non-null and
 * refers to a view inside the hierarchy under rootView.
 */
public final class ActivityEditTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView cardAddTopics;

  @NonNull
  public final TextInputLayout inputLayoutSearch;

  @NonNull
  public final LinearLayout layoutAssociatedTopics;

  @NonNull
  public final CoordinatorLayout layoutParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewAddTopics;

  @NonNull
  public final RecyclerView recyclerViewAssociatedTopics;

  @NonNull
  public final EditText searchTopic;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtAssociatedTopicMsg;

  /**
   * Private, so bind is the only way to build an instance; that keeps the non-null guarantee on
   * the fields.
   */
  private ActivityEditTopicBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull CardView cardAddTopics, @NonNull TextInputLayout inputLayoutSearch,
      @NonNull LinearLayout layoutAssociatedTopics, @NonNull CoordinatorLayout layoutParent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewAddTopics,
      @NonNull RecyclerView recyclerViewAssociatedTopics, @NonNull EditText searchTopic,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView txtAssociatedTopicMsg) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cardAddTopics = cardAddTopics;
    this.inputLayoutSearch = inputLayoutSearch;
    this.layoutAssociatedTopics = layoutAssociatedTopics;
    this.layoutParent = layoutParent;
    this.progressBar = progressBar;
    this.recyclerViewAddTopics = recyclerViewAddTopics;
    this.recyclerViewAssociatedTopics = recyclerViewAssociatedTopics;
    this.searchTopic = searchTopic;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtAssociatedTopicMsg = txtAssociatedTopicMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached; the
    // caller must attach getRoot(), for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that parent type; attach
    // is always false here, and the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_edit_topic, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the @Nullable parent is optional only when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTopicBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found, not one that was found before it.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the return
    // inside runs only when all twelve lookups succeed.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.card_add_topics;
      CardView cardAddTopics = rootView.findViewById(id);
      if (cardAddTopics == null) {
        break missingId;
      }

      id = R.id.input_layout_search;
      TextInputLayout inputLayoutSearch = rootView.findViewById(id);
      if (inputLayoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_associated_topics;
      LinearLayout layoutAssociatedTopics = rootView.findViewById(id);
      if (layoutAssociatedTopics == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      CoordinatorLayout layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_add_topics;
      RecyclerView recyclerViewAddTopics = rootView.findViewById(id);
      if (recyclerViewAddTopics == null) {
        break missingId;
      }

      id = R.id.recycler_view_associated_topics;
      RecyclerView recyclerViewAssociatedTopics = rootView.findViewById(id);
      if (recyclerViewAssociatedTopics == null) {
        break missingId;
      }

      id = R.id.search_topic;
      EditText searchTopic = rootView.findViewById(id);
      if (searchTopic == null) {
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

      id = R.id.txt_associated_topic_msg;
      TextView txtAssociatedTopicMsg = rootView.findViewById(id);
      if (txtAssociatedTopicMsg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type fails
      // here with ClassCastException.
      return new ActivityEditTopicBinding((RelativeLayout) rootView, btnDone, cardAddTopics,
          inputLayoutSearch, layoutAssociatedTopics, layoutParent, progressBar, recyclerViewAddTopics,
          recyclerViewAssociatedTopics, searchTopic, toolbar, toolbarTitle, txtAssociatedTopicMsg);
    }
    // For example, if btn_done is found but card_add_topics is not, id still holds
    // R.id.card_add_topics, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
