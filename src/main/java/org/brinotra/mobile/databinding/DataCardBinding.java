/*
 * Binds the data_card layout, a RelativeLayout root with one text view. The inflate overloads
 * build the view tree and hand its root to bind, which checks that the text view exists before it
 * builds the instance.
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

public final class DataCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textDatacard;

  private DataCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView textDatacard) {
    this.rootView = rootView;
    this.textDatacard = textDatacard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a non-null parent only shapes the layout params, and the
    // attaching happens just below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.data_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_datacard;
      // A view with this id of a class other than TextView throws ClassCastException at this
      // assignment.
      TextView textDatacard = rootView.findViewById(id);
      if (textDatacard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DataCardBinding((RelativeLayout) rootView, textDatacard);
    }
    // id still holds R.id.text_datacard, the only lookup, so its resource name is what the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
