/*
 * Exposes the ten child views of the layout_fee_strcuture layout, plus its ConstraintLayout root.
 * The children are three LinearLayout rows, a TableLayout and six text views for application fee,
 * payment and exam details. Both inflate methods reach bind through the three-argument form, which
 * inflates without attaching and adds the root to a parent only on request. bind looks up the ten
 * child views by their camelCase ids in a fixed order and throws on the first absent one, so no
 * partial binding is ever returned.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutFeeStrcutureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutFee;

  @NonNull
  public final LinearLayout layoutModeApplication;

  @NonNull
  public final LinearLayout layoutModePayment;

  @NonNull
  public final TableLayout tableFee;

  @NonNull
  public final TextView txtApplicationFee;

  @NonNull
  public final TextView txtApplicationValue;

  @NonNull
  public final TextView txtModeApplication;

  @NonNull
  public final TextView txtModePayment;

  @NonNull
  public final TextView txtPaymentValue;

  @NonNull
  public final TextView txtProcessExamName;

  /**
   * The constructor is private, so bind is the only place instances are created, and every field
   * has passed its null check first.
   */
  private LayoutFeeStrcutureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutFee, @NonNull LinearLayout layoutModeApplication,
      @NonNull LinearLayout layoutModePayment, @NonNull TableLayout tableFee,
      @NonNull TextView txtApplicationFee, @NonNull TextView txtApplicationValue,
      @NonNull TextView txtModeApplication, @NonNull TextView txtModePayment,
      @NonNull TextView txtPaymentValue, @NonNull TextView txtProcessExamName) {
    this.rootView = rootView;
    this.layoutFee = layoutFee;
    this.layoutModeApplication = layoutModeApplication;
    this.layoutModePayment = layoutModePayment;
    this.tableFee = tableFee;
    this.txtApplicationFee = txtApplicationFee;
    this.txtApplicationValue = txtApplicationValue;
    this.txtModeApplication = txtModeApplication;
    this.txtModePayment = txtModePayment;
    this.txtPaymentValue = txtPaymentValue;
    this.txtProcessExamName = txtProcessExamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeeStrcutureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeeStrcutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is inflated with the parent only for
    // layout params and is added by addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fee_strcuture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeeStrcutureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order: layout rows first, then the table, then the text views. The
      // first null ends the block with id naming that view.
      id = R.id.layoutFee;
      LinearLayout layoutFee = rootView.findViewById(id);
      if (layoutFee == null) {
        break missingId;
      }

      id = R.id.layoutModeApplication;
      LinearLayout layoutModeApplication = rootView.findViewById(id);
      if (layoutModeApplication == null) {
        break missingId;
      }

      id = R.id.layoutModePayment;
      LinearLayout layoutModePayment = rootView.findViewById(id);
      if (layoutModePayment == null) {
        break missingId;
      }

      id = R.id.tableFee;
      TableLayout tableFee = rootView.findViewById(id);
      if (tableFee == null) {
        break missingId;
      }

      // findViewById searches the whole hierarchy under rootView, so these text views may sit
      // inside the rows or table above rather than directly under the root.
      id = R.id.txtApplicationFee;
      TextView txtApplicationFee = rootView.findViewById(id);
      if (txtApplicationFee == null) {
        break missingId;
      }

      id = R.id.txtApplicationValue;
      TextView txtApplicationValue = rootView.findViewById(id);
      if (txtApplicationValue == null) {
        break missingId;
      }

      id = R.id.txtModeApplication;
      TextView txtModeApplication = rootView.findViewById(id);
      if (txtModeApplication == null) {
        break missingId;
      }

      id = R.id.txtModePayment;
      TextView txtModePayment = rootView.findViewById(id);
      if (txtModePayment == null) {
        break missingId;
      }

      id = R.id.txtPaymentValue;
      TextView txtPaymentValue = rootView.findViewById(id);
      if (txtPaymentValue == null) {
        break missingId;
      }

      id = R.id.txtProcessExamName;
      TextView txtProcessExamName = rootView.findViewById(id);
      if (txtProcessExamName == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups succeed. A root of the wrong type that
      // has every id present therefore throws ClassCastException here.
      return new LayoutFeeStrcutureBinding((ConstraintLayout) rootView, layoutFee,
          layoutModeApplication, layoutModePayment, tableFee, txtApplicationFee,
          txtApplicationValue, txtModeApplication, txtModePayment, txtPaymentValue,
          txtProcessExamName);
    }
    // For example, a layout missing tableFee passes the three LinearLayout checks and breaks with
    // id set to R.id.tableFee. The message then ends with the resource name id/tableFee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
