/*
 * Binds the question_layout_header layout and keeps its one looked-up child, layoutScrollTags. It
 * also exposes the LinearLayout root as staticHeader. Inflation goes through bind, which throws
 * with the ID's name when the child is absent.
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

public final class QuestionLayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutScrollTags;

  @NonNull
  public final LinearLayout staticHeader;

  private QuestionLayoutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutScrollTags, @NonNull LinearLayout staticHeader) {
    this.rootView = rootView;
    this.layoutScrollTags = layoutScrollTags;
    this.staticHeader = staticHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, because the parent only supplies layout
    // params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.question_layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionLayoutHeaderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its ID in id for the error below.
    int id;
    missingId: {
      id = R.id.layout_scroll_tags;
      LinearLayout layoutScrollTags = rootView.findViewById(id);
      if (layoutScrollTags == null) {
        break missingId;
      }

      // Not looked up: staticHeader is the root itself, so getRoot() and staticHeader return the
      // same object and this step cannot fail.
      LinearLayout staticHeader = (LinearLayout) rootView;

      return new QuestionLayoutHeaderBinding((LinearLayout) rootView, layoutScrollTags,
          staticHeader);
    }
    // Reached only through the break above, so id always names layout_scroll_tags, the one lookup
    // made here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
