/*
 * Wraps the fragment_bestfit_ownership layout under a LinearLayout root, exposing a
 * HorizontalBarChart, three CheckBoxes, two ImageViews, three TextViews and three inner
 * LinearLayouts. The inflate overloads build the tree and pass its root to bind, which checks
 * twelve ids in a fixed order. The binding exists only if all twelve are found; otherwise bind
 * throws NullPointerException naming the first id it could not find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import org.brinotra.mobile.R;

public final class FragmentBestfitOwnershipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalBarChart chartOwnership;

  @NonNull
  public final LinearLayout chartTextContainer;

  /**
   * The three CheckBoxes are independent fields; nothing in the binding makes them exclusive or
   * links their checked states.
   */
  @NonNull
  public final CheckBox checkPrivate;

  @NonNull
  public final CheckBox checkPublic;

  @NonNull
  public final CheckBox checkPublicPrivate;

  @NonNull
  public final ImageView ivCharacter;

  @NonNull
  public final ImageView ivCollege;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView ownershipGraphHeading;

  @NonNull
  public final TextView tvGetMatchedColleges;

  @NonNull
  public final TextView tvSelectOwnershipTypeText;

  @NonNull
  public final LinearLayout upperOutline;

  /**
   * Private, so instances exist only after bind has found all twelve views; arguments are stored
   * without further checks.
   */
  private FragmentBestfitOwnershipBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart chartOwnership, @NonNull LinearLayout chartTextContainer,
      @NonNull CheckBox checkPrivate, @NonNull CheckBox checkPublic,
      @NonNull CheckBox checkPublicPrivate, @NonNull ImageView ivCharacter,
      @NonNull ImageView ivCollege, @NonNull LinearLayout mainLayout,
      @NonNull TextView ownershipGraphHeading, @NonNull TextView tvGetMatchedColleges,
      @NonNull TextView tvSelectOwnershipTypeText, @NonNull LinearLayout upperOutline) {
    this.rootView = rootView;
    this.chartOwnership = chartOwnership;
    this.chartTextContainer = chartTextContainer;
    this.checkPrivate = checkPrivate;
    this.checkPublic = checkPublic;
    this.checkPublicPrivate = checkPublicPrivate;
    this.ivCharacter = ivCharacter;
    this.ivCollege = ivCollege;
    this.mainLayout = mainLayout;
    this.ownershipGraphHeading = ownershipGraphHeading;
    this.tvGetMatchedColleges = tvGetMatchedColleges;
    this.tvSelectOwnershipTypeText = tvSelectOwnershipTypeText;
    this.upperOutline = upperOutline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, narrower than ViewBinding's View, so callers can use it without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentBestfitOwnershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment; the root stays detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestfitOwnershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not parent, so bind
    // receives the view it expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bestfit_ownership, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestfitOwnershipBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which names the missing view in the error.
    int id;
    missingId: {
      // findViewById checks rootView's own id and then its descendants, and the assignment casts
      // to the declared type. A view with this id of the wrong class therefore throws
      // ClassCastException rather than taking the missing-view path.
      id = R.id.chart_ownership;
      HorizontalBarChart chartOwnership = rootView.findViewById(id);
      if (chartOwnership == null) {
        break missingId;
      }

      id = R.id.chart_text_container;
      LinearLayout chartTextContainer = rootView.findViewById(id);
      if (chartTextContainer == null) {
        break missingId;
      }

      id = R.id.check_private;
      CheckBox checkPrivate = rootView.findViewById(id);
      if (checkPrivate == null) {
        break missingId;
      }

      id = R.id.check_public;
      CheckBox checkPublic = rootView.findViewById(id);
      if (checkPublic == null) {
        break missingId;
      }

      id = R.id.check_public_private;
      CheckBox checkPublicPrivate = rootView.findViewById(id);
      if (checkPublicPrivate == null) {
        break missingId;
      }

      id = R.id.iv_character;
      ImageView ivCharacter = rootView.findViewById(id);
      if (ivCharacter == null) {
        break missingId;
      }

      id = R.id.iv_college;
      ImageView ivCollege = rootView.findViewById(id);
      if (ivCollege == null) {
        break missingId;
      }

      // The location binding uses the same R.id.mainLayout; each binding resolves it only within
      // its own root.
      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.ownership_graph_heading;
      TextView ownershipGraphHeading = rootView.findViewById(id);
      if (ownershipGraphHeading == null) {
        break missingId;
      }

      id = R.id.tv_get_matched_colleges;
      TextView tvGetMatchedColleges = rootView.findViewById(id);
      if (tvGetMatchedColleges == null) {
        break missingId;
      }

      id = R.id.tv_select_ownership_type_text;
      TextView tvSelectOwnershipTypeText = rootView.findViewById(id);
      if (tvSelectOwnershipTypeText == null) {
        break missingId;
      }

      id = R.id.upper_outline;
      LinearLayout upperOutline = rootView.findViewById(id);
      if (upperOutline == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups pass, so a missing view is reported
      // before a wrong root class.
      return new FragmentBestfitOwnershipBinding((LinearLayout) rootView, chartOwnership,
          chartTextContainer, checkPrivate, checkPublic, checkPublicPrivate, ivCharacter, ivCollege,
          mainLayout, ownershipGraphHeading, tvGetMatchedColleges, tvSelectOwnershipTypeText,
          upperOutline);
    }
    // Example: a layout with every view except check_public stops at the fourth lookup with id set
    // to R.id.check_public. The message carries its package:id/check_public name, and the lookups
    // from iv_character onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
