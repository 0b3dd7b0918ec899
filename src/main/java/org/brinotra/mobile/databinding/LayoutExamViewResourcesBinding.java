/*
 * Binds the resources screen layout, rooted in a RelativeLayout, giving typed access to its filter
 * row, list, empty-state card, texts and an error stub. inflate creates the tree and hands its
 * root to bind. bind finds nine children by id in a fixed order and either builds the binding or
 * throws NullPointerException naming the first id it could not find. The root cast happens only
 * after all nine lookups succeed.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutExamViewResourcesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardNoResource;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A child LinearLayout found by id, distinct from rootView, which is the RelativeLayout at the
   * top of the tree.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Holds the stub object itself, not the view it inflates to; after ViewStub.inflate() the stub
   * leaves the tree, so this reference then points at a view no longer displayed.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final TextView txtAnswerKey;

  @NonNull
  public final TextView txtEbook;

  @NonNull
  public final TextView txtNoResource;

  @NonNull
  public final TextView txtSample;

  private LayoutExamViewResourcesBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardNoResource, @NonNull LinearLayout layoutFilter,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout,
      @NonNull ViewStub stubErrorLayout, @NonNull TextView txtAnswerKey,
      @NonNull TextView txtEbook, @NonNull TextView txtNoResource, @NonNull TextView txtSample) {
    this.rootView = rootView;
    this.cardNoResource = cardNoResource;
    this.layoutFilter = layoutFilter;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.stubErrorLayout = stubErrorLayout;
    this.txtAnswerKey = txtAnswerKey;
    this.txtEbook = txtEbook;
    this.txtNoResource = txtNoResource;
    this.txtSample = txtSample;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamViewResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamViewResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; attaching, if asked, is
    // done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_exam_view_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamViewResourcesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardNoResource;
      CardView cardNoResource = rootView.findViewById(id);
      if (cardNoResource == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = rootView.findViewById(id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // bind must run before the stub is inflated: inflating removes the ViewStub from its parent,
      // so a later lookup by this id finds no ViewStub and binding again fails.
      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.txtAnswerKey;
      TextView txtAnswerKey = rootView.findViewById(id);
      if (txtAnswerKey == null) {
        break missingId;
      }

      id = R.id.txtEbook;
      TextView txtEbook = rootView.findViewById(id);
      if (txtEbook == null) {
        break missingId;
      }

      id = R.id.txtNoResource;
      TextView txtNoResource = rootView.findViewById(id);
      if (txtNoResource == null) {
        break missingId;
      }

      id = R.id.txtSample;
      TextView txtSample = rootView.findViewById(id);
      if (txtSample == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the root must then be a RelativeLayout
      // or the cast throws ClassCastException.
      return new LayoutExamViewResourcesBinding((RelativeLayout) rootView, cardNoResource,
          layoutFilter, recyclerView, rootLayout, stubErrorLayout, txtAnswerKey, txtEbook,
          txtNoResource, txtSample);
    }
    // id holds the last value assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
