/*
 * Binds one row of the country_selection_list_item layout: a LinearLayout root with a checkbox, a
 * country name label and a flag image. Either inflate overload inflates the row and calls bind.
 * bind looks up the three children in order and throws, naming the first absent ID, rather than
 * return a row with a null view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Each instance is tied to one inflated row. The fields are final, so binding a different view
 * needs a new call to bind.
 */
public final class CountrySelectionListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox checkbox;

  public final TextView countryName;

  public final ImageView flagIcon;

  public final LinearLayout mainLayout;

  private CountrySelectionListItemBinding(LinearLayout rootView, CheckBox checkbox,
      TextView countryName, ImageView flagIcon, LinearLayout mainLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.countryName = countryName;
    this.flagIcon = flagIcon;
    this.mainLayout = mainLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CountrySelectionListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CountrySelectionListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CountrySelectionListItemBinding bind(View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = rootView.findViewById(id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.flag_icon;
      ImageView flagIcon = rootView.findViewById(id);
      if (flagIcon == null) {
        break missingId;
      }

      // mainLayout aliases the root, so it needs no ID lookup and cannot be absent. A root of the
      // wrong type throws ClassCastException here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new CountrySelectionListItemBinding((LinearLayout) rootView, checkbox, countryName,
          flagIcon, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
