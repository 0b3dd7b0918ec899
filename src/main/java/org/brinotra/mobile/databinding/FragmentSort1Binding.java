/*
 * Binds the fragment_sort_1 layout, whose root is a RadioGroup holding three required radio
 * buttons. bind looks the buttons up in order and throws a NullPointerException naming the first
 * one it cannot find. inflate builds the tree from the layout resource and passes its root to
 * bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentSort1Binding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton alphabetically;

  @NonNull
  public final RadioButton fees;

  @NonNull
  public final RadioButton popularity;

  @NonNull
  public final RadioGroup radioGroup;

  private FragmentSort1Binding(@NonNull RadioGroup rootView,
      @NonNull RadioButton alphabetically, @NonNull RadioButton fees,
      @NonNull RadioButton popularity, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.alphabetically = alphabetically;
    this.fees = fees;
    this.popularity = popularity;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSort1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the RadioGroup root that bind casts. addView
   * then attaches it, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentSort1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sort_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSort1Binding bind(@NonNull View rootView) {
    int id;
    // id follows the lookup in progress. For example, a layout missing only popularity leaves id
    // at R.id.popularity when the break runs.
    missingId: {
      id = R.id.alphabetically;
      RadioButton alphabetically = rootView.findViewById(R.id.alphabetically);
      if (alphabetically == null) {
        break missingId;
      }
      id = R.id.fees;
      RadioButton fees = rootView.findViewById(R.id.fees);
      if (fees == null) {
        break missingId;
      }
      id = R.id.popularity;
      RadioButton popularity = rootView.findViewById(R.id.popularity);
      if (popularity == null) {
        break missingId;
      }
      // radioGroup is the root itself, so it and getRoot refer to the same object. The cast throws
      // ClassCastException if the layout root is not a RadioGroup, and this happens only after all
      // three buttons have been found.
      RadioGroup radioGroup = (RadioGroup) rootView;
      return new FragmentSort1Binding((RadioGroup) rootView, alphabetically, fees, popularity,
          radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
