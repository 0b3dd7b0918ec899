/*
 * Keeps direct references to the views of the coach-mark result layout so callers avoid repeated
 * lookups. The static inflate methods build the view tree and pass it to bind. bind finds each
 * required child by ID and either returns a fully filled binding or throws, naming the first ID it
 * could not find. overlayLayout is the root itself, not a child.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCoachMarkCpResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewHead;

  @NonNull
  public final TextView tvCounselling;

  /**
   * Private, so only bind creates instances, and it does so only after every view has been checked
   * for null.
   */
  private LayoutCoachMarkCpResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ConstraintLayout overlayLayout,
      @NonNull TextView textViewContent, @NonNull TextView textViewHead,
      @NonNull TextView tvCounselling) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.overlayLayout = overlayLayout;
    this.textViewContent = textViewContent;
    this.textViewHead = textViewHead;
    this.tvCounselling = tvCounselling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoachMarkCpResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it. The
   * inflater itself is never asked to attach, so a non-null parent otherwise only supplies layout
   * parameters.
   */
  @NonNull
  public static LayoutCoachMarkCpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coach_mark_cp_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoachMarkCpResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out on a null leaves it naming the missing view.
    // Lookups run in this order, so if iv_1 and iv_2 are both absent, only iv_1 is reported.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with
      // ClassCastException, not the missing-view exception.
      ConstraintLayout overlayLayout = (ConstraintLayout) rootView;

      id = R.id.text_view_content;
      TextView textViewContent = rootView.findViewById(id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.text_view_head;
      TextView textViewHead = rootView.findViewById(id);
      if (textViewHead == null) {
        break missingId;
      }

      id = R.id.tv_counselling;
      TextView tvCounselling = rootView.findViewById(id);
      if (tvCounselling == null) {
        break missingId;
      }

      return new LayoutCoachMarkCpResultBinding((ConstraintLayout) rootView, iv1, iv2,
          overlayLayout, textViewContent, textViewHead, tvCounselling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
