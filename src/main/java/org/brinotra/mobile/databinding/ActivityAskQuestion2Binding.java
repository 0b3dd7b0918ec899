/*
 * Binds the activity_ask_question2 layout, a LinearLayout root with a submit button, a checkbox, a
 * question field, a character-count text, a toolbar and an error stub, to typed fields. Callers go
 * through inflate, or through bind on an existing tree. Eight children are resolved by id. The
 * container field is not looked up at all: it is the root itself, so it and getRoot return the
 * same object. A missing child stops binding at once with a NullPointerException that names the
 * first absent id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Every field is final and assigned once, so a binding always describes the tree it was bound to.
 */
public final class ActivityAskQuestion2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final CheckBox checkBoxAnouncement;

  @NonNull
  public final EditText edtQuestion;

  @NonNull
  public final LinearLayout fragmentAskQuestionContainer;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbarAskQuestion;

  @NonNull
  public final TextView tvToolbarQuestion;

  @NonNull
  public final TextView txtCharecterCount;

  /**
   * Receives the root twice, once as rootView and once as fragmentAskQuestionContainer, because
   * bind passes the same LinearLayout for both.
   */
  private ActivityAskQuestion2Binding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSubmit, @NonNull CheckBox checkBoxAnouncement,
      @NonNull EditText edtQuestion, @NonNull LinearLayout fragmentAskQuestionContainer,
      @NonNull RelativeLayout mainContainer, @NonNull ViewStub stubErrorLayout,
      @NonNull Toolbar toolbarAskQuestion, @NonNull TextView tvToolbarQuestion,
      @NonNull TextView txtCharecterCount) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.checkBoxAnouncement = checkBoxAnouncement;
    this.edtQuestion = edtQuestion;
    this.fragmentAskQuestionContainer = fragmentAskQuestionContainer;
    this.mainContainer = mainContainer;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbarAskQuestion = toolbarAskQuestion;
    this.tvToolbarQuestion = tvToolbarQuestion;
    this.txtCharecterCount = txtCharecterCount;
  }

  /**
   * Returns the LinearLayout root, which is also the object held in fragmentAskQuestionContainer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityAskQuestion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent throws when addView is reached.
   */
  @NonNull
  public static ActivityAskQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching below is explicit, so bind always sees the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_ask_question2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout: the view is cast to LinearLayout, and its descendants must
   * include every id checked below.
   */
  @NonNull
  public static ActivityAskQuestion2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set, skipping the constructor.
    missingId: {
      id = R.id.button_submit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.checkBoxAnouncement;
      CheckBox checkBoxAnouncement = rootView.findViewById(id);
      if (checkBoxAnouncement == null) {
        break missingId;
      }

      id = R.id.edt_question;
      EditText edtQuestion = rootView.findViewById(id);
      if (edtQuestion == null) {
        break missingId;
      }

      // The root is reused as the container, with no lookup and no null check. The id variable is
      // left untouched, so it cannot be the one reported.
      LinearLayout fragmentAskQuestionContainer = (LinearLayout) rootView;

      id = R.id.mainContainer;
      RelativeLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      // This ViewStub is resolvable only until it has inflated and removed itself from the
      // hierarchy.
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_ask_question;
      Toolbar toolbarAskQuestion = rootView.findViewById(id);
      if (toolbarAskQuestion == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_question;
      TextView tvToolbarQuestion = rootView.findViewById(id);
      if (tvToolbarQuestion == null) {
        break missingId;
      }

      id = R.id.txtCharecterCount;
      TextView txtCharecterCount = rootView.findViewById(id);
      if (txtCharecterCount == null) {
        break missingId;
      }

      // Casts the root a second time for rootView; both casts act on the same object.
      return new ActivityAskQuestion2Binding((LinearLayout) rootView, buttonSubmit,
          checkBoxAnouncement, edtQuestion, fragmentAskQuestionContainer, mainContainer,
          stubErrorLayout, toolbarAskQuestion, tvToolbarQuestion, txtCharecterCount);
    }
    // Maps the id left after the break to its package-qualified resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
