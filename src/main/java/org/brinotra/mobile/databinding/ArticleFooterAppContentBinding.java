/*
 * Gives typed access to the article_footer_app_content layout. That layout is a ConstraintLayout
 * root holding four section layouts, five text views, four image views, a divider view and a
 * guideline. The inflate overloads create the layout and pass its root to bind. bind checks the
 * fifteen children in a fixed order and builds the binding only when all of them are present. The
 * root is stored twice, as rootView and as clPremiumFooter.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ArticleFooterAppContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by searching.
   */
  @NonNull
  public final ConstraintLayout clPremiumFooter;

  /**
   * Typed as plain View, so whatever view class carries this ID passes the lookup's assignment.
   */
  @NonNull
  public final View idArticleDivider;

  @NonNull
  public final ConstraintLayout idCollegesSection;

  @NonNull
  public final AppCompatTextView idCountCollegeTV;

  @NonNull
  public final AppCompatTextView idCountEbooksTV;

  @NonNull
  public final AppCompatTextView idCountExamsTV;

  @NonNull
  public final AppCompatTextView idCountStudentTV;

  @NonNull
  public final ConstraintLayout idEbooksSection;

  @NonNull
  public final ConstraintLayout idExamsSection;

  @NonNull
  public final AppCompatImageView idImageViewCollege;

  @NonNull
  public final AppCompatImageView idImageViewEbooks;

  @NonNull
  public final AppCompatImageView idImageViewExams;

  @NonNull
  public final AppCompatImageView idImageViewStudents;

  @NonNull
  public final ConstraintLayout idStudentsSection;

  @NonNull
  public final AppCompatTextView idTextTV;

  /**
   * Comes from the ConstraintLayout library and is looked up by ID like the other children.
   */
  @NonNull
  public final Guideline mifGuideLine;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ArticleFooterAppContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPremiumFooter, @NonNull View idArticleDivider,
      @NonNull ConstraintLayout idCollegesSection, @NonNull AppCompatTextView idCountCollegeTV,
      @NonNull AppCompatTextView idCountEbooksTV, @NonNull AppCompatTextView idCountExamsTV,
      @NonNull AppCompatTextView idCountStudentTV, @NonNull ConstraintLayout idEbooksSection,
      @NonNull ConstraintLayout idExamsSection, @NonNull AppCompatImageView idImageViewCollege,
      @NonNull AppCompatImageView idImageViewEbooks, @NonNull AppCompatImageView idImageViewExams,
      @NonNull AppCompatImageView idImageViewStudents,
      @NonNull ConstraintLayout idStudentsSection, @NonNull AppCompatTextView idTextTV,
      @NonNull Guideline mifGuideLine) {
    this.rootView = rootView;
    this.clPremiumFooter = clPremiumFooter;
    this.idArticleDivider = idArticleDivider;
    this.idCollegesSection = idCollegesSection;
    this.idCountCollegeTV = idCountCollegeTV;
    this.idCountEbooksTV = idCountEbooksTV;
    this.idCountExamsTV = idCountExamsTV;
    this.idCountStudentTV = idCountStudentTV;
    this.idEbooksSection = idEbooksSection;
    this.idExamsSection = idExamsSection;
    this.idImageViewCollege = idImageViewCollege;
    this.idImageViewEbooks = idImageViewEbooks;
    this.idImageViewExams = idImageViewExams;
    this.idImageViewStudents = idImageViewStudents;
    this.idStudentsSection = idStudentsSection;
    this.idTextTV = idTextTV;
    this.mifGuideLine = mifGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFooterAppContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFooterAppContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; keeping attach false makes inflate return the root
    // itself for bind.
    View root = inflater.inflate(R.layout.article_footer_app_content, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFooterAppContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any child is searched.
      ConstraintLayout clPremiumFooter = (ConstraintLayout) rootView;

      // The first absent child ends the block, so only one missing ID is reported even if several
      // are absent.
      id = R.id.idArticleDivider;
      View idArticleDivider = rootView.findViewById(id);
      if (idArticleDivider == null) {
        break missingId;
      }

      id = R.id.idCollegesSection;
      // The lookup result is cast to the variable's type, so a view with this ID that is not a
      // ConstraintLayout throws ClassCastException rather than reaching the missing-view message.
      ConstraintLayout idCollegesSection = rootView.findViewById(id);
      if (idCollegesSection == null) {
        break missingId;
      }

      id = R.id.idCountCollegeTV;
      AppCompatTextView idCountCollegeTV = rootView.findViewById(id);
      if (idCountCollegeTV == null) {
        break missingId;
      }

      id = R.id.idCountEbooksTV;
      AppCompatTextView idCountEbooksTV = rootView.findViewById(id);
      if (idCountEbooksTV == null) {
        break missingId;
      }

      id = R.id.idCountExamsTV;
      AppCompatTextView idCountExamsTV = rootView.findViewById(id);
      if (idCountExamsTV == null) {
        break missingId;
      }

      id = R.id.idCountStudentTV;
      AppCompatTextView idCountStudentTV = rootView.findViewById(id);
      if (idCountStudentTV == null) {
        break missingId;
      }

      id = R.id.idEbooksSection;
      ConstraintLayout idEbooksSection = rootView.findViewById(id);
      if (idEbooksSection == null) {
        break missingId;
      }

      id = R.id.idExamsSection;
      ConstraintLayout idExamsSection = rootView.findViewById(id);
      if (idExamsSection == null) {
        break missingId;
      }

      id = R.id.idImageViewCollege;
      AppCompatImageView idImageViewCollege = rootView.findViewById(id);
      if (idImageViewCollege == null) {
        break missingId;
      }

      id = R.id.idImageViewEbooks;
      AppCompatImageView idImageViewEbooks = rootView.findViewById(id);
      if (idImageViewEbooks == null) {
        break missingId;
      }

      id = R.id.idImageViewExams;
      AppCompatImageView idImageViewExams = rootView.findViewById(id);
      if (idImageViewExams == null) {
        break missingId;
      }

      id = R.id.idImageViewStudents;
      AppCompatImageView idImageViewStudents = rootView.findViewById(id);
      if (idImageViewStudents == null) {
        break missingId;
      }

      id = R.id.idStudentsSection;
      ConstraintLayout idStudentsSection = rootView.findViewById(id);
      if (idStudentsSection == null) {
        break missingId;
      }

      id = R.id.idTextTV;
      AppCompatTextView idTextTV = rootView.findViewById(id);
      if (idTextTV == null) {
        break missingId;
      }

      // The guideline is checked last; all fourteen earlier children must already have been found
      // to get here.
      id = R.id.mifGuideLine;
      Guideline mifGuideLine = rootView.findViewById(id);
      if (mifGuideLine == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The compiler checks only
      // their types, and many of them share a type, so swapping two of the same type would bind
      // the wrong views.
      return new ArticleFooterAppContentBinding((ConstraintLayout) rootView, clPremiumFooter,
          idArticleDivider, idCollegesSection, idCountCollegeTV, idCountEbooksTV, idCountExamsTV,
          idCountStudentTV, idEbooksSection, idExamsSection, idImageViewCollege, idImageViewEbooks,
          idImageViewExams, idImageViewStudents, idStudentsSection, idTextTV, mifGuideLine);
    }
    // For example, if only idEbooksSection is absent, the six earlier lookups pass and id is
    // R.id.idEbooksSection when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
