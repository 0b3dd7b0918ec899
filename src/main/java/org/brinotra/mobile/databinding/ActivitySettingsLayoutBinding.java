/*
 * Binds the three views of the activity_settings_layout layout that bind looks up (a list, a
 * toolbar and the toolbar's title text) to final fields, with a LinearLayout root returned by
 * getRoot. inflate creates that layout and passes its root to bind. bind checks the three ids in
 * order and throws a NullPointerException naming the first missing one.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivitySettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView settingsList;

  @NonNull
  public final Toolbar settingstoolbar;

  @NonNull
  public final TextView settingstoolbarTitle;

  private ActivitySettingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView settingsList, @NonNull Toolbar settingstoolbar,
      @NonNull TextView settingstoolbarTitle) {
    this.rootView = rootView;
    this.settingsList = settingsList;
    this.settingstoolbar = settingstoolbar;
    this.settingstoolbarTitle = settingstoolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a non-null parent only
    // supplies LayoutParams until addView attaches it.
    View root = inflater.inflate(R.layout.activity_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in this order, so if both settings_list and settingstoolbar are
      // absent, the message names settings_list.
      id = R.id.settings_list;
      ListView settingsList = rootView.findViewById(id);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.settingstoolbar;
      Toolbar settingstoolbar = rootView.findViewById(id);
      if (settingstoolbar == null) {
        break missingId;
      }

      id = R.id.settingstoolbarTitle;
      TextView settingstoolbarTitle = rootView.findViewById(id);
      if (settingstoolbarTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed; a root of
      // another type throws ClassCastException instead of the NullPointerException below.
      return new ActivitySettingsLayoutBinding((LinearLayout) rootView, settingsList, settingstoolbar, settingstoolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
