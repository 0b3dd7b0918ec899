/*
 * Binds the progress layout, a LinearLayout with a CardView, an MPAndroidChart LineChart, an inner
 * LinearLayout and four TextViews, to typed fields. inflate loads prepmeter_progress, optionally
 * adds it to a parent, then calls bind. bind resolves the seven ids in field order and returns a
 * binding holding all of them. If any lookup yields null it throws with that id's resource name,
 * and no partial binding is produced.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import org.brinotra.mobile.R;

public final class PrepmeterProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPrepProgress;

  /**
   * Declared as LineChart, so the layout must use that class under prep_progress_chart; any other
   * view type fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final LineChart prepProgressChart;

  /**
   * Located by id rather than being the root, unlike prepResultLayout in
   * PrepmeterImprovementBinding, so it is a separate view from getRoot().
   */
  @NonNull
  public final LinearLayout prepResultProgress;

  @NonNull
  public final TextView progressInfo;

  @NonNull
  public final TextView progressInfox;

  @NonNull
  public final TextView progressInfoy;

  @NonNull
  public final TextView progressTrackerTitle;

  private PrepmeterProgressBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardPrepProgress, @NonNull LineChart prepProgressChart,
      @NonNull LinearLayout prepResultProgress, @NonNull TextView progressInfo,
      @NonNull TextView progressInfox, @NonNull TextView progressInfoy,
      @NonNull TextView progressTrackerTitle) {
    this.rootView = rootView;
    this.cardPrepProgress = cardPrepProgress;
    this.prepProgressChart = prepProgressChart;
    this.prepResultProgress = prepResultProgress;
    this.progressInfo = progressInfo;
    this.progressInfox = progressInfox;
    this.progressInfoy = progressInfoy;
    this.progressTrackerTitle = progressTrackerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepmeterProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepmeterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prepmeter_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepmeterProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The block completes only if all seven lookups return non-null; if progress_infox is absent,
    // the message names progress_infox even when later ids are missing too.
    missingId: {
      id = R.id.card_prep_progress;
      CardView cardPrepProgress = rootView.findViewById(id);
      if (cardPrepProgress == null) {
        break missingId;
      }

      id = R.id.prep_progress_chart;
      LineChart prepProgressChart = rootView.findViewById(id);
      if (prepProgressChart == null) {
        break missingId;
      }

      id = R.id.prep_result_progress;
      LinearLayout prepResultProgress = rootView.findViewById(id);
      if (prepResultProgress == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = rootView.findViewById(id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progress_infox;
      TextView progressInfox = rootView.findViewById(id);
      if (progressInfox == null) {
        break missingId;
      }

      id = R.id.progress_infoy;
      TextView progressInfoy = rootView.findViewById(id);
      if (progressInfoy == null) {
        break missingId;
      }

      id = R.id.progress_tracker_title;
      TextView progressTrackerTitle = rootView.findViewById(id);
      if (progressTrackerTitle == null) {
        break missingId;
      }

      // progressInfo, progressInfox and progressInfoy share a type, so the argument order here
      // must track the constructor exactly or the fields bind to the wrong TextViews without any
      // error.
      return new PrepmeterProgressBinding((LinearLayout) rootView, cardPrepProgress,
          prepProgressChart, prepResultProgress, progressInfo, progressInfox, progressInfoy,
          progressTrackerTitle);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
