/*
 * Binds a layout whose LinearLayout root holds a title, a divider, a RecyclerView and a view-all
 * label. inflate builds the layout and passes the root to bind. bind finds the four children by id
 * in order, throws a NullPointerException naming the first missing one, and otherwise builds an
 * instance with every field set. The RecyclerView is only exposed here; its adapter and layout
 * manager must be set by the caller.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutAdmBuddyWidgetBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View because bind checks only that something with this id exists, whatever its
   * type.
   */
  @NonNull
  public final View popupHeaderDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textviewAdmBdyViewAll;

  private LayoutAdmBuddyWidgetBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull View popupHeaderDivider, @NonNull RecyclerView recyclerView,
      @NonNull TextView textTitle, @NonNull TextView textviewAdmBdyViewAll) {
    this.rootView = rootView;
    this.popupHeaderDivider = popupHeaderDivider;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
    this.textviewAdmBdyViewAll = textviewAdmBdyViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdmBuddyWidgetBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root has no container-derived layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdmBuddyWidgetBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout root instead of parent, while
    // parent still informs its layout params.
    View root = inflater.inflate(R.layout.layout_adm_buddy_widget_bottom_sheet, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdmBuddyWidgetBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.popup_header_divider;
      View popupHeaderDivider = rootView.findViewById(id);
      if (popupHeaderDivider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Assigning to RecyclerView relies on the view with this id being one; a view of another
      // type fails with a ClassCastException here rather than being reported as missing.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textview_adm_bdy_viewAll;
      TextView textviewAdmBdyViewAll = rootView.findViewById(id);
      if (textviewAdmBdyViewAll == null) {
        break missingId;
      }

      return new LayoutAdmBuddyWidgetBottomSheetBinding((LinearLayout) rootView, popupHeaderDivider,
          recyclerView, textTitle, textviewAdmBdyViewAll);
    }
    // id is the one whose lookup failed, and it is converted into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
