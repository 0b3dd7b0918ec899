/*
 * Turns the exam overview pop-up layout into an object that holds seven child views under a
 * `LinearLayout` root: a container, two dividers, a scroll view, a table, a close text and a title
 * text. `inflate` builds the tree from the layout resource, attaches it to the parent if asked,
 * and passes it to `bind`. `bind` looks up each child by id in a fixed order and stops at the
 * first one that is missing. The holder is built only when all seven are found, so every field is
 * non-null afterwards.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutDialogExamViewHomePopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerViewHolder;

  /**
   * Typed as plain `View`, so any widget with this id is accepted with no cast check.
   */
  @NonNull
  public final View popupBottomDivider;

  @NonNull
  public final View popupHeaderDivider;

  @NonNull
  public final ScrollView scrollviewExamOverview;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView textClose;

  @NonNull
  public final TextView textDialogTitle;

  private LayoutDialogExamViewHomePopUpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerViewHolder, @NonNull View popupBottomDivider,
      @NonNull View popupHeaderDivider, @NonNull ScrollView scrollviewExamOverview,
      @NonNull TableLayout tableLayout, @NonNull TextView textClose,
      @NonNull TextView textDialogTitle) {
    this.rootView = rootView;
    this.containerViewHolder = containerViewHolder;
    this.popupBottomDivider = popupBottomDivider;
    this.popupHeaderDivider = popupHeaderDivider;
    this.scrollviewExamOverview = scrollviewExamOverview;
    this.tableLayout = tableLayout;
    this.textClose = textClose;
    this.textDialogTitle = textDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogExamViewHomePopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogExamViewHomePopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the tree is not attached during inflation.
    View root = inflater.inflate(R.layout.layout_dialog_exam_view_home_pop_up, parent, false);
    if (attachToParent) {
      // Throws `NullPointerException` if `attachToParent` is true while `parent` is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogExamViewHomePopUpBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // The first lookup; if the container is missing, nothing after it is checked.
      id = R.id.container_view_holder;
      LinearLayout containerViewHolder = rootView.findViewById(id);
      if (containerViewHolder == null) {
        break missingId;
      }

      id = R.id.popup_bottom_divider;
      // Assigned to a plain `View`, so only absence can fail this lookup, never the view's type.
      View popupBottomDivider = rootView.findViewById(id);
      if (popupBottomDivider == null) {
        break missingId;
      }

      id = R.id.popup_header_divider;
      View popupHeaderDivider = rootView.findViewById(id);
      if (popupHeaderDivider == null) {
        break missingId;
      }

      id = R.id.scrollview_exam_overview;
      // Assigned to `ScrollView`; a view of another type with this id fails with
      // `ClassCastException` instead of the missing-view error.
      ScrollView scrollviewExamOverview = rootView.findViewById(id);
      if (scrollviewExamOverview == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      // Example: if the close text and the title are both missing, the break fires here with `id`
      // at `text_close`, so the title is never checked.
      id = R.id.text_close;
      TextView textClose = rootView.findViewById(id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.text_dialog_title;
      TextView textDialogTitle = rootView.findViewById(id);
      if (textDialogTitle == null) {
        break missingId;
      }

      // The arguments follow the lookup order, which matches the constructor's parameter order.
      return new LayoutDialogExamViewHomePopUpBinding((LinearLayout) rootView, containerViewHolder,
          popupBottomDivider, popupHeaderDivider, scrollviewExamOverview, tableLayout, textClose,
          textDialogTitle);
    }
    // `id` holds the last id assigned before the break, which is the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
