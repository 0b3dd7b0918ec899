/*
 * Holds the views of the layout_adapter_exam_list layout, whose RelativeLayout root is also
 * exposed as containerView. The inflate methods build the tree from that resource and delegate to
 * bind. bind looks up ten descendant ids in a fixed order and casts the root after the first of
 * them. It calls the private constructor only when every lookup succeeds. A missing id stops bind
 * with a NullPointerException naming it, so callers can use every field without null checks.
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
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutAdapterExamListBinding implements ViewBinding {
  /**
   * The same RelativeLayout as containerView. parentLayout, by contrast, comes from a lookup by
   * id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView drawableTick;

  @NonNull
  public final LinearLayout layoutApplyBtn;

  @NonNull
  public final LinearLayout layoutFrequency;

  @NonNull
  public final LinearLayout layoutLevel;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView textviewBtnApply;

  @NonNull
  public final TextView textviewExamName;

  @NonNull
  public final TextView textviewFrequency;

  @NonNull
  public final TextView textviewLevel;

  private LayoutAdapterExamListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull RelativeLayout containerView,
      @NonNull ImageView drawableTick, @NonNull LinearLayout layoutApplyBtn,
      @NonNull LinearLayout layoutFrequency, @NonNull LinearLayout layoutLevel,
      @NonNull RelativeLayout parentLayout, @NonNull TextView textviewBtnApply,
      @NonNull TextView textviewExamName, @NonNull TextView textviewFrequency,
      @NonNull TextView textviewLevel) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.containerView = containerView;
    this.drawableTick = drawableTick;
    this.layoutApplyBtn = layoutApplyBtn;
    this.layoutFrequency = layoutFrequency;
    this.layoutLevel = layoutLevel;
    this.parentLayout = parentLayout;
    this.textviewBtnApply = textviewBtnApply;
    this.textviewExamName = textviewExamName;
    this.textviewFrequency = textviewFrequency;
    this.textviewLevel = textviewLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterExamListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root itself. The manual addView below then needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_adapter_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterExamListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first check is a descendant lookup. A missing card_view_container is therefore
      // reported before a wrong root type would fail the cast that follows.
      id = R.id.card_view_container;
      CardView cardViewContainer = rootView.findViewById(id);
      if (cardViewContainer == null) {
        break missingId;
      }

      // The cast runs only after card_view_container is found. A root of another type then throws
      // ClassCastException rather than a missing-id message.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.drawable_tick;
      ImageView drawableTick = rootView.findViewById(id);
      if (drawableTick == null) {
        break missingId;
      }

      id = R.id.layout_apply_btn;
      LinearLayout layoutApplyBtn = rootView.findViewById(id);
      if (layoutApplyBtn == null) {
        break missingId;
      }

      id = R.id.layout_frequency;
      LinearLayout layoutFrequency = rootView.findViewById(id);
      if (layoutFrequency == null) {
        break missingId;
      }

      id = R.id.layout_level;
      LinearLayout layoutLevel = rootView.findViewById(id);
      if (layoutLevel == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      // parent_layout is resolved by id in the root's subtree, separately from the root itself,
      // and must be a RelativeLayout or the assignment throws ClassCastException.
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.textview_btn_apply;
      TextView textviewBtnApply = rootView.findViewById(id);
      if (textviewBtnApply == null) {
        break missingId;
      }

      id = R.id.textview_exam_name;
      TextView textviewExamName = rootView.findViewById(id);
      if (textviewExamName == null) {
        break missingId;
      }

      id = R.id.textview_frequency;
      TextView textviewFrequency = rootView.findViewById(id);
      if (textviewFrequency == null) {
        break missingId;
      }

      id = R.id.textview_level;
      // The last lookup. If textview_frequency and textview_level were both absent, only
      // textview_frequency would be named, because bind stops at the first miss.
      TextView textviewLevel = rootView.findViewById(id);
      if (textviewLevel == null) {
        break missingId;
      }

      // The root is passed twice, for the private rootView and for the public containerView.
      return new LayoutAdapterExamListBinding((RelativeLayout) rootView, cardViewContainer,
          containerView, drawableTick, layoutApplyBtn, layoutFrequency, layoutLevel, parentLayout,
          textviewBtnApply, textviewExamName, textviewFrequency, textviewLevel);
    }
    // Reached only by a break, with id still set to the failed lookup, which is resolved to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
