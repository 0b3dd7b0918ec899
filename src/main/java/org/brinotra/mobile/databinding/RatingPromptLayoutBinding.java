/*
 * Binds the rating_prompt_layout layout under a RelativeLayout root. It keeps five required
 * children: two image views, each paired by name with a text view, and a third text view. The
 * inflate overloads delegate to bind. bind finds each child by ID and returns an instance only
 * when all five exist; otherwise it throws with the first missing ID's name.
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
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.TintableImageView;

public final class RatingPromptLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TintableImageView, so the view carrying firstBtn must be that class or a subclass,
   * or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final TintableImageView firstBtn;

  @NonNull
  public final TextView firstButtonText;

  /**
   * Unlike firstBtn, typed as a plain ImageView, so any ImageView subclass satisfies the lookup.
   */
  @NonNull
  public final ImageView secondBtn;

  @NonNull
  public final TextView secondButtonText;

  @NonNull
  public final TextView toptext;

  private RatingPromptLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TintableImageView firstBtn, @NonNull TextView firstButtonText,
      @NonNull ImageView secondBtn, @NonNull TextView secondButtonText, @NonNull TextView toptext) {
    this.rootView = rootView;
    this.firstBtn = firstBtn;
    this.firstButtonText = firstButtonText;
    this.secondBtn = secondBtn;
    this.secondButtonText = secondButtonText;
    this.toptext = toptext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params. addView below runs only if
    // attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.rating_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingPromptLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its ID in id for the error below.
    int id;
    // Lookups run in field order. Example: if secondBtn and toptext are both missing, firstBtn and
    // firstButtonText succeed and the exception names secondBtn.
    missingId: {
      id = R.id.firstBtn;
      TintableImageView firstBtn = rootView.findViewById(id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.firstButtonText;
      TextView firstButtonText = rootView.findViewById(id);
      if (firstButtonText == null) {
        break missingId;
      }

      id = R.id.secondBtn;
      ImageView secondBtn = rootView.findViewById(id);
      if (secondBtn == null) {
        break missingId;
      }

      id = R.id.secondButtonText;
      TextView secondButtonText = rootView.findViewById(id);
      if (secondButtonText == null) {
        break missingId;
      }

      id = R.id.toptext;
      TextView toptext = rootView.findViewById(id);
      if (toptext == null) {
        break missingId;
      }

      return new RatingPromptLayoutBinding((RelativeLayout) rootView, firstBtn, firstButtonText,
          secondBtn, secondButtonText, toptext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
