/*
 * Binds a small key/value info tag layout whose root is a LinearLayout holding two TextViews found
 * by id, textInfoKey and textInfoValue. inflate builds the tree unattached and passes it to bind,
 * which returns the binding only when both views exist and otherwise throws NullPointerException
 * naming the missing id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCollegePredictorInfoTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textInfoKey;

  @NonNull
  public final TextView textInfoValue;

  private LayoutCollegePredictorInfoTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textInfoKey, @NonNull TextView textInfoValue) {
    this.rootView = rootView;
    this.textInfoKey = textInfoKey;
    this.textInfoValue = textInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollegePredictorInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollegePredictorInfoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_college_predictor_info_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollegePredictorInfoTagBinding bind(@NonNull View rootView) {
    int id;
    // If text_info_key is absent, the search stops there and that id is reported, without
    // text_info_value being checked.
    missingId: {
      id = R.id.text_info_key;
      TextView textInfoKey = rootView.findViewById(id);
      if (textInfoKey == null) {
        break missingId;
      }

      id = R.id.text_info_value;
      TextView textInfoValue = rootView.findViewById(id);
      if (textInfoValue == null) {
        break missingId;
      }

      return new LayoutCollegePredictorInfoTagBinding((LinearLayout) rootView, textInfoKey,
          textInfoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
