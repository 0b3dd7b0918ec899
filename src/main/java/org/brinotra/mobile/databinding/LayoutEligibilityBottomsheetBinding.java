/*
 * Binds the eligibility bottom sheet layout, whose LinearLayout root holds a recycler view, two
 * text views, an image and a progress bar. inflate creates the tree and passes the root to bind.
 * bind finds those five children by id and fills layoutBottomSheet with the root itself, so two
 * fields refer to the same object. The first child not found makes bind throw with that child's
 * resource name.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutEligibilityBottomsheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layoutBottomSheet.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cutoffRecyclerview;

  @NonNull
  public final TextView eligibilityMessege;

  @NonNull
  public final ImageView imgDownArrow;

  /**
   * Not found by id: bind assigns the root here, so it always equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutBottomSheet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtTitel;

  private LayoutEligibilityBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cutoffRecyclerview, @NonNull TextView eligibilityMessege,
      @NonNull ImageView imgDownArrow, @NonNull LinearLayout layoutBottomSheet,
      @NonNull ProgressBar progressBar, @NonNull TextView txtTitel) {
    this.rootView = rootView;
    this.cutoffRecyclerview = cutoffRecyclerview;
    this.eligibilityMessege = eligibilityMessege;
    this.imgDownArrow = imgDownArrow;
    this.layoutBottomSheet = layoutBottomSheet;
    this.progressBar = progressBar;
    this.txtTitel = txtTitel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEligibilityBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEligibilityBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return is the layout's own root; when attachToParent is true it
    // is added to the parent by hand, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_eligibility_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEligibilityBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup so a break reports the right view. If img_down_arrow
      // is missing, two lookups succeed, the third breaks, and the message names img_down_arrow.
      id = R.id.cutoff_recyclerview;
      RecyclerView cutoffRecyclerview = rootView.findViewById(id);
      if (cutoffRecyclerview == null) {
        break missingId;
      }

      id = R.id.eligibility_messege;
      TextView eligibilityMessege = rootView.findViewById(id);
      if (eligibilityMessege == null) {
        break missingId;
      }

      id = R.id.img_down_arrow;
      ImageView imgDownArrow = rootView.findViewById(id);
      if (imgDownArrow == null) {
        break missingId;
      }

      // No lookup can fail here, so id is left unchanged; the cast throws a ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout layoutBottomSheet = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtTitel;
      TextView txtTitel = rootView.findViewById(id);
      if (txtTitel == null) {
        break missingId;
      }

      // All five children were found; the root is passed twice, as rootView and as
      // layoutBottomSheet.
      return new LayoutEligibilityBottomsheetBinding((LinearLayout) rootView, cutoffRecyclerview,
          eligibilityMessege, imgDownArrow, layoutBottomSheet, progressBar, txtTitel);
    }
    // Turns the recorded id into a package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
