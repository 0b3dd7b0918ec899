/*
 * Binds the empty_content layout, a ConstraintLayout holding one image and one message text view.
 * inflate builds the tree and bind looks up both children by ID, failing with the first missing
 * one, before storing them with the root. Callers set the message text through the public text
 * view field and add getRoot to a container.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class EmptyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView tvEmptyContentMessage;

  private EmptyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatTextView tvEmptyContentMessage) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.tvEmptyContentMessage = tvEmptyContentMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if asked, happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyContentBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // The image is looked up before the message, so when both are missing the error names
    // appCompatImageView.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.tv_empty_content_message;
      AppCompatTextView tvEmptyContentMessage = rootView.findViewById(id);
      if (tvEmptyContentMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException even
      // though both children were found.
      return new EmptyContentBinding((ConstraintLayout) rootView, appCompatImageView,
          tvEmptyContentMessage);
    }
    // id holds the ID of the failed lookup, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
