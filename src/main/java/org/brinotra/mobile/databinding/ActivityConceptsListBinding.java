/*
 * Maps the activity_concepts_list layout onto a holder with a LinearLayout root: an app bar with
 * its toolbar and three CustomTextView labels, a RecyclerView for the list, and a ViewStub for an
 * error view. inflate produces the tree, optionally attaches it to a parent, and delegates to
 * bind. bind resolves all seven children by id and constructs the holder, or throws
 * NullPointerException carrying the first unresolved resource name.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ActivityConceptsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView rvConceptsList;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbarConceptList;

  @NonNull
  public final CustomTextView tvChapCompleted;

  @NonNull
  public final CustomTextView tvChapter;

  @NonNull
  public final CustomTextView tvConceptListTitle;

  private ActivityConceptsListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView rvConceptsList,
      @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolbarConceptList,
      @NonNull CustomTextView tvChapCompleted, @NonNull CustomTextView tvChapter,
      @NonNull CustomTextView tvConceptListTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rvConceptsList = rvConceptsList;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbarConceptList = toolbarConceptList;
    this.tvChapCompleted = tvChapCompleted;
    this.tvChapter = tvChapter;
    this.tvConceptListTitle = tvConceptListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConceptsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConceptsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent must be false whenever parent is null, since addView is called on parent
    // directly.
    View root = inflater.inflate(R.layout.activity_concepts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConceptsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.rv_concepts_list;
      RecyclerView rvConceptsList = rootView.findViewById(id);
      if (rvConceptsList == null) {
        break missingId;
      }

      // The stub id here is stub_error_layout, while the e-book list binding uses
      // stub_errorLayout; each binding looks up only its own layout's spelling.
      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_concept_list;
      Toolbar toolbarConceptList = rootView.findViewById(id);
      if (toolbarConceptList == null) {
        break missingId;
      }

      id = R.id.tv_chap_completed;
      // findViewById returns its result through generic inference, so a layout that declares a
      // plain TextView under this id fails with ClassCastException on this line rather than with
      // the missing-view error.
      CustomTextView tvChapCompleted = rootView.findViewById(id);
      if (tvChapCompleted == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      CustomTextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_concept_list_title;
      CustomTextView tvConceptListTitle = rootView.findViewById(id);
      if (tvConceptListTitle == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups succeeded, so every @NonNull field is
      // non-null; the root cast needs a LinearLayout at the top of the layout.
      return new ActivityConceptsListBinding((LinearLayout) rootView, appbar, rvConceptsList,
          stubErrorLayout, toolbarConceptList, tvChapCompleted, tvChapter, tvConceptListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
