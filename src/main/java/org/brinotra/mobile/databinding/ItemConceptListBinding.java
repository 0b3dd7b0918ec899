/*
 * Holds typed references to the two text views and the line view of the item_concept_list layout,
 * whose root is a LinearLayout. Either inflate overload inflates the layout and passes the root to
 * bind, which finds each view by id in order. bind then builds the instance, or throws a
 * NullPointerException naming the first id that was not found.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ItemConceptListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvConcept;

  @NonNull
  public final CustomTextView tvTopic;

  @NonNull
  public final View viewLine;

  private ItemConceptListBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView tvConcept,
      @NonNull CustomTextView tvTopic, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvConcept = tvConcept;
    this.tvTopic = tvTopic;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConceptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConceptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the inflater derive the root's LayoutParams from
    // the parent's type; the addView call below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_concept_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConceptListBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tv_concept;
      CustomTextView tvConcept = rootView.findViewById(id);
      if (tvConcept == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      CustomTextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // view_line is typed as a plain View, so any view class that carries this id satisfies the
      // lookup.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type raises
      // ClassCastException instead of the missing-view exception.
      return new ItemConceptListBinding((LinearLayout) rootView, tvConcept, tvTopic, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
