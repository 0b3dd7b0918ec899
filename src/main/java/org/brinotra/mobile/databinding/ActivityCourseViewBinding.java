/*
 * Wraps the course-detail screen's layout, inflating it or attaching to an existing view tree, and
 * holds a typed reference to every view that has an ID. Both inflate overloads end in bind, which
 * looks up each required ID in a fixed order and stores the results in final fields through the
 * private constructor. If any lookup returns null, bind throws, naming that view's resource, so no
 * instance ever holds a missing view. The one field that is not a plain view, cardCourseUpper, is
 * itself a binding built by handing the found view to LayoutViewCourseUpperBinding.bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.AskQuestionLayout;

/**
 * Instances exist only through bind, since the constructor is private. Each public field is final
 * and set once, so callers can read any of them without null checks for the life of the object.
 */
public final class ActivityCourseViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton buttonQna;

  @NonNull
  public final CardView cardAbout;

  @NonNull
  public final CardView cardCourseRequirement;

  /**
   * Unlike its neighbours, this is a binding object rather than a view; its own fields give access
   * to the views inside the included card.
   */
  @NonNull
  public final LayoutViewCourseUpperBinding cardCourseUpper;

  @NonNull
  public final CardView cardScope;

  /**
   * The LinearLayout fields from here down are found by ID like the rest, so each refers to the
   * first view in the tree carrying that ID.
   */
  @NonNull
  public final LinearLayout containerAboutCourse;

  @NonNull
  public final LinearLayout containerCareers;

  @NonNull
  public final LinearLayout containerCareersValue;

  @NonNull
  public final LinearLayout containerCertificate;

  @NonNull
  public final LinearLayout containerCertificateValue;

  @NonNull
  public final LinearLayout containerCourseRequirement;

  @NonNull
  public final LinearLayout containerCourseValue;

  @NonNull
  public final LinearLayout containerDegree;

  @NonNull
  public final LinearLayout containerDegreeValues;

  @NonNull
  public final LinearLayout containerEBookValue;

  @NonNull
  public final LinearLayout containerEBooks;

  @NonNull
  public final LinearLayout containerRecruiter;

  @NonNull
  public final LinearLayout containerRecruiterValue;

  @NonNull
  public final LinearLayout containerScope;

  @NonNull
  public final LinearLayout containerSimilarCourses;

  @NonNull
  public final LinearLayout containerSyllabus;

  @NonNull
  public final LinearLayout containerSyllabusValue;

  /**
   * Found by ID inside the root rather than being the root; the root is always the RelativeLayout
   * held in rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout educationRequirement;

  /**
   * Typed as the app's AskQuestionLayout, so the view in the layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AskQuestionLayout layoutAskQues;

  /**
   * Each HorizontalScrollView field from here through scrollViewEBook follows the same rule: the
   * view at that ID must be a HorizontalScrollView or subclass.
   */
  @NonNull
  public final HorizontalScrollView scrollCareers;

  @NonNull
  public final HorizontalScrollView scrollCertificate;

  @NonNull
  public final HorizontalScrollView scrollRecruiter;

  @NonNull
  public final HorizontalScrollView scrollSimilarCourses;

  @NonNull
  public final HorizontalScrollView scrollViewEBook;

  /**
   * Holds the ViewStub object itself, not what it later inflates. An inflated ViewStub removes
   * itself from its parent, so after that this field no longer points into the visible hierarchy.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView titleCourseDegrees;

  /**
   * This is the androidx Toolbar, not android.widget.Toolbar; the layout must use a compatible
   * class or the cast in bind fails.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RelativeLayout toolBarLayout;

  /**
   * The TextView fields that follow accept any TextView subclass, such as a Button, because
   * findViewById's result is only cast to TextView.
   */
  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtAboutValue;

  @NonNull
  public final TextView txtCareers;

  @NonNull
  public final TextView txtCertificate;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtCourseRequirement;

  @NonNull
  public final TextView txtEBook;

  @NonNull
  public final TextView txtFollowCount;

  @NonNull
  public final TextView txtRecruiter;

  @NonNull
  public final TextView txtRequirementValue;

  @NonNull
  public final TextView txtScope;

  @NonNull
  public final TextView txtScopeValue;

  @NonNull
  public final TextView txtSimilarCourses;

  @NonNull
  public final TextView txtSyllabus;

  @NonNull
  public final TextView txtViewScope;

  /**
   * The three viewMore fields are plain TextViews like the txt fields; nothing in this class gives
   * them behaviour.
   */
  @NonNull
  public final TextView viewMoreAbout;

  @NonNull
  public final TextView viewMoreRequirement;

  @NonNull
  public final TextView viewMoreSyllabus;

  /**
   * Takes one argument per field in declaration order; only bind calls it, after every lookup has
   * succeeded, so each argument is already non-null.
   */
  private ActivityCourseViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton buttonQna, @NonNull CardView cardAbout,
      @NonNull CardView cardCourseRequirement, @NonNull LayoutViewCourseUpperBinding cardCourseUpper,
      @NonNull CardView cardScope, @NonNull LinearLayout containerAboutCourse,
      @NonNull LinearLayout containerCareers, @NonNull LinearLayout containerCareersValue,
      @NonNull LinearLayout containerCertificate,
      @NonNull LinearLayout containerCertificateValue,
      @NonNull LinearLayout containerCourseRequirement, @NonNull LinearLayout containerCourseValue,
      @NonNull LinearLayout containerDegree, @NonNull LinearLayout containerDegreeValues,
      @NonNull LinearLayout containerEBookValue, @NonNull LinearLayout containerEBooks,
      @NonNull LinearLayout containerRecruiter, @NonNull LinearLayout containerRecruiterValue,
      @NonNull LinearLayout containerScope, @NonNull LinearLayout containerSimilarCourses,
      @NonNull LinearLayout containerSyllabus, @NonNull LinearLayout containerSyllabusValue,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout educationRequirement, @NonNull AskQuestionLayout layoutAskQues,
      @NonNull HorizontalScrollView scrollCareers,
      @NonNull HorizontalScrollView scrollCertificate,
      @NonNull HorizontalScrollView scrollRecruiter,
      @NonNull HorizontalScrollView scrollSimilarCourses,
      @NonNull HorizontalScrollView scrollViewEBook, @NonNull ViewStub stubError,
      @NonNull TextView titleCourseDegrees, @NonNull Toolbar toolBar,
      @NonNull RelativeLayout toolBarLayout, @NonNull TextView txtAbout,
      @NonNull TextView txtAboutValue, @NonNull TextView txtCareers,
      @NonNull TextView txtCertificate, @NonNull TextView txtCourseName,
      @NonNull TextView txtCourseRequirement, @NonNull TextView txtEBook,
      @NonNull TextView txtFollowCount, @NonNull TextView txtRecruiter,
      @NonNull TextView txtRequirementValue, @NonNull TextView txtScope,
      @NonNull TextView txtScopeValue, @NonNull TextView txtSimilarCourses,
      @NonNull TextView txtSyllabus, @NonNull TextView txtViewScope,
      @NonNull TextView viewMoreAbout, @NonNull TextView viewMoreRequirement,
      @NonNull TextView viewMoreSyllabus) {
    // Order of these assignments does not matter; none reads another field.
    this.rootView = rootView;
    this.buttonQna = buttonQna;
    this.cardAbout = cardAbout;
    this.cardCourseRequirement = cardCourseRequirement;
    // Stores the nested binding that bind created, not the raw card view, so callers reach the
    // card's children through it.
    this.cardCourseUpper = cardCourseUpper;
    this.cardScope = cardScope;
    this.containerAboutCourse = containerAboutCourse;
    this.containerCareers = containerCareers;
    this.containerCareersValue = containerCareersValue;
    this.containerCertificate = containerCertificate;
    this.containerCertificateValue = containerCertificateValue;
    this.containerCourseRequirement = containerCourseRequirement;
    this.containerCourseValue = containerCourseValue;
    this.containerDegree = containerDegree;
    this.containerDegreeValues = containerDegreeValues;
    this.containerEBookValue = containerEBookValue;
    this.containerEBooks = containerEBooks;
    this.containerRecruiter = containerRecruiter;
    this.containerRecruiterValue = containerRecruiterValue;
    this.containerScope = containerScope;
    this.containerSimilarCourses = containerSimilarCourses;
    this.containerSyllabus = containerSyllabus;
    this.containerSyllabusValue = containerSyllabusValue;
    this.coordinatorLayout = coordinatorLayout;
    this.educationRequirement = educationRequirement;
    this.layoutAskQues = layoutAskQues;
    this.scrollCareers = scrollCareers;
    this.scrollCertificate = scrollCertificate;
    this.scrollRecruiter = scrollRecruiter;
    this.scrollSimilarCourses = scrollSimilarCourses;
    this.scrollViewEBook = scrollViewEBook;
    this.stubError = stubError;
    this.titleCourseDegrees = titleCourseDegrees;
    this.toolBar = toolBar;
    this.toolBarLayout = toolBarLayout;
    this.txtAbout = txtAbout;
    this.txtAboutValue = txtAboutValue;
    this.txtCareers = txtCareers;
    this.txtCertificate = txtCertificate;
    this.txtCourseName = txtCourseName;
    this.txtCourseRequirement = txtCourseRequirement;
    this.txtEBook = txtEBook;
    this.txtFollowCount = txtFollowCount;
    this.txtRecruiter = txtRecruiter;
    this.txtRequirementValue = txtRequirementValue;
    this.txtScope = txtScope;
    this.txtScopeValue = txtScopeValue;
    this.txtSimilarCourses = txtSimilarCourses;
    this.txtSyllabus = txtSyllabus;
    this.txtViewScope = txtViewScope;
    this.viewMoreAbout = viewMoreAbout;
    this.viewMoreRequirement = viewMoreRequirement;
    this.viewMoreSyllabus = viewMoreSyllabus;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached view tree with no parent.
   */
  @NonNull
  public static ActivityCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are taken from a container, and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root rather
    // than the parent; passing parent still lets LayoutInflater build layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.activity_course_view, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the layout's top view, which bind needs for
      // its RelativeLayout cast.
      parent.addView(root);
    }
    // Any missing view makes this throw before the caller gets a binding, though root is already
    // added to parent in that case.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every required ID; findViewById also checks rootView
   * itself as well as its descendants.
   */
  @NonNull
  public static ActivityCourseViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // id is set before each lookup so that, when the lookup fails, the break leaves id naming
      // exactly that view.
      id = R.id.button_qna;
      // findViewById casts its result to the variable's type, so a view of the wrong class throws
      // ClassCastException here instead of leading to a break.
      FloatingActionButton buttonQna = rootView.findViewById(id);
      if (buttonQna == null) {
        break missingId;
      }

      id = R.id.cardAbout;
      CardView cardAbout = rootView.findViewById(id);
      if (cardAbout == null) {
        break missingId;
      }

      id = R.id.cardCourseRequirement;
      CardView cardCourseRequirement = rootView.findViewById(id);
      if (cardCourseRequirement == null) {
        break missingId;
      }

      id = R.id.cardCourseUpper;
      // Looked up as a plain View because only its presence is checked here; its contents are read
      // by the nested binding.
      View cardCourseUpper = rootView.findViewById(id);
      if (cardCourseUpper == null) {
        break missingId;
      }
      // Runs before the remaining lookups; whatever the nested bind throws propagates from here,
      // and if a later view is missing, this nested binding is simply discarded with the rest.
      LayoutViewCourseUpperBinding binding_cardCourseUpper = LayoutViewCourseUpperBinding.bind(cardCourseUpper);

      id = R.id.cardScope;
      CardView cardScope = rootView.findViewById(id);
      if (cardScope == null) {
        break missingId;
      }

      id = R.id.containerAboutCourse;
      LinearLayout containerAboutCourse = rootView.findViewById(id);
      if (containerAboutCourse == null) {
        break missingId;
      }

      id = R.id.containerCareers;
      LinearLayout containerCareers = rootView.findViewById(id);
      if (containerCareers == null) {
        break missingId;
      }

      id = R.id.containerCareersValue;
      LinearLayout containerCareersValue = rootView.findViewById(id);
      if (containerCareersValue == null) {
        break missingId;
      }

      id = R.id.containerCertificate;
      LinearLayout containerCertificate = rootView.findViewById(id);
      if (containerCertificate == null) {
        break missingId;
      }

      id = R.id.containerCertificateValue;
      LinearLayout containerCertificateValue = rootView.findViewById(id);
      if (containerCertificateValue == null) {
        break missingId;
      }

      id = R.id.containerCourseRequirement;
      LinearLayout containerCourseRequirement = rootView.findViewById(id);
      if (containerCourseRequirement == null) {
        break missingId;
      }

      id = R.id.containerCourseValue;
      LinearLayout containerCourseValue = rootView.findViewById(id);
      if (containerCourseValue == null) {
        break missingId;
      }

      id = R.id.containerDegree;
      LinearLayout containerDegree = rootView.findViewById(id);
      if (containerDegree == null) {
        break missingId;
      }

      id = R.id.containerDegreeValues;
      LinearLayout containerDegreeValues = rootView.findViewById(id);
      if (containerDegreeValues == null) {
        break missingId;
      }

      id = R.id.containerEBookValue;
      LinearLayout containerEBookValue = rootView.findViewById(id);
      if (containerEBookValue == null) {
        break missingId;
      }

      id = R.id.containerEBooks;
      LinearLayout containerEBooks = rootView.findViewById(id);
      if (containerEBooks == null) {
        break missingId;
      }

      id = R.id.containerRecruiter;
      LinearLayout containerRecruiter = rootView.findViewById(id);
      if (containerRecruiter == null) {
        break missingId;
      }

      id = R.id.containerRecruiterValue;
      LinearLayout containerRecruiterValue = rootView.findViewById(id);
      if (containerRecruiterValue == null) {
        break missingId;
      }

      id = R.id.containerScope;
      LinearLayout containerScope = rootView.findViewById(id);
      if (containerScope == null) {
        break missingId;
      }

      id = R.id.containerSimilarCourses;
      LinearLayout containerSimilarCourses = rootView.findViewById(id);
      if (containerSimilarCourses == null) {
        break missingId;
      }

      id = R.id.containerSyllabus;
      LinearLayout containerSyllabus = rootView.findViewById(id);
      if (containerSyllabus == null) {
        break missingId;
      }

      id = R.id.containerSyllabusValue;
      LinearLayout containerSyllabusValue = rootView.findViewById(id);
      if (containerSyllabusValue == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.education_requirement;
      LinearLayout educationRequirement = rootView.findViewById(id);
      if (educationRequirement == null) {
        break missingId;
      }

      id = R.id.layout_ask_ques;
      // Same null check as the others, but the cast target is the app's own view class.
      AskQuestionLayout layoutAskQues = rootView.findViewById(id);
      if (layoutAskQues == null) {
        break missingId;
      }

      id = R.id.scrollCareers;
      HorizontalScrollView scrollCareers = rootView.findViewById(id);
      if (scrollCareers == null) {
        break missingId;
      }

      id = R.id.scrollCertificate;
      HorizontalScrollView scrollCertificate = rootView.findViewById(id);
      if (scrollCertificate == null) {
        break missingId;
      }

      id = R.id.scrollRecruiter;
      HorizontalScrollView scrollRecruiter = rootView.findViewById(id);
      if (scrollRecruiter == null) {
        break missingId;
      }

      id = R.id.scrollSimilarCourses;
      HorizontalScrollView scrollSimilarCourses = rootView.findViewById(id);
      if (scrollSimilarCourses == null) {
        break missingId;
      }

      id = R.id.scrollViewEBook;
      HorizontalScrollView scrollViewEBook = rootView.findViewById(id);
      if (scrollViewEBook == null) {
        break missingId;
      }

      id = R.id.stubError;
      // Succeeds only while the stub is still in the tree; once inflated it has removed itself, so
      // binding the same root again after that would break out here.
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.title_course_degrees;
      TextView titleCourseDegrees = rootView.findViewById(id);
      if (titleCourseDegrees == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The declared Toolbar type makes this lookup also a check that the layout uses the androidx
      // class.
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      RelativeLayout toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.txtAbout;
      TextView txtAbout = rootView.findViewById(id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txtAboutValue;
      TextView txtAboutValue = rootView.findViewById(id);
      if (txtAboutValue == null) {
        break missingId;
      }

      id = R.id.txtCareers;
      TextView txtCareers = rootView.findViewById(id);
      if (txtCareers == null) {
        break missingId;
      }

      id = R.id.txtCertificate;
      TextView txtCertificate = rootView.findViewById(id);
      if (txtCertificate == null) {
        break missingId;
      }

      id = R.id.txtCourseName;
      TextView txtCourseName = rootView.findViewById(id);
      if (txtCourseName == null) {
        break missingId;
      }

      id = R.id.txtCourseRequirement;
      TextView txtCourseRequirement = rootView.findViewById(id);
      if (txtCourseRequirement == null) {
        break missingId;
      }

      id = R.id.txtEBook;
      TextView txtEBook = rootView.findViewById(id);
      if (txtEBook == null) {
        break missingId;
      }

      id = R.id.txtFollowCount;
      TextView txtFollowCount = rootView.findViewById(id);
      if (txtFollowCount == null) {
        break missingId;
      }

      id = R.id.txtRecruiter;
      TextView txtRecruiter = rootView.findViewById(id);
      if (txtRecruiter == null) {
        break missingId;
      }

      id = R.id.txtRequirementValue;
      TextView txtRequirementValue = rootView.findViewById(id);
      if (txtRequirementValue == null) {
        break missingId;
      }

      id = R.id.txtScope;
      TextView txtScope = rootView.findViewById(id);
      if (txtScope == null) {
        break missingId;
      }

      id = R.id.txtScopeValue;
      TextView txtScopeValue = rootView.findViewById(id);
      if (txtScopeValue == null) {
        break missingId;
      }

      id = R.id.txtSimilarCourses;
      TextView txtSimilarCourses = rootView.findViewById(id);
      if (txtSimilarCourses == null) {
        break missingId;
      }

      id = R.id.txtSyllabus;
      TextView txtSyllabus = rootView.findViewById(id);
      if (txtSyllabus == null) {
        break missingId;
      }

      id = R.id.txtViewScope;
      TextView txtViewScope = rootView.findViewById(id);
      if (txtViewScope == null) {
        break missingId;
      }

      id = R.id.view_more_about;
      TextView viewMoreAbout = rootView.findViewById(id);
      if (viewMoreAbout == null) {
        break missingId;
      }

      id = R.id.viewMoreRequirement;
      TextView viewMoreRequirement = rootView.findViewById(id);
      if (viewMoreRequirement == null) {
        break missingId;
      }

      id = R.id.viewMoreSyllabus;
      // Last required lookup; reaching the next statement means all fifty-three values are
      // non-null.
      TextView viewMoreSyllabus = rootView.findViewById(id);
      if (viewMoreSyllabus == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityCourseViewBinding((RelativeLayout) rootView, buttonQna, cardAbout,
          cardCourseRequirement, binding_cardCourseUpper, cardScope, containerAboutCourse,
          containerCareers, containerCareersValue, containerCertificate, containerCertificateValue,
          containerCourseRequirement, containerCourseValue, containerDegree, containerDegreeValues,
          containerEBookValue, containerEBooks, containerRecruiter, containerRecruiterValue,
          containerScope, containerSimilarCourses, containerSyllabus, containerSyllabusValue,
          coordinatorLayout, educationRequirement, layoutAskQues, scrollCareers,
          scrollCertificate, scrollRecruiter, scrollSimilarCourses, scrollViewEBook, stubError,
          titleCourseDegrees, toolBar, toolBarLayout, txtAbout, txtAboutValue, txtCareers,
          txtCertificate, txtCourseName, txtCourseRequirement, txtEBook, txtFollowCount,
          txtRecruiter, txtRequirementValue, txtScope, txtScopeValue, txtSimilarCourses, txtSyllabus,
          txtViewScope, viewMoreAbout, viewMoreRequirement, viewMoreSyllabus);
    }
    // getResourceName gives the package:type/entry form, so a missing txtAbout would read as
    // org.brinotra.mobile:id/txtAbout in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it; the
    // message lists only the first missing ID, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
