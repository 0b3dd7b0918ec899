/*
 * Binds one table row of admission fee details: five TextViews for amount, category, gender, mode
 * and quota under a TableRow root. inflate builds the row detached, adds it to a parent only on
 * request, and passes it to bind. bind resolves the five ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutTableAdmissionFeeBinding implements ViewBinding {
  /**
   * Typed TableRow, the class bind casts the root to.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtQuota;

  private LayoutTableAdmissionFeeBinding(@NonNull TableRow rootView, @NonNull TextView txtAmount,
      @NonNull TextView txtCategory, @NonNull TextView txtGender, @NonNull TextView txtMode,
      @NonNull TextView txtQuota) {
    this.rootView = rootView;
    this.txtAmount = txtAmount;
    this.txtCategory = txtCategory;
    this.txtGender = txtGender;
    this.txtMode = txtMode;
    this.txtQuota = txtQuota;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableAdmissionFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableAdmissionFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row's layout attributes take effect even though attach is false.
    // With a null parent, as in the one-argument form, the root's layout_ attributes are ignored.
    View root = inflater.inflate(R.layout.layout_table_admission_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableAdmissionFeeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.txtAmount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = rootView.findViewById(id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtGender;
      TextView txtGender = rootView.findViewById(id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txtMode;
      TextView txtMode = rootView.findViewById(id);
      if (txtMode == null) {
        break missingId;
      }

      id = R.id.txtQuota;
      TextView txtQuota = rootView.findViewById(id);
      if (txtQuota == null) {
        break missingId;
      }

      // Every field is non-null here. A root that is not a TableRow fails at the cast.
      return new LayoutTableAdmissionFeeBinding((TableRow) rootView, txtAmount, txtCategory,
          txtGender, txtMode, txtQuota);
    }
    // For example, a row missing txtQuota passes four checks and the message ends with
    // id/txtQuota.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
