/*
 * Binds the related-exam row layout to typed fields for its logo, name and container views; its
 * root is a LinearLayout that is also exposed as alumniBlock. The inflate overloads inflate the
 * layout and call bind. bind finds three children by id and throws NullPointerException naming the
 * first one it could not find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutExamViewRelatedExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind takes it from the root instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout alumniBlock;

  @NonNull
  public final LinearLayout containerRelatedExam;

  @NonNull
  public final ImageView imageExamLogo;

  @NonNull
  public final TextView textviewExamName;

  private LayoutExamViewRelatedExamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alumniBlock, @NonNull LinearLayout containerRelatedExam,
      @NonNull ImageView imageExamLogo, @NonNull TextView textviewExamName) {
    this.rootView = rootView;
    this.alumniBlock = alumniBlock;
    this.containerRelatedExam = containerRelatedExam;
    this.imageExamLogo = imageExamLogo;
    this.textviewExamName = textviewExamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamViewRelatedExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamViewRelatedExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; addView below attaches it, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_exam_view_related_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamViewRelatedExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once; this step can never cause a break because no lookup is made.
      LinearLayout alumniBlock = (LinearLayout) rootView;

      id = R.id.container_related_exam;
      LinearLayout containerRelatedExam = rootView.findViewById(id);
      if (containerRelatedExam == null) {
        break missingId;
      }

      id = R.id.image_exam_logo;
      ImageView imageExamLogo = rootView.findViewById(id);
      if (imageExamLogo == null) {
        break missingId;
      }

      id = R.id.textview_exam_name;
      TextView textviewExamName = rootView.findViewById(id);
      if (textviewExamName == null) {
        break missingId;
      }

      return new LayoutExamViewRelatedExamBinding((LinearLayout) rootView, alumniBlock,
          containerRelatedExam, imageExamLogo, textviewExamName);
    }
    // Only reachable through a break, after id was set by one of the three lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
