/*
 * Gives typed, non-null access to the views of the fragment_exam_interest layout. inflate builds
 * the view tree, adds it to a parent only when asked, and hands the root to bind. bind looks up
 * six child views by id in a fixed order and throws on the first one that is absent. The layout
 * root is exposed twice: through getRoot and as layoutContainer.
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
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentExamInterestBinding implements ViewBinding {
  /**
   * Same object as layoutContainer, because bind passes the root in both constructor positions.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout parentExamContainer;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Holds the stub itself. Once the stub is inflated it is taken out of the hierarchy, so this
   * field then points at a detached view rather than the inflated content.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtSubmit;

  private FragmentExamInterestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutContainer, @NonNull LinearLayout parentExamContainer,
      @NonNull LinearLayout parentLayout, @NonNull ViewStub stubError,
      @NonNull TextView textViewTitle, @NonNull TextView txtNoData, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.parentExamContainer = parentExamContainer;
    this.parentLayout = parentLayout;
    this.stubError = stubError;
    this.textViewTitle = textViewTitle;
    this.txtNoData = txtNoData;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params that fit that container. Attaching is
    // done separately below, so bind always receives this layout's root and not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_exam_interest, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so callers
      // must pass a parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamInterestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of a missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.parent_exam_container;
      LinearLayout parentExamContainer = rootView.findViewById(id);
      if (parentExamContainer == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TextView txtSubmit = rootView.findViewById(id);
      if (txtSubmit == null) {
        break missingId;
      }

      return new FragmentExamInterestBinding((RelativeLayout) rootView, root, parentExamContainer,
          parentLayout, stubError, textViewTitle, txtNoData, txtSubmit);
    }
    // id still holds the lookup that broke out. For example, if only stub_error is absent, the
    // first two checks pass and the message names stub_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
