/*
 * Binds the views of the layout_expert_basic layout, which is inflated straight into a
 * caller-supplied parent rather than into a root of its own. Unlike the other bindings here, its
 * only inflate method needs a non-null parent. That method inflates the layout into the parent and
 * then calls bind on the parent, so getRoot() returns the parent and no cast is applied to it.
 * bind resolves seven views in a fixed order, the table and then six text views, and throws on the
 * first one absent from the hierarchy.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.brinotra.mobile.R;

public final class LayoutExpertBasicBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView txtCounselled;

  @NonNull
  public final TextView txtCounselledValue;

  @NonNull
  public final TextView txtExperience;

  @NonNull
  public final TextView txtExperienceValue;

  @NonNull
  public final TextView txtExpertIn;

  @NonNull
  public final TextView txtExpertName;

  private LayoutExpertBasicBinding(@NonNull View rootView, @NonNull TableLayout tableLayout,
      @NonNull TextView txtCounselled, @NonNull TextView txtCounselledValue,
      @NonNull TextView txtExperience, @NonNull TextView txtExperienceValue,
      @NonNull TextView txtExpertIn, @NonNull TextView txtExpertName) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
    this.txtCounselled = txtCounselled;
    this.txtCounselledValue = txtCounselledValue;
    this.txtExperience = txtExperience;
    this.txtExperienceValue = txtExperienceValue;
    this.txtExpertIn = txtExpertIn;
    this.txtExpertName = txtExpertName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpertBasicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" before any inflation happens, since
    // a null parent would leave nothing to inflate into or bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent. That is why
    // the bind that follows searches parent and not the return value.
    inflater.inflate(R.layout.layout_expert_basic, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutExpertBasicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.table_layout;
      TableLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.txt_counselled;
      TextView txtCounselled = rootView.findViewById(id);
      if (txtCounselled == null) {
        break missingId;
      }

      id = R.id.txt_counselled_value;
      TextView txtCounselledValue = rootView.findViewById(id);
      if (txtCounselledValue == null) {
        break missingId;
      }

      id = R.id.txt_experience;
      TextView txtExperience = rootView.findViewById(id);
      if (txtExperience == null) {
        break missingId;
      }

      id = R.id.txt_experience_value;
      TextView txtExperienceValue = rootView.findViewById(id);
      if (txtExperienceValue == null) {
        break missingId;
      }

      id = R.id.txt_expert_in;
      TextView txtExpertIn = rootView.findViewById(id);
      if (txtExpertIn == null) {
        break missingId;
      }

      id = R.id.txt_expert_name;
      TextView txtExpertName = rootView.findViewById(id);
      if (txtExpertName == null) {
        break missingId;
      }

      return new LayoutExpertBasicBinding(rootView, tableLayout, txtCounselled,
          txtCounselledValue, txtExperience, txtExperienceValue, txtExpertIn, txtExpertName);
    }
    // Reached only through break missingId. For example, if the first six views are found but
    // txt_expert_name is not, id holds R.id.txt_expert_name and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
