/*
 * Wraps the inflated child-item layout, a LinearLayout holding a MySeekBar, two TextViews and a
 * spacer View, as typed final fields. Both inflate overloads end in bind. bind resolves each child
 * by id in a fixed order and either builds the instance or throws naming the first id it could not
 * find. getRoot returns the LinearLayout so it can be placed in a container.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.MySeekBar;

public final class PrepExpendableChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MySeekBar myseekbar;

  @NonNull
  public final TextView shadowText;

  @NonNull
  public final View spacing;

  @NonNull
  public final TextView topics;

  private PrepExpendableChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull MySeekBar myseekbar, @NonNull TextView shadowText, @NonNull View spacing,
      @NonNull TextView topics) {
    this.rootView = rootView;
    this.myseekbar = myseekbar;
    this.shadowText = shadowText;
    this.spacing = spacing;
    this.topics = topics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepExpendableChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepExpendableChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced off lets the inflater give the root LayoutParams suited to
    // that parent, while attachToParent alone decides whether addView runs; either way the
    // returned view is the layout's own root, as bind expects.
    View root = inflater.inflate(R.layout.prep_expendable_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepExpendableChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw below with id still set to the failing id; if myseekbar
    // and shadowText resolve but spacing does not, the message names spacing.
    missingId: {
      id = R.id.myseekbar;
      MySeekBar myseekbar = rootView.findViewById(id);
      if (myseekbar == null) {
        break missingId;
      }

      id = R.id.shadowText;
      TextView shadowText = rootView.findViewById(id);
      if (shadowText == null) {
        break missingId;
      }

      id = R.id.spacing;
      View spacing = rootView.findViewById(id);
      if (spacing == null) {
        break missingId;
      }

      id = R.id.topics;
      TextView topics = rootView.findViewById(id);
      if (topics == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout; any other root fails this cast with
      // ClassCastException instead of the named-id exception.
      return new PrepExpendableChildItemBinding((LinearLayout) rootView, myseekbar, shadowText,
          spacing, topics);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
