/*
 * Holds typed references to the views of the item_dynamic_radiobuttons layout: a LinearLayout, a
 * radio button, a RelativeLayout, a text view and a web view. These sit under a FrameLayout root
 * that is also exposed as llRadioButtons. Either inflate overload inflates the layout and passes
 * its root to bind. bind finds each child by id in order and either builds the instance or throws
 * naming the first id it could not find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ItemDynamicRadiobuttonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llOption;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout llRadioButtons;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RelativeLayout rlTrans;

  @NonNull
  public final TextView tvSelectedText;

  @NonNull
  public final WebView wvStepData;

  private ItemDynamicRadiobuttonsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llOption, @NonNull FrameLayout llRadioButtons,
      @NonNull RadioButton radioButton, @NonNull RelativeLayout rlTrans,
      @NonNull TextView tvSelectedText, @NonNull WebView wvStepData) {
    this.rootView = rootView;
    this.llOption = llOption;
    this.llRadioButtons = llRadioButtons;
    this.radioButton = radioButton;
    this.rlTrans = rlTrans;
    this.tvSelectedText = tvSelectedText;
    this.wvStepData = wvStepData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicRadiobuttonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from the inflater and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicRadiobuttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's LayoutParams
    // for the parent's type; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_radiobuttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicRadiobuttonsBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.ll_option;
      LinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since it is this view; it must be a FrameLayout,
      // or a ClassCastException follows.
      FrameLayout llRadioButtons = (FrameLayout) rootView;

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.rl_trans;
      RelativeLayout rlTrans = rootView.findViewById(id);
      if (rlTrans == null) {
        break missingId;
      }

      id = R.id.tv_selectedText;
      // The field is typed as a plain TextView, so any TextView subclass carrying this id passes
      // the lookup.
      TextView tvSelectedText = rootView.findViewById(id);
      if (tvSelectedText == null) {
        break missingId;
      }

      id = R.id.wvStepData;
      WebView wvStepData = rootView.findViewById(id);
      if (wvStepData == null) {
        break missingId;
      }

      return new ItemDynamicRadiobuttonsBinding((FrameLayout) rootView, llOption, llRadioButtons,
          radioButton, rlTrans, tvSelectedText, wvStepData);
    }
    // The failing id is converted to its resource name, so the message ends in id/rl_trans when
    // rl_trans was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
