/*
 * Binds the group-header layout, a RelativeLayout with two TextViews, to typed fields. Each
 * inflate overload ends in bind, which looks up sformlistheader and then sformlistindicater. If
 * either is absent it throws a NullPointerException naming the first missing id; otherwise the
 * instance holds both views and getRoot exposes the RelativeLayout.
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

public final class PrepExpendableGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sformlistheader;

  @NonNull
  public final TextView sformlistindicater;

  private PrepExpendableGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sformlistheader, @NonNull TextView sformlistindicater) {
    this.rootView = rootView;
    this.sformlistheader = sformlistheader;
    this.sformlistindicater = sformlistindicater;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepExpendableGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no LayoutParams for the root, so layout attributes on the
    // root that need a parent take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepExpendableGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prep_expendable_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepExpendableGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so when both TextViews are missing the exception names only
    // sformlistheader.
    missingId: {
      id = R.id.sformlistheader;
      TextView sformlistheader = rootView.findViewById(id);
      if (sformlistheader == null) {
        break missingId;
      }

      id = R.id.sformlistindicater;
      TextView sformlistindicater = rootView.findViewById(id);
      if (sformlistindicater == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast; getRoot's RelativeLayout return
      // type depends on it.
      return new PrepExpendableGroupBinding((RelativeLayout) rootView, sformlistheader,
          sformlistindicater);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
