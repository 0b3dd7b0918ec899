/*
 * Gives typed access to the row_examlist layout, rooted in a CardView, through public fields for
 * one exam row. bind looks up nine ids in order, and the first, follow_layout, is not stored as a
 * plain view. Instead it is wrapped by LayoutFollowButtonBinding.bind and kept as that nested
 * binding. The inflate methods build the layout and delegate to bind, and any absent id ends the
 * lookups with a NullPointerException naming it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class RowExamlistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested binding over the follow_layout view. This class keeps no separate plain View
   * reference to follow_layout.
   */
  @NonNull
  public final LayoutFollowButtonBinding followLayout;

  @NonNull
  public final LinearLayout layoutMoreExam;

  @NonNull
  public final TextView listitemCategory;

  @NonNull
  public final TextView listitemFormat;

  @NonNull
  public final ImageView listitemImageview;

  @NonNull
  public final TextView listitemMode;

  @NonNull
  public final TextView listitemTitle;

  /**
   * A descendant found by the id parentLayout, not the CardView root that getRoot returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView txtRegister;

  private RowExamlistBinding(@NonNull CardView rootView, @NonNull LayoutFollowButtonBinding followLayout,
      @NonNull LinearLayout layoutMoreExam, @NonNull TextView listitemCategory,
      @NonNull TextView listitemFormat, @NonNull ImageView listitemImageview,
      @NonNull TextView listitemMode, @NonNull TextView listitemTitle,
      @NonNull LinearLayout parentLayout, @NonNull TextView txtRegister) {
    this.rootView = rootView;
    this.followLayout = followLayout;
    this.layoutMoreExam = layoutMoreExam;
    this.listitemCategory = listitemCategory;
    this.listitemFormat = listitemFormat;
    this.listitemImageview = listitemImageview;
    this.listitemMode = listitemMode;
    this.listitemTitle = listitemTitle;
    this.parentLayout = parentLayout;
    this.txtRegister = txtRegister;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExamlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout parameters from a container until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExamlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens below by hand, while parent
    // still shapes the layout parameters. A true attachToParent needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.row_examlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExamlistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break out of the block reports it as missing.
    int id;
    missingId: {
      id = R.id.follow_layout;
      // Typed only as View because it is used solely as input to the nested bind call below.
      View followLayout = rootView.findViewById(id);
      if (followLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining eight
      // lookups. It is therefore created even when a later id turns out to be absent and bind then
      // throws.
      LayoutFollowButtonBinding binding_followLayout = LayoutFollowButtonBinding.bind(followLayout);

      id = R.id.layoutMoreExam;
      LinearLayout layoutMoreExam = rootView.findViewById(id);
      if (layoutMoreExam == null) {
        break missingId;
      }

      id = R.id.listitem_category;
      TextView listitemCategory = rootView.findViewById(id);
      if (listitemCategory == null) {
        break missingId;
      }

      id = R.id.listitem_format;
      TextView listitemFormat = rootView.findViewById(id);
      if (listitemFormat == null) {
        break missingId;
      }

      id = R.id.listitem_imageview;
      ImageView listitemImageview = rootView.findViewById(id);
      if (listitemImageview == null) {
        break missingId;
      }

      id = R.id.listitem_mode;
      TextView listitemMode = rootView.findViewById(id);
      if (listitemMode == null) {
        break missingId;
      }

      id = R.id.listitem_title;
      TextView listitemTitle = rootView.findViewById(id);
      if (listitemTitle == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.txt_register;
      TextView txtRegister = rootView.findViewById(id);
      if (txtRegister == null) {
        break missingId;
      }

      // Reached only when all nine ids were found. The root is cast to CardView here, so a root of
      // another type throws a ClassCastException at this point.
      return new RowExamlistBinding((CardView) rootView, binding_followLayout, layoutMoreExam,
          listitemCategory, listitemFormat, listitemImageview, listitemMode, listitemTitle,
          parentLayout, txtRegister);
    }
    // id holds the lookup that failed, including follow_layout itself, so the message names
    // whichever view was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
