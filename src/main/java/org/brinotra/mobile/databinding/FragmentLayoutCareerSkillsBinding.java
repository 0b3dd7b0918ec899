/*
 * Wraps the career-skills screen so callers get typed references to its next button, bottom
 * container, empty-data text, image and skills list without repeating lookups. Both inflate
 * overloads end in bind, which resolves each view by id. It then either builds the holder or
 * throws, naming the first id it could not find. The layout root must be a RelativeLayout, because
 * bind casts it directly.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentLayoutCareerSkillsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final LinearLayout containerBottomView;

  @NonNull
  public final TextView emptydata;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerViewSkills;

  private FragmentLayoutCareerSkillsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonNext, @NonNull LinearLayout containerBottomView,
      @NonNull TextView emptydata, @NonNull ImageView image,
      @NonNull RecyclerView recyclerViewSkills) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.containerBottomView = containerBottomView;
    this.emptydata = emptydata;
    this.image = image;
    this.recyclerViewSkills = recyclerViewSkills;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutCareerSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutCareerSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind receives the layout root itself. When
    // attachToParent is true, parent must be non-null, since it is added by hand right after.
    View root = inflater.inflate(R.layout.fragment_layout_career_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutCareerSkillsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; id holds the first one that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing view.
    // For example, if the image is absent, id equals R.id.image and the exception names that
    // resource.
    missingId: {
      id = R.id.button_next;
      TextView buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.container_bottom_view;
      LinearLayout containerBottomView = rootView.findViewById(id);
      if (containerBottomView == null) {
        break missingId;
      }

      id = R.id.emptydata;
      TextView emptydata = rootView.findViewById(id);
      if (emptydata == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recycler_view_skills;
      RecyclerView recyclerViewSkills = rootView.findViewById(id);
      if (recyclerViewSkills == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if all five
      // children were found.
      return new FragmentLayoutCareerSkillsBinding((RelativeLayout) rootView, buttonNext,
          containerBottomView, emptydata, image, recyclerViewSkills);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
