/*
 * Binds the first child-item layout, a RelativeLayout with two TextViews found under
 * imp_percentage and imp_topics. inflate produces the root and hands it to bind. bind returns a
 * binding only when both views exist, and otherwise throws a NullPointerException carrying the
 * missing id's resource name.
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

public final class PrepresultExpendableChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView impPercentage;

  @NonNull
  public final TextView impTopics;

  private PrepresultExpendableChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView impPercentage, @NonNull TextView impTopics) {
    this.rootView = rootView;
    this.impPercentage = impPercentage;
    this.impTopics = impTopics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepresultExpendableChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent LayoutParams; use the three-argument form when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepresultExpendableChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prepresult_expendable_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepresultExpendableChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // If imp_percentage is missing, the block exits at once and imp_topics is never looked up.
    missingId: {
      id = R.id.imp_percentage;
      TextView impPercentage = rootView.findViewById(id);
      if (impPercentage == null) {
        break missingId;
      }

      id = R.id.imp_topics;
      TextView impTopics = rootView.findViewById(id);
      if (impTopics == null) {
        break missingId;
      }

      return new PrepresultExpendableChildItemBinding((RelativeLayout) rootView, impPercentage,
          impTopics);
    }
    // getResourceName returns the package:type/name form of id, so the message identifies the
    // view's id as declared in the layout.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
