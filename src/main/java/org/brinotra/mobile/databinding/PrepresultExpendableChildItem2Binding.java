/*
 * Binds the second child-item layout, a RelativeLayout with four TextViews, to typed fields. It
 * uses the imp_percentage and imp_topics ids also bound by PrepresultExpendableChildItemBinding,
 * and adds imp_perTitle and imp_recommnded. Each lookup searches only the given root's subtree, so
 * rows built from the two layouts never pick up each other's views. bind throws on the first
 * missing id.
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

public final class PrepresultExpendableChildItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView impPerTitle;

  @NonNull
  public final TextView impPercentage;

  @NonNull
  public final TextView impRecommnded;

  @NonNull
  public final TextView impTopics;

  private PrepresultExpendableChildItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView impPerTitle, @NonNull TextView impPercentage,
      @NonNull TextView impRecommnded, @NonNull TextView impTopics) {
    this.rootView = rootView;
    this.impPerTitle = impPerTitle;
    this.impPercentage = impPercentage;
    this.impRecommnded = impRecommnded;
    this.impTopics = impTopics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepresultExpendableChildItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepresultExpendableChildItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row LayoutParams that fit the
    // container; attachment is left to the addView below and happens only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.prepresult_expendable_child_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepresultExpendableChildItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Order is imp_perTitle, imp_percentage, imp_recommnded, imp_topics; a row missing both the
    // first and the last reports imp_perTitle.
    missingId: {
      id = R.id.imp_perTitle;
      TextView impPerTitle = rootView.findViewById(id);
      if (impPerTitle == null) {
        break missingId;
      }

      id = R.id.imp_percentage;
      TextView impPercentage = rootView.findViewById(id);
      if (impPercentage == null) {
        break missingId;
      }

      id = R.id.imp_recommnded;
      TextView impRecommnded = rootView.findViewById(id);
      if (impRecommnded == null) {
        break missingId;
      }

      id = R.id.imp_topics;
      TextView impTopics = rootView.findViewById(id);
      if (impTopics == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; getRoot's RelativeLayout return type
      // depends on it.
      return new PrepresultExpendableChildItem2Binding((RelativeLayout) rootView, impPerTitle,
          impPercentage, impRecommnded, impTopics);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
