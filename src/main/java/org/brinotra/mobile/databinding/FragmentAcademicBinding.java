/*
 * Wraps the fragment_academic layout, whose ScrollView root holds twelve CFloatingLabelEditText
 * fields and one ImageView. bind looks up each of the thirteen views by id in a fixed sequence. It
 * stops at the first one absent with a NullPointerException naming it, and otherwise returns a
 * holder with all of them as final public fields. inflate only builds the tree and delegates to
 * bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;

public final class FragmentAcademicBinding implements ViewBinding {
  /**
   * The ScrollView the layout inflates to. bind casts its argument to this type, so binding a root
   * of any other type fails.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CFloatingLabelEditText currentEducation;

  /**
   * The only field that is a plain ImageView rather than a CFloatingLabelEditText.
   */
  @NonNull
  public final ImageView editButton;

  @NonNull
  public final CFloatingLabelEditText edittextGraduationScoringType;

  @NonNull
  public final CFloatingLabelEditText edittextTenthScoringType;

  @NonNull
  public final CFloatingLabelEditText edittextTwelthScoringType;

  @NonNull
  public final CFloatingLabelEditText graduationDegree;

  @NonNull
  public final CFloatingLabelEditText graduationMarks;

  @NonNull
  public final CFloatingLabelEditText tenthBoard;

  @NonNull
  public final CFloatingLabelEditText tenthMarks;

  @NonNull
  public final CFloatingLabelEditText twelthBoard;

  @NonNull
  public final CFloatingLabelEditText twelthMarks;

  @NonNull
  public final CFloatingLabelEditText twelthStream;

  @NonNull
  public final CFloatingLabelEditText workExp;

  /**
   * Private, so every instance comes from bind after all thirteen lookups succeed. Parameters
   * follow the alphabetical order of the fields.
   */
  private FragmentAcademicBinding(@NonNull ScrollView rootView,
      @NonNull CFloatingLabelEditText currentEducation, @NonNull ImageView editButton,
      @NonNull CFloatingLabelEditText edittextGraduationScoringType,
      @NonNull CFloatingLabelEditText edittextTenthScoringType,
      @NonNull CFloatingLabelEditText edittextTwelthScoringType,
      @NonNull CFloatingLabelEditText graduationDegree,
      @NonNull CFloatingLabelEditText graduationMarks, @NonNull CFloatingLabelEditText tenthBoard,
      @NonNull CFloatingLabelEditText tenthMarks, @NonNull CFloatingLabelEditText twelthBoard,
      @NonNull CFloatingLabelEditText twelthMarks, @NonNull CFloatingLabelEditText twelthStream,
      @NonNull CFloatingLabelEditText workExp) {
    this.rootView = rootView;
    this.currentEducation = currentEducation;
    this.editButton = editButton;
    this.edittextGraduationScoringType = edittextGraduationScoringType;
    this.edittextTenthScoringType = edittextTenthScoringType;
    this.edittextTwelthScoringType = edittextTwelthScoringType;
    this.graduationDegree = graduationDegree;
    this.graduationMarks = graduationMarks;
    this.tenthBoard = tenthBoard;
    this.tenthMarks = tenthMarks;
    this.twelthBoard = twelthBoard;
    this.twelthMarks = twelthMarks;
    this.twelthStream = twelthStream;
    this.workExp = workExp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcademicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the returned root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcademicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done on the next lines, so bind
    // receives the ScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_academic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcademicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same alphabetical order as the fields, and each one overwrites id
      // first. A break therefore leaves id naming the first missing view, and later views are not
      // examined.
      id = R.id.current_education;
      CFloatingLabelEditText currentEducation = rootView.findViewById(id);
      if (currentEducation == null) {
        break missingId;
      }

      // The generic findViewById result is assigned to ImageView, so a view with this id but of
      // another type throws ClassCastException rather than breaking out.
      id = R.id.edit_button;
      ImageView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edittext_graduation_scoring_type;
      CFloatingLabelEditText edittextGraduationScoringType = rootView.findViewById(id);
      if (edittextGraduationScoringType == null) {
        break missingId;
      }

      id = R.id.edittext_tenth_scoring_type;
      CFloatingLabelEditText edittextTenthScoringType = rootView.findViewById(id);
      if (edittextTenthScoringType == null) {
        break missingId;
      }

      id = R.id.edittext_twelth_scoring_type;
      CFloatingLabelEditText edittextTwelthScoringType = rootView.findViewById(id);
      if (edittextTwelthScoringType == null) {
        break missingId;
      }

      id = R.id.graduation_degree;
      CFloatingLabelEditText graduationDegree = rootView.findViewById(id);
      if (graduationDegree == null) {
        break missingId;
      }

      id = R.id.graduation_marks;
      CFloatingLabelEditText graduationMarks = rootView.findViewById(id);
      if (graduationMarks == null) {
        break missingId;
      }

      id = R.id.tenth_board;
      CFloatingLabelEditText tenthBoard = rootView.findViewById(id);
      if (tenthBoard == null) {
        break missingId;
      }

      id = R.id.tenth_marks;
      CFloatingLabelEditText tenthMarks = rootView.findViewById(id);
      if (tenthMarks == null) {
        break missingId;
      }

      id = R.id.twelth_board;
      CFloatingLabelEditText twelthBoard = rootView.findViewById(id);
      if (twelthBoard == null) {
        break missingId;
      }

      id = R.id.twelth_marks;
      CFloatingLabelEditText twelthMarks = rootView.findViewById(id);
      if (twelthMarks == null) {
        break missingId;
      }

      id = R.id.twelth_stream;
      CFloatingLabelEditText twelthStream = rootView.findViewById(id);
      if (twelthStream == null) {
        break missingId;
      }

      // work_exp is the last check; once it passes, the block falls through to construction.
      id = R.id.work_exp;
      CFloatingLabelEditText workExp = rootView.findViewById(id);
      if (workExp == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The ScrollView cast is the last
      // step that can fail.
      return new FragmentAcademicBinding((ScrollView) rootView, currentEducation, editButton,
          edittextGraduationScoringType, edittextTenthScoringType, edittextTwelthScoringType,
          graduationDegree, graduationMarks, tenthBoard, tenthMarks, twelthBoard, twelthMarks,
          twelthStream, workExp);
    }
    // Example: if only twelth_stream is absent, the eleven earlier lookups succeed, id is
    // R.id.twelth_stream, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
