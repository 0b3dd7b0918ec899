/*
 * Turns the cutoff bottom sheet layout into an object that holds a spinner, a recycler view, an
 * arrow image, an empty-list text view, a progress bar and the `LinearLayout` root. `inflate`
 * builds the tree from the layout resource, attaches it to the parent if asked, and passes it to
 * `bind`. `bind` looks up the five children in a fixed order and stops at the first one that is
 * missing, and the root is stored twice: as the root and as `layoutBottomSheet`.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCutoffBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner courseSpinner;

  @NonNull
  public final RecyclerView cutoffRecyclerview;

  @NonNull
  public final ImageView imgDownArrow;

  /**
   * Refers to the root view itself, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutBottomSheet;

  @NonNull
  public final TextView listEmptyView;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutCutoffBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner courseSpinner, @NonNull RecyclerView cutoffRecyclerview,
      @NonNull ImageView imgDownArrow, @NonNull LinearLayout layoutBottomSheet,
      @NonNull TextView listEmptyView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.courseSpinner = courseSpinner;
    this.cutoffRecyclerview = cutoffRecyclerview;
    this.imgDownArrow = imgDownArrow;
    this.layoutBottomSheet = layoutBottomSheet;
    this.listEmptyView = listEmptyView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCutoffBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCutoffBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only decides layout parameters; attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cutoff_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCutoffBottomsheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.courseSpinner;
      Spinner courseSpinner = rootView.findViewById(id);
      if (courseSpinner == null) {
        break missingId;
      }

      // Example: the spinner is found but the recycler view is not, so `id` is
      // `cutoff_recyclerview` when the break fires and the exception names that resource.
      id = R.id.cutoff_recyclerview;
      RecyclerView cutoffRecyclerview = rootView.findViewById(id);
      if (cutoffRecyclerview == null) {
        break missingId;
      }

      id = R.id.img_down_arrow;
      ImageView imgDownArrow = rootView.findViewById(id);
      if (imgDownArrow == null) {
        break missingId;
      }

      // The bottom sheet is the root itself, so it needs no lookup and can never be the missing
      // view; `id` keeps the arrow id until the next lookup resets it.
      LinearLayout layoutBottomSheet = (LinearLayout) rootView;

      id = R.id.list_empty_view;
      TextView listEmptyView = rootView.findViewById(id);
      if (listEmptyView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // `rootView` and `layoutBottomSheet` are the same object, passed in as both the root and a
      // named field.
      return new LayoutCutoffBottomsheetBinding((LinearLayout) rootView, courseSpinner,
          cutoffRecyclerview, imgDownArrow, layoutBottomSheet, listEmptyView, progressBar);
    }
    // Since `id` is set right before each lookup, the message always names the first missing child
    // in the order spinner, recycler, arrow, empty view, progress bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
