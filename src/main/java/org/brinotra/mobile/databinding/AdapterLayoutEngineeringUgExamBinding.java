/*
 * Binds the views of the adapter_layout_engineering_ug_exam layout to typed final fields. Callers
 * enter through an inflate overload, which inflates the layout and passes the root to bind, or
 * call bind on a view they already hold. bind checks twenty-one ids one after another and throws
 * on the first that is absent. When all are present, it passes them, with the root used twice, to
 * the private constructor. The root must be a ConstraintLayout, because it is cast to that type
 * both as mainView and as rootView.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Implementing ViewBinding exposes the root through getRoot, so code that handles bindings
 * generically can attach or measure it.
 */
public final class AdapterLayoutEngineeringUgExamBinding implements ViewBinding {
  /**
   * Refers to the same object as mainView, since bind casts the one root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding always points at the
   * views of the root it was built from.
   */
  @NonNull
  public final CardView cvExamView;

  @NonNull
  public final ImageView ivExamIcon;

  @NonNull
  public final ConstraintLayout lvExamEvent;

  @NonNull
  public final LinearLayout lvExamQuesEvent;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvExamHeading;

  @NonNull
  public final TextView tvExamLatestTitle;

  @NonNull
  public final TextView tvExamNextTitle;

  @NonNull
  public final TextView tvExamPastTitle;

  @NonNull
  public final TextView tvExamQuestions;

  @NonNull
  public final TextView tvLatestHeading;

  @NonNull
  public final TextView tvNextHeading;

  @NonNull
  public final TextView tvPastHeading;

  @NonNull
  public final TextView txtViewMore;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup without a class
   * check; the same holds for viewCircle2, viewLine and viewLine2.
   */
  @NonNull
  public final View viewCircle1;

  @NonNull
  public final View viewCircle2;

  @NonNull
  public final LinearLayout viewCircleLine;

  @NonNull
  public final LinearLayout viewCircleLine1;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final TextView widgetTitle;

  /**
   * Private, so construction happens only in bind, after all twenty-one lookups returned non-null
   * views; the twenty-three arguments are stored as given.
   */
  private AdapterLayoutEngineeringUgExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvExamView, @NonNull ImageView ivExamIcon,
      @NonNull ConstraintLayout lvExamEvent, @NonNull LinearLayout lvExamQuesEvent,
      @NonNull ConstraintLayout mainView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvExamHeading, @NonNull TextView tvExamLatestTitle,
      @NonNull TextView tvExamNextTitle, @NonNull TextView tvExamPastTitle,
      @NonNull TextView tvExamQuestions, @NonNull TextView tvLatestHeading,
      @NonNull TextView tvNextHeading, @NonNull TextView tvPastHeading,
      @NonNull TextView txtViewMore, @NonNull View viewCircle1, @NonNull View viewCircle2,
      @NonNull LinearLayout viewCircleLine, @NonNull LinearLayout viewCircleLine1,
      @NonNull View viewLine, @NonNull View viewLine2, @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.cvExamView = cvExamView;
    this.ivExamIcon = ivExamIcon;
    this.lvExamEvent = lvExamEvent;
    this.lvExamQuesEvent = lvExamQuesEvent;
    this.mainView = mainView;
    this.relativeLayout = relativeLayout;
    this.tvExamHeading = tvExamHeading;
    this.tvExamLatestTitle = tvExamLatestTitle;
    this.tvExamNextTitle = tvExamNextTitle;
    this.tvExamPastTitle = tvExamPastTitle;
    this.tvExamQuestions = tvExamQuestions;
    this.tvLatestHeading = tvLatestHeading;
    this.tvNextHeading = tvNextHeading;
    this.tvPastHeading = tvPastHeading;
    this.txtViewMore = txtViewMore;
    this.viewCircle1 = viewCircle1;
    this.viewCircle2 = viewCircle2;
    this.viewCircleLine = viewCircleLine;
    this.viewCircleLine1 = viewCircleLine1;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static AdapterLayoutEngineeringUgExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent but with attachToRoot false gives the root layout params suited to
   * parent while returning the layout's own root, which bind requires.
   */
  @NonNull
  public static AdapterLayoutEngineeringUgExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_engineering_ug_exam, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built after any attach, so it wraps exactly the view that was added.
    return bind(root);
  }

  /**
   * Uses findViewById on rootView, which matches rootView itself as well as its descendants. Each
   * result is cast to the declared type, so an id on a view of the wrong class throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static AdapterLayoutEngineeringUgExamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it holding the failing id. For
      // example, if cv_exam_view and iv_exam_icon are found but lv_exam_event is not, the message
      // names lv_exam_event.
      id = R.id.cv_exam_view;
      CardView cvExamView = rootView.findViewById(id);
      if (cvExamView == null) {
        break missingId;
      }

      id = R.id.iv_exam_icon;
      ImageView ivExamIcon = rootView.findViewById(id);
      if (ivExamIcon == null) {
        break missingId;
      }

      // This ConstraintLayout is a descendant found by id, while mainView below is the root
      // itself.
      id = R.id.lv_exam_event;
      ConstraintLayout lvExamEvent = rootView.findViewById(id);
      if (lvExamEvent == null) {
        break missingId;
      }

      id = R.id.lv_exam_ques_event;
      LinearLayout lvExamQuesEvent = rootView.findViewById(id);
      if (lvExamQuesEvent == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another class fails here only after the
      // four lookups above succeeded.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_exam_heading;
      TextView tvExamHeading = rootView.findViewById(id);
      if (tvExamHeading == null) {
        break missingId;
      }

      id = R.id.tv_exam_latest_title;
      TextView tvExamLatestTitle = rootView.findViewById(id);
      if (tvExamLatestTitle == null) {
        break missingId;
      }

      id = R.id.tv_exam_next_title;
      TextView tvExamNextTitle = rootView.findViewById(id);
      if (tvExamNextTitle == null) {
        break missingId;
      }

      id = R.id.tv_exam_past_title;
      TextView tvExamPastTitle = rootView.findViewById(id);
      if (tvExamPastTitle == null) {
        break missingId;
      }

      id = R.id.tv_exam_questions;
      TextView tvExamQuestions = rootView.findViewById(id);
      if (tvExamQuestions == null) {
        break missingId;
      }

      id = R.id.tv_latest_heading;
      TextView tvLatestHeading = rootView.findViewById(id);
      if (tvLatestHeading == null) {
        break missingId;
      }

      id = R.id.tv_next_heading;
      TextView tvNextHeading = rootView.findViewById(id);
      if (tvNextHeading == null) {
        break missingId;
      }

      id = R.id.tv_past_heading;
      TextView tvPastHeading = rootView.findViewById(id);
      if (tvPastHeading == null) {
        break missingId;
      }

      id = R.id.txt_view_more;
      TextView txtViewMore = rootView.findViewById(id);
      if (txtViewMore == null) {
        break missingId;
      }

      id = R.id.view_circle_1;
      View viewCircle1 = rootView.findViewById(id);
      if (viewCircle1 == null) {
        break missingId;
      }

      id = R.id.view_circle_2;
      View viewCircle2 = rootView.findViewById(id);
      if (viewCircle2 == null) {
        break missingId;
      }

      id = R.id.view_circle_line;
      LinearLayout viewCircleLine = rootView.findViewById(id);
      if (viewCircleLine == null) {
        break missingId;
      }

      id = R.id.view_circle_line_1;
      LinearLayout viewCircleLine1 = rootView.findViewById(id);
      if (viewCircleLine1 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = rootView.findViewById(id);
      if (widgetTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; casting the root again yields the same object as
      // mainView.
      return new AdapterLayoutEngineeringUgExamBinding((ConstraintLayout) rootView, cvExamView,
          ivExamIcon, lvExamEvent, lvExamQuesEvent, mainView, relativeLayout, tvExamHeading,
          tvExamLatestTitle, tvExamNextTitle, tvExamPastTitle, tvExamQuestions, tvLatestHeading,
          tvNextHeading, tvPastHeading, txtViewMore, viewCircle1, viewCircle2, viewCircleLine,
          viewCircleLine1, viewLine, viewLine2, widgetTitle);
    }
    // getResourceName produces the package:type/entry form of the id, so the message names the
    // layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that no instance ever holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
