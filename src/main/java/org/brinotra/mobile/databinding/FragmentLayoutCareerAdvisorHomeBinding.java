/*
 * Gives typed, non-null access to sixteen views of the fragment_layout_career_advisor_home layout,
 * whose root is a NestedScrollView: four images, three LinearLayout containers, four FrameLayouts,
 * four text views and a divider. inflate creates the tree, adds it to a parent only when asked,
 * and passes the root to bind. bind looks the views up by id in field order and throws on the
 * first absent one, so a constructed instance has every field filled. The references are final, so
 * a new root needs a new bind call.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentLayoutCareerAdvisorHomeBinding implements ViewBinding {
  /**
   * findViewById searches the whole subtree under this scroll root, so the sixteen views may sit
   * at any depth.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound to id CA_img1. The four images are checked first, so a missing image is reported before
   * any container or text view.
   */
  @NonNull
  public final ImageView CAImg1;

  @NonNull
  public final ImageView CAImg2;

  @NonNull
  public final ImageView CAImg3;

  @NonNull
  public final ImageView CAImg4;

  @NonNull
  public final LinearLayout containerGuideMe;

  @NonNull
  public final LinearLayout containerJobs;

  @NonNull
  public final LinearLayout containerMatchSkills;

  @NonNull
  public final FrameLayout frameDomainJobs;

  @NonNull
  public final FrameLayout frameGuideMe;

  @NonNull
  public final FrameLayout frameSkills;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView textViewGuideMe;

  @NonNull
  public final TextView textViewJobName;

  @NonNull
  public final TextView textViewMatchSkills;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Typed as plain View, so any widget with id view_divider passes the check.
   */
  @NonNull
  public final View viewDivider;

  private FragmentLayoutCareerAdvisorHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView CAImg1, @NonNull ImageView CAImg2, @NonNull ImageView CAImg3,
      @NonNull ImageView CAImg4, @NonNull LinearLayout containerGuideMe,
      @NonNull LinearLayout containerJobs, @NonNull LinearLayout containerMatchSkills,
      @NonNull FrameLayout frameDomainJobs, @NonNull FrameLayout frameGuideMe,
      @NonNull FrameLayout frameSkills, @NonNull FrameLayout imageContainer,
      @NonNull TextView textViewGuideMe, @NonNull TextView textViewJobName,
      @NonNull TextView textViewMatchSkills, @NonNull TextView textViewTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.CAImg1 = CAImg1;
    this.CAImg2 = CAImg2;
    this.CAImg3 = CAImg3;
    this.CAImg4 = CAImg4;
    this.containerGuideMe = containerGuideMe;
    this.containerJobs = containerJobs;
    this.containerMatchSkills = containerMatchSkills;
    this.frameDomainJobs = frameDomainJobs;
    this.frameGuideMe = frameGuideMe;
    this.frameSkills = frameSkills;
    this.imageContainer = imageContainer;
    this.textViewGuideMe = textViewGuideMe;
    this.textViewJobName = textViewJobName;
    this.textViewMatchSkills = textViewMatchSkills;
    this.textViewTitle = textViewTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutCareerAdvisorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutCareerAdvisorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so inflate returns the NestedScrollView root that bind casts; parent
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_layout_career_advisor_home, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutCareerAdvisorHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. Each one sets id first, so a failure leaves
      // id pointing at exactly the view that broke out.
      id = R.id.CA_img1;
      ImageView CAImg1 = rootView.findViewById(id);
      if (CAImg1 == null) {
        break missingId;
      }

      id = R.id.CA_img2;
      ImageView CAImg2 = rootView.findViewById(id);
      if (CAImg2 == null) {
        break missingId;
      }

      id = R.id.CA_img3;
      ImageView CAImg3 = rootView.findViewById(id);
      if (CAImg3 == null) {
        break missingId;
      }

      id = R.id.CA_img4;
      ImageView CAImg4 = rootView.findViewById(id);
      if (CAImg4 == null) {
        break missingId;
      }

      id = R.id.container_guide_me;
      LinearLayout containerGuideMe = rootView.findViewById(id);
      if (containerGuideMe == null) {
        break missingId;
      }

      id = R.id.container_jobs;
      LinearLayout containerJobs = rootView.findViewById(id);
      if (containerJobs == null) {
        break missingId;
      }

      id = R.id.container_match_skills;
      LinearLayout containerMatchSkills = rootView.findViewById(id);
      if (containerMatchSkills == null) {
        break missingId;
      }

      id = R.id.frame_domain_jobs;
      FrameLayout frameDomainJobs = rootView.findViewById(id);
      if (frameDomainJobs == null) {
        break missingId;
      }

      id = R.id.frame_guide_me;
      FrameLayout frameGuideMe = rootView.findViewById(id);
      if (frameGuideMe == null) {
        break missingId;
      }

      id = R.id.frame_skills;
      FrameLayout frameSkills = rootView.findViewById(id);
      if (frameSkills == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.text_view_guide_me;
      TextView textViewGuideMe = rootView.findViewById(id);
      if (textViewGuideMe == null) {
        break missingId;
      }

      id = R.id.text_view_job_name;
      TextView textViewJobName = rootView.findViewById(id);
      if (textViewJobName == null) {
        break missingId;
      }

      id = R.id.text_view_match_skills;
      TextView textViewMatchSkills = rootView.findViewById(id);
      if (textViewMatchSkills == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null. The root cast is the last check,
      // so a wrong root type shows up as ClassCastException, not as a missing-view error.
      return new FragmentLayoutCareerAdvisorHomeBinding((NestedScrollView) rootView, CAImg1, CAImg2,
          CAImg3, CAImg4, containerGuideMe, containerJobs, containerMatchSkills, frameDomainJobs,
          frameGuideMe, frameSkills, imageContainer, textViewGuideMe, textViewJobName,
          textViewMatchSkills, textViewTitle, viewDivider);
    }
    // Example: if only view_divider is missing, fifteen lookups pass and the message names
    // view_divider. If CA_img2 and view_divider are both missing, only CA_img2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
