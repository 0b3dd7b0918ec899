/*
 * Binds the job view skill layout, a LinearLayout root holding a child LinearLayout and two text
 * views, to final public fields. inflate produces the view tree, and bind resolves the three
 * children by id. bind throws a NullPointerException naming the first missing id. layoutSkill is
 * not looked up, because it is the root itself.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * View binding for res/layout/layout_jobview_skill.xml , R.layout.layout_jobview_skill.
 * 
 * <p> Usage: </p>
 * <pre>
 * LayoutJobviewSkillBinding binding = LayoutJobviewSkillBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * </pre>
 */
public final class LayoutJobviewSkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, filled in bind by casting the root.
   */
  @NonNull
  public final LinearLayout layoutSkill;

  @NonNull
  public final LinearLayout layoutSkillChild;

  @NonNull
  public final TextView layoutSkillTitle;

  @NonNull
  public final TextView more;

  private LayoutJobviewSkillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSkill, @NonNull LinearLayout layoutSkillChild,
      @NonNull TextView layoutSkillTitle, @NonNull TextView more) {
    this.rootView = rootView;
    this.layoutSkill = layoutSkill;
    this.layoutSkillChild = layoutSkillChild;
    this.layoutSkillTitle = layoutSkillTitle;
    this.more = more;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobviewSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJobviewSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only provides layout params. The addView call below
    // performs the attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_jobview_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJobviewSkillBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child id is present. This step never takes the
      // missing-view break.
      LinearLayout layoutSkill = (LinearLayout) rootView;

      id = R.id.layout_skill_child;
      LinearLayout layoutSkillChild = rootView.findViewById(id);
      if (layoutSkillChild == null) {
        break missingId;
      }

      id = R.id.layout_skill_title;
      TextView layoutSkillTitle = rootView.findViewById(id);
      if (layoutSkillTitle == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      return new LayoutJobviewSkillBinding((LinearLayout) rootView, layoutSkill, layoutSkillChild,
          layoutSkillTitle, more);
    }
    // For example, with layout_skill_child found but layout_skill_title absent, id holds
    // layout_skill_title at the break and more is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
