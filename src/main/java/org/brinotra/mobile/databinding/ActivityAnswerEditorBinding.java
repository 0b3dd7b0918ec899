/*
 * Gives typed references to the views of activity_answer_editor under a ConstraintLayout root,
 * including a nested binding for an included toolbar layout. inflate expands the layout and passes
 * the root to bind, which looks up nine views by id in field order. The view found for
 * rteToolbarContainer goes through RteToolbarBinding.bind, and the binding it returns is stored
 * instead of the raw view. The first missing view stops bind with a NullPointerException that
 * names its id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivityAnswerEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomErrorMessage;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final TextView characterCount;

  @NonNull
  public final TextView errorMessage;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View horizontalLine;

  /**
   * Child binding over the root of the included layout; its views are reached through this object.
   */
  @NonNull
  public final RteToolbarBinding rteToolbarContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtFixedCount;

  private ActivityAnswerEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout bottomErrorMessage,
      @NonNull Button buttonSubmit, @NonNull TextView characterCount,
      @NonNull TextView errorMessage, @NonNull View horizontalLine,
      @NonNull RteToolbarBinding rteToolbarContainer, @NonNull Toolbar toolbar,
      @NonNull TextView txtFixedCount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomErrorMessage = bottomErrorMessage;
    this.buttonSubmit = buttonSubmit;
    this.characterCount = characterCount;
    this.errorMessage = errorMessage;
    this.horizontalLine = horizontalLine;
    this.rteToolbarContainer = rteToolbarContainer;
    this.toolbar = toolbar;
    this.txtFixedCount = txtFixedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_answer_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws even though the root may already sit in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_error_message;
      LinearLayout bottomErrorMessage = rootView.findViewById(id);
      if (bottomErrorMessage == null) {
        break missingId;
      }

      id = R.id.button_submit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.character_count;
      TextView characterCount = rootView.findViewById(id);
      if (characterCount == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.rte_toolbar_container;
      // Looked up as a plain View because RteToolbarBinding.bind needs only the root of the
      // included layout.
      View rteToolbarContainer = rootView.findViewById(id);
      if (rteToolbarContainer == null) {
        break missingId;
      }
      // Called only after the null check above, so it never receives a null view.
      RteToolbarBinding binding_rteToolbarContainer = RteToolbarBinding.bind(rteToolbarContainer);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_fixed_count;
      TextView txtFixedCount = rootView.findViewById(id);
      if (txtFixedCount == null) {
        break missingId;
      }

      return new ActivityAnswerEditorBinding((ConstraintLayout) rootView, appbar,
          bottomErrorMessage, buttonSubmit, characterCount, errorMessage, horizontalLine,
          binding_rteToolbarContainer, toolbar, txtFixedCount);
    }
    // id holds the last lookup attempted in this layout, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
