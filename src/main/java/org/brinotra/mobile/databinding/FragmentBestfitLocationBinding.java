/*
 * Wraps the fragment_bestfit_location layout, exposing a PieChart, a CFloatingLabelItemPicker, two
 * LinearLayouts and three TextViews under a LinearLayout root. bind checks the seven ids in order
 * and builds the binding only when all are found. The inflate overloads create the tree and
 * delegate to bind.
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

import com.github.mikephil.charting.charts.PieChart;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

public final class FragmentBestfitLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart chartLocations;

  @NonNull
  public final CFloatingLabelItemPicker floatingLocation;

  @NonNull
  public final LinearLayout layoutLocationText;

  @NonNull
  public final TextView locationGraphHeading;

  /**
   * Found by search like the others, and findViewById also checks the root's own id, so this may
   * be the root itself or any view under it with that id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvGetMatchedColleges;

  @NonNull
  public final TextView tvRefineMore;

  /**
   * Private; the only caller is bind, after each argument has passed its null check.
   */
  private FragmentBestfitLocationBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart chartLocations, @NonNull CFloatingLabelItemPicker floatingLocation,
      @NonNull LinearLayout layoutLocationText, @NonNull TextView locationGraphHeading,
      @NonNull LinearLayout mainLayout, @NonNull TextView tvGetMatchedColleges,
      @NonNull TextView tvRefineMore) {
    this.rootView = rootView;
    this.chartLocations = chartLocations;
    this.floatingLocation = floatingLocation;
    this.layoutLocationText = layoutLocationText;
    this.locationGraphHeading = locationGraphHeading;
    this.mainLayout = mainLayout;
    this.tvGetMatchedColleges = tvGetMatchedColleges;
    this.tvRefineMore = tvRefineMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestfitLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestfitLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root instead of parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.fragment_bestfit_location, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestfitLocationBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which names the missing view in the error.
    int id;
    missingId: {
      id = R.id.chart_locations;
      // The assignment casts to PieChart, so a view with this id of another type throws
      // ClassCastException instead of reaching the missing-view path.
      PieChart chartLocations = rootView.findViewById(id);
      if (chartLocations == null) {
        break missingId;
      }

      id = R.id.floating_location;
      CFloatingLabelItemPicker floatingLocation = rootView.findViewById(id);
      if (floatingLocation == null) {
        break missingId;
      }

      id = R.id.layout_location_text;
      LinearLayout layoutLocationText = rootView.findViewById(id);
      if (layoutLocationText == null) {
        break missingId;
      }

      id = R.id.location_graph_heading;
      TextView locationGraphHeading = rootView.findViewById(id);
      if (locationGraphHeading == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_get_matched_colleges;
      TextView tvGetMatchedColleges = rootView.findViewById(id);
      if (tvGetMatchedColleges == null) {
        break missingId;
      }

      id = R.id.tv_refine_more;
      TextView tvRefineMore = rootView.findViewById(id);
      if (tvRefineMore == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes only after all seven lookups succeed.
      return new FragmentBestfitLocationBinding((LinearLayout) rootView, chartLocations,
          floatingLocation, layoutLocationText, locationGraphHeading, mainLayout,
          tvGetMatchedColleges, tvRefineMore);
    }
    // Example: a layout lacking tv_refine_more passes the first six lookups and leaves id at
    // R.id.tv_refine_more. The message then ends with its package:id/tv_refine_more name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
