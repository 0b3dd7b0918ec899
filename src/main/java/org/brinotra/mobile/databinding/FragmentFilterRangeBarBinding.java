/*
 * Gives typed access to a RangeSeekBar and two labels in the fragment_filter_range_bar layout,
 * under a ConstraintLayout root. inflate creates the tree, optionally adds it to a parent, and
 * passes the root to bind. bind looks up seek_bar, text_max and text_min in that order and throws,
 * naming the first one not found.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.RangeSeekBar;

public final class FragmentFilterRangeBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final TextView textMax;

  @NonNull
  public final TextView textMin;

  private FragmentFilterRangeBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RangeSeekBar seekBar, @NonNull TextView textMax, @NonNull TextView textMin) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.textMax = textMax;
    this.textMin = textMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterRangeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterRangeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts to
    // ConstraintLayout; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_filter_range_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterRangeBarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.seek_bar;
      // findViewById is generic, so no explicit cast is written, but a different widget type under
      // this id fails with ClassCastException on assignment.
      RangeSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_max;
      TextView textMax = rootView.findViewById(id);
      if (textMax == null) {
        break missingId;
      }

      id = R.id.text_min;
      TextView textMin = rootView.findViewById(id);
      if (textMin == null) {
        break missingId;
      }

      return new FragmentFilterRangeBarBinding((ConstraintLayout) rootView, seekBar, textMax,
          textMin);
    }
    // Because text_max is checked before text_min, a layout missing both reports text_max.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
