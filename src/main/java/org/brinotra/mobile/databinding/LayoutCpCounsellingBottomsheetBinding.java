/*
 * Binds the counselling bottom sheet: a LinearLayout root with a RecyclerView list, a close
 * ImageView, an empty-list TextView, a ProgressBar and a header TextView. bind checks five
 * children by id and takes the bottom-sheet layout from the root itself. As a result, getRoot and
 * layoutBottomSheet are the same object.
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

public final class LayoutCpCounsellingBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView counsellingRecyclerview;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutBottomSheet;

  @NonNull
  public final TextView listEmptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtHeader;

  private LayoutCpCounsellingBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView counsellingRecyclerview, @NonNull ImageView imgClose,
      @NonNull LinearLayout layoutBottomSheet, @NonNull TextView listEmptyView,
      @NonNull ProgressBar progressBar, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.counsellingRecyclerview = counsellingRecyclerview;
    this.imgClose = imgClose;
    this.layoutBottomSheet = layoutBottomSheet;
    this.listEmptyView = listEmptyView;
    this.progressBar = progressBar;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpCounsellingBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpCounsellingBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater create its layout params, while attachToRoot false keeps
    // the return value the sheet root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_cp_counselling_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpCounsellingBottomsheetBinding bind(@NonNull View rootView) {
    // Every lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.counselling_recyclerview;
      RecyclerView counsellingRecyclerview = rootView.findViewById(id);
      if (counsellingRecyclerview == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // The bottom-sheet layout needs no lookup because it is the root itself. Its id is never
      // written to id, so it can never be reported as missing.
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

      id = R.id.txtHeader;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      return new LayoutCpCounsellingBottomsheetBinding((LinearLayout) rootView,
          counsellingRecyclerview, imgClose, layoutBottomSheet, listEmptyView, progressBar,
          txtHeader);
    }
    // getResourceName converts the id of the first missing child into a name for the
    // NullPointerException message. The children are checked in the order recyclerview, close
    // image, empty view, progress bar, header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
