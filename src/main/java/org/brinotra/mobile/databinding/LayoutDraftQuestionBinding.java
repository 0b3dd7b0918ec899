/*
 * Turns the draft question dialog layout into an object that holds a title bar, a tag
 * `FlowLayout`, a close image, a header, a title text and the `LinearLayout` root. `inflate`
 * builds the tree from the layout resource, attaches it to the parent if asked, and passes it to
 * `bind`. `bind` looks up five children in order and stops at the first one that is missing, and
 * it stores the root twice: as the root and as `cardThanksDialog`.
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
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

public final class LayoutDraftQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alertinfoTitlelayout;

  /**
   * The same object as the root, not a looked-up child.
   */
  @NonNull
  public final LinearLayout cardThanksDialog;

  @NonNull
  public final FlowLayout dialogFlowTags;

  @NonNull
  public final ImageView draftClose;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView txtTitle;

  private LayoutDraftQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alertinfoTitlelayout, @NonNull LinearLayout cardThanksDialog,
      @NonNull FlowLayout dialogFlowTags, @NonNull ImageView draftClose,
      @NonNull LinearLayout header, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.alertinfoTitlelayout = alertinfoTitlelayout;
    this.cardThanksDialog = cardThanksDialog;
    this.dialogFlowTags = dialogFlowTags;
    this.draftClose = draftClose;
    this.header = header;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDraftQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDraftQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that `bind` receives the dialog's own root; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_draft_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDraftQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.alertinfo_titlelayout;
      RelativeLayout alertinfoTitlelayout = rootView.findViewById(id);
      if (alertinfoTitlelayout == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root cast to `LinearLayout`; a root of the
      // wrong type throws `ClassCastException` here, and `id` keeps the title bar id.
      LinearLayout cardThanksDialog = (LinearLayout) rootView;

      // `id` is reset here, so if the tag layout is absent the exception names `dialog_flow_tags`.
      id = R.id.dialog_flow_tags;
      FlowLayout dialogFlowTags = rootView.findViewById(id);
      if (dialogFlowTags == null) {
        break missingId;
      }

      id = R.id.draft_close;
      ImageView draftClose = rootView.findViewById(id);
      if (draftClose == null) {
        break missingId;
      }

      id = R.id.header;
      // The same id name as a layout element could match a nested view; `findViewById` returns the
      // first match in the tree, starting with the root.
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // `rootView` and `cardThanksDialog` are the same instance, passed in as two arguments.
      return new LayoutDraftQuestionBinding((LinearLayout) rootView, alertinfoTitlelayout,
          cardThanksDialog, dialogFlowTags, draftClose, header, txtTitle);
    }
    // Reached only through a break, so the message names the first absent child in the order title
    // bar, tags, close, header, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
