/*
 * References the views of the activity_qna_user_activities layout. inflate creates the tree and
 * passes it to bind, which treats the root itself as one of the bound views. bind then looks up
 * seven children by ID before calling the private constructor, and any absent child ends it with
 * an exception naming that ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivityQnaUserActivitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout as the root; bind fills it by casting rootView, not through an ID lookup.
   */
  @NonNull
  public final RelativeLayout activityQaactivities;

  @NonNull
  public final TextView addTopics;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout applyContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout toolbarlayout;

  @NonNull
  public final Toolbar userQuestionToolbar;

  @NonNull
  public final TextView userQuestionToolbartitle;

  private ActivityQnaUserActivitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityQaactivities, @NonNull TextView addTopics,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout applyContainer,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout toolbarlayout,
      @NonNull Toolbar userQuestionToolbar, @NonNull TextView userQuestionToolbartitle) {
    this.rootView = rootView;
    this.activityQaactivities = activityQaactivities;
    this.addTopics = addTopics;
    this.appBar = appBar;
    this.applyContainer = applyContainer;
    this.fragmentContainer = fragmentContainer;
    this.toolbarlayout = toolbarlayout;
    this.userQuestionToolbar = userQuestionToolbar;
    this.userQuestionToolbartitle = userQuestionToolbartitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQnaUserActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQnaUserActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call so that it returns the layout root, which bind
    // needs. The manual addView afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qna_user_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQnaUserActivitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even if every child exists, and no missing-ID message is produced.
      RelativeLayout activityQaactivities = (RelativeLayout) rootView;

      // IDs are checked in this order and only the first missing one is reported. With addTopics
      // present but app_bar absent, id is R.id.app_bar when the block breaks.
      id = R.id.addTopics;
      TextView addTopics = rootView.findViewById(id);
      if (addTopics == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.applyContainer;
      RelativeLayout applyContainer = rootView.findViewById(id);
      if (applyContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      LinearLayout toolbarlayout = rootView.findViewById(id);
      if (toolbarlayout == null) {
        break missingId;
      }

      id = R.id.user_question_toolbar;
      Toolbar userQuestionToolbar = rootView.findViewById(id);
      if (userQuestionToolbar == null) {
        break missingId;
      }

      id = R.id.user_question_toolbartitle;
      TextView userQuestionToolbartitle = rootView.findViewById(id);
      if (userQuestionToolbartitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root returned by getRoot and once as
      // activityQaactivities, so both fields hold the same object.
      return new ActivityQnaUserActivitiesBinding((RelativeLayout) rootView, activityQaactivities,
          addTopics, appBar, applyContainer, fragmentContainer, toolbarlayout, userQuestionToolbar,
          userQuestionToolbartitle);
    }
    // Reached only through a break. getResourceName renders the stored ID as its
    // package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
