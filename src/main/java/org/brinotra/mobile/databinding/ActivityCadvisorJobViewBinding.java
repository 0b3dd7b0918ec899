/*
 * Binds the views of the activity_cadvisor_job_view layout to typed final fields, so callers reach
 * each view without their own lookups. Both inflate overloads inflate that layout and pass its
 * root to bind; a caller can also hand an inflated tree straight to bind. bind searches the root
 * for forty-five ids in a fixed order and builds the object only when every one is found.
 * Otherwise it throws, naming the first id that was absent. Every field is set once in the private
 * constructor, so the references never change for the life of the object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.AskQuestionLayout;

public final class ActivityCadvisorJobViewBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached only through getRoot. It is typed as
   * RelativeLayout because bind casts the view it is given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is a reference found by id below the root. It is never null
   * once built, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final FloatingActionButton buttonQna;

  @NonNull
  public final LinearLayout containerEducationRequirement;

  @NonNull
  public final LinearLayout containerExp1;

  @NonNull
  public final LinearLayout containerExp2;

  @NonNull
  public final LinearLayout containerFresher;

  @NonNull
  public final LinearLayout containerJobAbout;

  @NonNull
  public final LinearLayout containerJobDescription;

  @NonNull
  public final LinearLayout containerPressure;

  @NonNull
  public final LinearLayout containerRecuiter;

  /**
   * Fetched as a CoordinatorLayout, so it must be a view other than rootView, which bind requires
   * to be a RelativeLayout.
   */
  @NonNull
  public final CoordinatorLayout containerRoot;

  @NonNull
  public final LinearLayout containerSalary;

  @NonNull
  public final LinearLayout containerSkills;

  @NonNull
  public final LinearLayout containerSubPressure;

  @NonNull
  public final LinearLayout containerSubRecuiter;

  @NonNull
  public final LinearLayout containerSubSkills;

  @NonNull
  public final LinearLayout degreeCourseContainer;

  @NonNull
  public final TextView degreesValues;

  @NonNull
  public final LinearLayout educationRequirement;

  @NonNull
  public final TextView exp1Left;

  @NonNull
  public final TextView exp1Right;

  @NonNull
  public final TextView exp2Left;

  @NonNull
  public final TextView exp2Right;

  @NonNull
  public final TextView fresherLeftView;

  @NonNull
  public final TextView fresherRightView;

  /**
   * Typed as plain View, so the lookup accepts any view class that carries the id horizontal_line,
   * and callers get only View methods on it.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView jobAbout;

  @NonNull
  public final LinearLayout jobCourses;

  @NonNull
  public final TextView jobDesc;

  @NonNull
  public final TextView jobDescriptionViewMore;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView jobViewMore;

  @NonNull
  public final ImageView jobviewImage;

  /**
   * This is the appcompat Toolbar, not the platform class, so a view of the platform type under
   * this id fails the typed assignment in bind.
   */
  @NonNull
  public final Toolbar jobviewToolbar;

  @NonNull
  public final TextView jobviewToolbarTitle;

  /**
   * Typed as the project's AskQuestionLayout. If the view carrying layout_ask_ques is of another
   * class, the assignment in bind throws ClassCastException rather than the NullPointerException
   * used for absent ids.
   */
  @NonNull
  public final AskQuestionLayout layoutAskQues;

  @NonNull
  public final RelativeLayout newstoolbarRelativelayout;

  @NonNull
  public final TextView titleCourses;

  @NonNull
  public final TextView titleDegrees;

  @NonNull
  public final TextView titleEduRequirement;

  @NonNull
  public final TextView titleJob;

  @NonNull
  public final TextView titleJobDescription;

  @NonNull
  public final TextView titlePressure;

  @NonNull
  public final TextView titleRecuiter;

  @NonNull
  public final TextView titleSalary;

  @NonNull
  public final TextView titleSkills;

  /**
   * Private, so an instance can be obtained only through bind, reached directly or through
   * inflate. bind passes the references in the same order as these parameters, so adding a view
   * means changing the field, this signature and the call in bind together.
   */
  private ActivityCadvisorJobViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton buttonQna,
      @NonNull LinearLayout containerEducationRequirement, @NonNull LinearLayout containerExp1,
      @NonNull LinearLayout containerExp2, @NonNull LinearLayout containerFresher,
      @NonNull LinearLayout containerJobAbout, @NonNull LinearLayout containerJobDescription,
      @NonNull LinearLayout containerPressure, @NonNull LinearLayout containerRecuiter,
      @NonNull CoordinatorLayout containerRoot, @NonNull LinearLayout containerSalary,
      @NonNull LinearLayout containerSkills, @NonNull LinearLayout containerSubPressure,
      @NonNull LinearLayout containerSubRecuiter, @NonNull LinearLayout containerSubSkills,
      @NonNull LinearLayout degreeCourseContainer, @NonNull TextView degreesValues,
      @NonNull LinearLayout educationRequirement, @NonNull TextView exp1Left,
      @NonNull TextView exp1Right, @NonNull TextView exp2Left, @NonNull TextView exp2Right,
      @NonNull TextView fresherLeftView, @NonNull TextView fresherRightView,
      @NonNull View horizontalLine, @NonNull TextView jobAbout, @NonNull LinearLayout jobCourses,
      @NonNull TextView jobDesc, @NonNull TextView jobDescriptionViewMore,
      @NonNull TextView jobTitle, @NonNull TextView jobViewMore, @NonNull ImageView jobviewImage,
      @NonNull Toolbar jobviewToolbar, @NonNull TextView jobviewToolbarTitle,
      @NonNull AskQuestionLayout layoutAskQues, @NonNull RelativeLayout newstoolbarRelativelayout,
      @NonNull TextView titleCourses, @NonNull TextView titleDegrees,
      @NonNull TextView titleEduRequirement, @NonNull TextView titleJob,
      @NonNull TextView titleJobDescription, @NonNull TextView titlePressure,
      @NonNull TextView titleRecuiter, @NonNull TextView titleSalary, @NonNull TextView titleSkills) {
    // Each reference is stored as given, with no check here, because bind has already rejected a
    // missing view before calling.
    this.rootView = rootView;
    this.buttonQna = buttonQna;
    this.containerEducationRequirement = containerEducationRequirement;
    this.containerExp1 = containerExp1;
    this.containerExp2 = containerExp2;
    this.containerFresher = containerFresher;
    this.containerJobAbout = containerJobAbout;
    this.containerJobDescription = containerJobDescription;
    this.containerPressure = containerPressure;
    this.containerRecuiter = containerRecuiter;
    this.containerRoot = containerRoot;
    this.containerSalary = containerSalary;
    this.containerSkills = containerSkills;
    this.containerSubPressure = containerSubPressure;
    this.containerSubRecuiter = containerSubRecuiter;
    this.containerSubSkills = containerSubSkills;
    this.degreeCourseContainer = degreeCourseContainer;
    this.degreesValues = degreesValues;
    this.educationRequirement = educationRequirement;
    this.exp1Left = exp1Left;
    this.exp1Right = exp1Right;
    this.exp2Left = exp2Left;
    this.exp2Right = exp2Right;
    this.fresherLeftView = fresherLeftView;
    this.fresherRightView = fresherRightView;
    this.horizontalLine = horizontalLine;
    this.jobAbout = jobAbout;
    this.jobCourses = jobCourses;
    this.jobDesc = jobDesc;
    this.jobDescriptionViewMore = jobDescriptionViewMore;
    this.jobTitle = jobTitle;
    this.jobViewMore = jobViewMore;
    this.jobviewImage = jobviewImage;
    this.jobviewToolbar = jobviewToolbar;
    this.jobviewToolbarTitle = jobviewToolbarTitle;
    this.layoutAskQues = layoutAskQues;
    this.newstoolbarRelativelayout = newstoolbarRelativelayout;
    this.titleCourses = titleCourses;
    this.titleDegrees = titleDegrees;
    this.titleEduRequirement = titleEduRequirement;
    this.titleJob = titleJob;
    this.titleJobDescription = titleJobDescription;
    this.titlePressure = titlePressure;
    this.titleRecuiter = titleRecuiter;
    this.titleSalary = titleSalary;
    this.titleSkills = titleSkills;
  }

  /**
   * Returns the same view that was passed to bind; every public field was found by searching from
   * it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root then gets no layout parameters from a
   * parent, and the caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityCadvisorJobViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must not be null,
   * because the root is then added to it with addView.
   */
  @NonNull
  public static ActivityCadvisorJobViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. Here parent only supplies the root's
    // layout parameters, and the addView below does the attaching. This keeps the inflated view,
    // rather than parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_cadvisor_job_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached. If an id is missing, it throws
    // before any binding exists, though by then the root may already be inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout, not only one made by inflate. Each
   * lookup searches rootView and its descendants. Example: if container_exp2 is absent, the
   * lookups for button_qna through container_exp1 succeed, id is left at R.id.container_exp2, and
   * the method throws naming that id.
   */
  @NonNull
  public static ActivityCadvisorJobViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below while id still
    // holds the failing resource id. The only normal way out is the return at the block's end, so
    // falling out of it always means a view was missing.
    missingId: {
      // Lookups follow the field order, and each one stores its id before searching, so the id
      // reported by the throw always belongs to the lookup that failed.
      id = R.id.button_qna;
      FloatingActionButton buttonQna = rootView.findViewById(id);
      if (buttonQna == null) {
        break missingId;
      }

      id = R.id.container_education_requirement;
      LinearLayout containerEducationRequirement = rootView.findViewById(id);
      if (containerEducationRequirement == null) {
        break missingId;
      }

      id = R.id.container_exp1;
      LinearLayout containerExp1 = rootView.findViewById(id);
      if (containerExp1 == null) {
        break missingId;
      }

      id = R.id.container_exp2;
      LinearLayout containerExp2 = rootView.findViewById(id);
      if (containerExp2 == null) {
        break missingId;
      }

      id = R.id.container_fresher;
      LinearLayout containerFresher = rootView.findViewById(id);
      if (containerFresher == null) {
        break missingId;
      }

      id = R.id.container_job_about;
      LinearLayout containerJobAbout = rootView.findViewById(id);
      if (containerJobAbout == null) {
        break missingId;
      }

      id = R.id.container_job_description;
      LinearLayout containerJobDescription = rootView.findViewById(id);
      if (containerJobDescription == null) {
        break missingId;
      }

      id = R.id.container_pressure;
      LinearLayout containerPressure = rootView.findViewById(id);
      if (containerPressure == null) {
        break missingId;
      }

      id = R.id.container_recuiter;
      LinearLayout containerRecuiter = rootView.findViewById(id);
      if (containerRecuiter == null) {
        break missingId;
      }

      // The typed findViewById casts on assignment. A view of another class under this id
      // therefore throws ClassCastException here instead of being reported as missing.
      id = R.id.container_root;
      CoordinatorLayout containerRoot = rootView.findViewById(id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.container_salary;
      LinearLayout containerSalary = rootView.findViewById(id);
      if (containerSalary == null) {
        break missingId;
      }

      id = R.id.container_skills;
      LinearLayout containerSkills = rootView.findViewById(id);
      if (containerSkills == null) {
        break missingId;
      }

      id = R.id.container_sub_pressure;
      LinearLayout containerSubPressure = rootView.findViewById(id);
      if (containerSubPressure == null) {
        break missingId;
      }

      id = R.id.container_sub_recuiter;
      LinearLayout containerSubRecuiter = rootView.findViewById(id);
      if (containerSubRecuiter == null) {
        break missingId;
      }

      id = R.id.container_sub_skills;
      LinearLayout containerSubSkills = rootView.findViewById(id);
      if (containerSubSkills == null) {
        break missingId;
      }

      id = R.id.degreeCourseContainer;
      LinearLayout degreeCourseContainer = rootView.findViewById(id);
      if (degreeCourseContainer == null) {
        break missingId;
      }

      id = R.id.degrees_values;
      TextView degreesValues = rootView.findViewById(id);
      if (degreesValues == null) {
        break missingId;
      }

      id = R.id.education_requirement;
      LinearLayout educationRequirement = rootView.findViewById(id);
      if (educationRequirement == null) {
        break missingId;
      }

      id = R.id.exp1_left;
      TextView exp1Left = rootView.findViewById(id);
      if (exp1Left == null) {
        break missingId;
      }

      id = R.id.exp1_right;
      TextView exp1Right = rootView.findViewById(id);
      if (exp1Right == null) {
        break missingId;
      }

      id = R.id.exp2_left;
      TextView exp2Left = rootView.findViewById(id);
      if (exp2Left == null) {
        break missingId;
      }

      id = R.id.exp2_right;
      TextView exp2Right = rootView.findViewById(id);
      if (exp2Right == null) {
        break missingId;
      }

      id = R.id.fresher_left_view;
      TextView fresherLeftView = rootView.findViewById(id);
      if (fresherLeftView == null) {
        break missingId;
      }

      id = R.id.fresher_right_view;
      TextView fresherRightView = rootView.findViewById(id);
      if (fresherRightView == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.job_about;
      TextView jobAbout = rootView.findViewById(id);
      if (jobAbout == null) {
        break missingId;
      }

      id = R.id.job_courses;
      LinearLayout jobCourses = rootView.findViewById(id);
      if (jobCourses == null) {
        break missingId;
      }

      id = R.id.job_desc;
      TextView jobDesc = rootView.findViewById(id);
      if (jobDesc == null) {
        break missingId;
      }

      id = R.id.job_description_view_more;
      TextView jobDescriptionViewMore = rootView.findViewById(id);
      if (jobDescriptionViewMore == null) {
        break missingId;
      }

      id = R.id.job_Title;
      TextView jobTitle = rootView.findViewById(id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.job_view_more;
      TextView jobViewMore = rootView.findViewById(id);
      if (jobViewMore == null) {
        break missingId;
      }

      id = R.id.jobview_image;
      ImageView jobviewImage = rootView.findViewById(id);
      if (jobviewImage == null) {
        break missingId;
      }

      id = R.id.jobview_toolbar;
      Toolbar jobviewToolbar = rootView.findViewById(id);
      if (jobviewToolbar == null) {
        break missingId;
      }

      id = R.id.jobview_toolbarTitle;
      TextView jobviewToolbarTitle = rootView.findViewById(id);
      if (jobviewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.layout_ask_ques;
      AskQuestionLayout layoutAskQues = rootView.findViewById(id);
      if (layoutAskQues == null) {
        break missingId;
      }

      id = R.id.newstoolbar_relativelayout;
      RelativeLayout newstoolbarRelativelayout = rootView.findViewById(id);
      if (newstoolbarRelativelayout == null) {
        break missingId;
      }

      id = R.id.title_courses;
      TextView titleCourses = rootView.findViewById(id);
      if (titleCourses == null) {
        break missingId;
      }

      id = R.id.title_degrees;
      TextView titleDegrees = rootView.findViewById(id);
      if (titleDegrees == null) {
        break missingId;
      }

      id = R.id.title_edu_requirement;
      TextView titleEduRequirement = rootView.findViewById(id);
      if (titleEduRequirement == null) {
        break missingId;
      }

      id = R.id.title_job;
      TextView titleJob = rootView.findViewById(id);
      if (titleJob == null) {
        break missingId;
      }

      id = R.id.title_job_description;
      TextView titleJobDescription = rootView.findViewById(id);
      if (titleJobDescription == null) {
        break missingId;
      }

      id = R.id.title_pressure;
      TextView titlePressure = rootView.findViewById(id);
      if (titlePressure == null) {
        break missingId;
      }

      id = R.id.title_recuiter;
      TextView titleRecuiter = rootView.findViewById(id);
      if (titleRecuiter == null) {
        break missingId;
      }

      id = R.id.title_salary;
      TextView titleSalary = rootView.findViewById(id);
      if (titleSalary == null) {
        break missingId;
      }

      id = R.id.title_skills;
      TextView titleSkills = rootView.findViewById(id);
      if (titleSkills == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast throws ClassCastException if the
      // root of the bound tree is not a RelativeLayout, so bind must be given this layout's root.
      return new ActivityCadvisorJobViewBinding((RelativeLayout) rootView, buttonQna,
          containerEducationRequirement, containerExp1, containerExp2, containerFresher,
          containerJobAbout, containerJobDescription, containerPressure, containerRecuiter,
          containerRoot, containerSalary, containerSkills, containerSubPressure,
          containerSubRecuiter, containerSubSkills, degreeCourseContainer, degreesValues,
          educationRequirement, exp1Left, exp1Right, exp2Left, exp2Right, fresherLeftView,
          fresherRightView, horizontalLine, jobAbout, jobCourses, jobDesc, jobDescriptionViewMore,
          jobTitle, jobViewMore, jobviewImage, jobviewToolbar, jobviewToolbarTitle, layoutAskQues,
          newstoolbarRelativelayout, titleCourses, titleDegrees, titleEduRequirement, titleJob,
          titleJobDescription, titlePressure, titleRecuiter, titleSalary, titleSkills);
    }
    // getResourceName turns the saved id into its full name in package:type/entry form, ending for
    // example in id/container_exp2, so the message names the view rather than showing a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get no partial binding: any views found before the failure are dropped along with
    // the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
