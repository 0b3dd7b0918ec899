/*
 * Binds the add-new-event layout: a RelativeLayout root with a card, an image, a title and a help
 * text. inflate creates the layout and passes its root to bind. bind resolves four children by id
 * and uses the root itself as listEmptyView. A missing child ends bind with a NullPointerException
 * naming the first absent id. A successful bind returns an instance whose fields are all set and
 * whose listEmptyView and getRoot are one view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutAddNewEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvAddNew;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView; bind assigns the cast root here rather than searching for an id.
   */
  @NonNull
  public final RelativeLayout listEmptyView;

  @NonNull
  public final TextView tvAddExamEvent;

  @NonNull
  public final TextView tvExamHelpText;

  private LayoutAddNewEventBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvAddNew,
      @NonNull ImageView imageView, @NonNull RelativeLayout listEmptyView,
      @NonNull TextView tvAddExamEvent, @NonNull TextView tvExamHelpText) {
    this.rootView = rootView;
    this.cvAddNew = cvAddNew;
    this.imageView = imageView;
    this.listEmptyView = listEmptyView;
    this.tvAddExamEvent = tvAddExamEvent;
    this.tvExamHelpText = tvExamHelpText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddNewEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must add the returned root to a container and give it layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than parent, while parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_add_new_event, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddNewEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // R.id values are shared across the app, so this layout reuses ids such as cv_addNew; the
      // search only covers views under this root, so other layouts do not interfere.
      id = R.id.cv_addNew;
      CardView cvAddNew = rootView.findViewById(id);
      if (cvAddNew == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root stands in for this view, so no id is checked and no missing-view error can come
      // from this step.
      RelativeLayout listEmptyView = (RelativeLayout) rootView;

      id = R.id.tv_add_exam_event;
      TextView tvAddExamEvent = rootView.findViewById(id);
      if (tvAddExamEvent == null) {
        break missingId;
      }

      // This check comes last, so if only the help text is missing, the error is reported after
      // the other three lookups have succeeded.
      id = R.id.tv_exam_helpText;
      TextView tvExamHelpText = rootView.findViewById(id);
      if (tvExamHelpText == null) {
        break missingId;
      }

      return new LayoutAddNewEventBinding((RelativeLayout) rootView, cvAddNew, imageView,
          listEmptyView, tvAddExamEvent, tvExamHelpText);
    }
    // This turns the id of the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
