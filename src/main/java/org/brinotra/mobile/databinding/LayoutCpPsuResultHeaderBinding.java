/*
 * Gives typed access to the five views of the layout_cp_psu_result_header layout. The inflate
 * overloads build the tree and call bind; bind looks up each required child by id, stops at the
 * first one absent, and either throws naming that id or passes all five to the private
 * constructor. The root must be a RelativeLayout for the final cast in bind to succeed.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCpPsuResultHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtTotalPsu;

  @NonNull
  public final TextView txtTotalPsuValue;

  @NonNull
  public final TextView txtTotalVacancies;

  @NonNull
  public final TextView txtTotalVacanciesValue;

  @NonNull
  public final View verticalLine;

  private LayoutCpPsuResultHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtTotalPsu, @NonNull TextView txtTotalPsuValue,
      @NonNull TextView txtTotalVacancies, @NonNull TextView txtTotalVacanciesValue,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.txtTotalPsu = txtTotalPsu;
    this.txtTotalPsuValue = txtTotalPsuValue;
    this.txtTotalVacancies = txtTotalVacancies;
    this.txtTotalVacanciesValue = txtTotalVacanciesValue;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpPsuResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout attributes are dropped and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpPsuResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while leaving attachment
    // to the explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cp_psu_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpPsuResultHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error message below can name the missing view.
    int id;
    // Lookups run in a fixed order and leave the block at the first null; if txt_total_psu_value
    // and vertical_line are both absent, only txt_total_psu_value is reported.
    missingId: {
      id = R.id.txt_total_psu;
      TextView txtTotalPsu = rootView.findViewById(id);
      if (txtTotalPsu == null) {
        break missingId;
      }

      id = R.id.txt_total_psu_value;
      TextView txtTotalPsuValue = rootView.findViewById(id);
      if (txtTotalPsuValue == null) {
        break missingId;
      }

      id = R.id.txt_total_vacancies;
      TextView txtTotalVacancies = rootView.findViewById(id);
      if (txtTotalVacancies == null) {
        break missingId;
      }

      id = R.id.txt_total_vacancies_value;
      TextView txtTotalVacanciesValue = rootView.findViewById(id);
      if (txtTotalVacanciesValue == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; a root of any class other than RelativeLayout
      // fails here with a ClassCastException.
      return new LayoutCpPsuResultHeaderBinding((RelativeLayout) rootView, txtTotalPsu,
          txtTotalPsuValue, txtTotalVacancies, txtTotalVacanciesValue, verticalLine);
    }
    // Resolves the int id into a readable resource name; an id unknown to these resources makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
