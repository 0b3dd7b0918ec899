/*
 * Gives typed, final references to the views of the post_answer_activity layout, so callers reach
 * them without repeated lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind finds each required child by ID in a fixed order, wraps the included editor toolbar
 * in its own RteToolbarBinding, and builds the holder through the private constructor. The first
 * child it cannot find stops the lookups and raises an exception that names that child's resource.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class PostAnswerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final View greenBar;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final ScrollView rteContent;

  /**
   * A nested binding rather than a raw view: it is built by RteToolbarBinding.bind from the view
   * found under rte_toolbar_container.
   */
  @NonNull
  public final RteToolbarBinding rteToolbarContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarPublish;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvQuestion;

  private PostAnswerActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout divider,
      @NonNull View greenBar, @NonNull LinearLayout llQuestion,
      @NonNull RelativeLayout parentContainer, @NonNull ScrollView rteContent,
      @NonNull RteToolbarBinding rteToolbarContainer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarPublish, @NonNull TextView toolbarTitle,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.divider = divider;
    this.greenBar = greenBar;
    this.llQuestion = llQuestion;
    this.parentContainer = parentContainer;
    this.rteContent = rteContent;
    this.rteToolbarContainer = rteToolbarContainer;
    this.toolbar = toolbar;
    this.toolbarPublish = toolbarPublish;
    this.toolbarTitle = toolbarTitle;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostAnswerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostAnswerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view separately, so the returned root
    // is the layout's own root and not the parent; a given parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.post_answer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAnswerActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block works as an early exit: each break skips the return and falls through to
    // the throw below. The order of lookups therefore decides which missing ID is reported when
    // several are absent.
    missingId: {
      id = R.id.divider;
      LinearLayout divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.green_bar;
      View greenBar = rootView.findViewById(id);
      if (greenBar == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = rootView.findViewById(id);
      if (llQuestion == null) {
        break missingId;
      }

      // No lookup: the root itself serves as parentContainer, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout parentContainer = (RelativeLayout) rootView;

      id = R.id.rte_content;
      ScrollView rteContent = rootView.findViewById(id);
      if (rteContent == null) {
        break missingId;
      }

      id = R.id.rte_toolbar_container;
      View rteToolbarContainer = rootView.findViewById(id);
      if (rteToolbarContainer == null) {
        break missingId;
      }
      // Reached only once the container view exists; the nested bind checks the toolbar's own
      // children and may throw for them.
      RteToolbarBinding binding_rteToolbarContainer = RteToolbarBinding.bind(rteToolbarContainer);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_publish;
      TextView toolbarPublish = rootView.findViewById(id);
      if (toolbarPublish == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new PostAnswerActivityBinding((RelativeLayout) rootView, divider, greenBar, llQuestion,
          parentContainer, rteContent, binding_rteToolbarContainer, toolbar, toolbarPublish,
          toolbarTitle, tvQuestion);
    }
    // Reached only through a break, with id still holding the ID that was not found;
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
