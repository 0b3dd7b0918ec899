/*
 * Wraps the academic-details edit layout in typed view references. The inflate overloads build the
 * tree from R.layout.fragment_edit_academic and pass its root to bind. bind finds thirteen
 * children by ID and hands them, with the root, to the private constructor. Callers may also call
 * bind directly on a tree inflated elsewhere. After construction the object only holds final
 * references and does no work on the views.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

/**
 * The constructor is private, so bind is the only way to get an instance, and each public field
 * refers to a view that bind found to be non-null.
 */
public final class FragmentEditAcademicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CFloatingLabelItemPicker currentEducation;

  @NonNull
  public final NestedScrollView examScroll;

  @NonNull
  public final CFloatingLabelItemPicker graduationDegree;

  @NonNull
  public final CFloatingLabelEditText graduationMarks;

  @NonNull
  public final CFloatingLabelItemPicker pickerGraduationScroingType;

  @NonNull
  public final CFloatingLabelItemPicker pickerTenthScroingType;

  @NonNull
  public final CFloatingLabelItemPicker pickerTwelthScroingType;

  @NonNull
  public final CFloatingLabelItemPicker tenthBoard;

  @NonNull
  public final CFloatingLabelEditText tenthMarks;

  @NonNull
  public final CFloatingLabelItemPicker twelthBoard;

  @NonNull
  public final CFloatingLabelEditText twelthMarks;

  @NonNull
  public final CFloatingLabelItemPicker twelthStream;

  @NonNull
  public final CFloatingLabelEditText workExp;

  /**
   * Only stores references and does no null checks, because bind has already rejected any missing
   * view. The argument order must match the call in bind exactly, since several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentEditAcademicBinding(@NonNull RelativeLayout rootView,
      @NonNull CFloatingLabelItemPicker currentEducation, @NonNull NestedScrollView examScroll,
      @NonNull CFloatingLabelItemPicker graduationDegree,
      @NonNull CFloatingLabelEditText graduationMarks,
      @NonNull CFloatingLabelItemPicker pickerGraduationScroingType,
      @NonNull CFloatingLabelItemPicker pickerTenthScroingType,
      @NonNull CFloatingLabelItemPicker pickerTwelthScroingType,
      @NonNull CFloatingLabelItemPicker tenthBoard, @NonNull CFloatingLabelEditText tenthMarks,
      @NonNull CFloatingLabelItemPicker twelthBoard, @NonNull CFloatingLabelEditText twelthMarks,
      @NonNull CFloatingLabelItemPicker twelthStream, @NonNull CFloatingLabelEditText workExp) {
    this.rootView = rootView;
    this.currentEducation = currentEducation;
    this.examScroll = examScroll;
    this.graduationDegree = graduationDegree;
    this.graduationMarks = graduationMarks;
    this.pickerGraduationScroingType = pickerGraduationScroingType;
    this.pickerTenthScroingType = pickerTenthScroingType;
    this.pickerTwelthScroingType = pickerTwelthScroingType;
    this.tenthBoard = tenthBoard;
    this.tenthMarks = tenthMarks;
    this.twelthBoard = twelthBoard;
    this.twelthMarks = twelthMarks;
    this.twelthStream = twelthStream;
    this.workExp = workExp;
  }

  /**
   * Returns the view that was given to bind. For a tree built by inflate, this is the layout's own
   * RelativeLayout root, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAcademicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater applies no container-derived layout parameters and
    // attaches the root to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAcademicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters suited to
    // parent. It still returns the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_academic, parent, false);
    // With attachToParent true, parent must be non-null, because it is dereferenced here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAcademicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block holds the success path. A lookup that returns null breaks out with id
    // still set to the failing ID, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.current_education;
      // findViewById checks rootView itself and all its descendants, so a nested child is found no
      // matter how deep it sits.
      CFloatingLabelItemPicker currentEducation = (CFloatingLabelItemPicker) rootView.findViewById(id);
      if (currentEducation == null) {
        break missingId;
      }

      id = R.id.exam_scroll;
      NestedScrollView examScroll = (NestedScrollView) rootView.findViewById(id);
      if (examScroll == null) {
        break missingId;
      }

      id = R.id.graduation_degree;
      CFloatingLabelItemPicker graduationDegree = (CFloatingLabelItemPicker) rootView.findViewById(id);
      if (graduationDegree == null) {
        break missingId;
      }

      id = R.id.graduation_marks;
      CFloatingLabelEditText graduationMarks = (CFloatingLabelEditText) rootView.findViewById(id);
      if (graduationMarks == null) {
        break missingId;
      }

      id = R.id.picker_graduation_scroing_type;
      CFloatingLabelItemPicker pickerGraduationScroingType = (CFloatingLabelItemPicker) rootView.findViewById(id);
      if (pickerGraduationScroingType == null) {
        break missingId;
      }

      id = R.id.picker_tenth_scroing_type;
      CFloatingLabelItemPicker pickerTenthScroingType = (CFloatingLabelItemPicker) rootView.findViewById(id);
      if (pickerTenthScroingType == null) {
        break missingId;
      }

      id = R.id.picker_twelth_scroing_type;
      CFloatingLabelItemPicker pickerTwelthScroingType = (CFloatingLabelItemPicker) rootView.findViewById(id);
      if (pickerTwelthScroingType == null) {
        break missingId;
      }

      id = R.id.tenth_board;
      CFloatingLabelItemPicker tenthBoard = (CFloatingLabelItemPicker) rootView.findViewById(id);
      if (tenthBoard == null) {
        break missingId;
      }

      id = R.id.tenth_marks;
      CFloatingLabelEditText tenthMarks = (CFloatingLabelEditText) rootView.findViewById(id);
      if (tenthMarks == null) {
        break missingId;
      }

      id = R.id.twelth_board;
      CFloatingLabelItemPicker twelthBoard = (CFloatingLabelItemPicker) rootView.findViewById(id);
      if (twelthBoard == null) {
        break missingId;
      }

      id = R.id.twelth_marks;
      CFloatingLabelEditText twelthMarks = (CFloatingLabelEditText) rootView.findViewById(id);
      if (twelthMarks == null) {
        break missingId;
      }

      id = R.id.twelth_stream;
      CFloatingLabelItemPicker twelthStream = (CFloatingLabelItemPicker) rootView.findViewById(id);
      if (twelthStream == null) {
        break missingId;
      }

      id = R.id.work_exp;
      CFloatingLabelEditText workExp = (CFloatingLabelEditText) rootView.findViewById(id);
      if (workExp == null) {
        break missingId;
      }

      // The cast is done only after every child is found. A layout whose root is not a
      // RelativeLayout therefore fails here with ClassCastException, not with the missing-view
      // error.
      return new FragmentEditAcademicBinding((RelativeLayout) rootView, currentEducation,
          examScroll, graduationDegree, graduationMarks, pickerGraduationScroingType,
          pickerTenthScroingType, pickerTwelthScroingType, tenthBoard, tenthMarks, twelthBoard,
          twelthMarks, twelthStream, workExp);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name. Because current_education is checked before exam_scroll, a layout
    // missing both reports only current_education.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because lookups after the break never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
