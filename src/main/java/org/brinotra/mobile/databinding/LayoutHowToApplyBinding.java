/*
 * Binds the how-to-apply layout, a LinearLayout root with an arrow FrameLayout, two text views and
 * a top separator view, to final public fields. The inflate overloads feed bind, which fills the
 * fields in order. bind either builds the binding through the private constructor or throws,
 * naming the first absent id. linearLayout is not looked up, because it is the root itself.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * View binding for res/layout/layout_how_to_apply.xml , R.layout.layout_how_to_apply.
 * 
 * <p> Usage: </p>
 * <pre>
 * LayoutHowToApplyBinding binding = LayoutHowToApplyBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * </pre>
 */
public final class LayoutHowToApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameArrow;

  /**
   * Same object as rootView. bind fills it by casting the root instead of looking up a child id.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textviewArrow;

  @NonNull
  public final TextView textviewSubjectName;

  @NonNull
  public final View viewSeparatorTop;

  private LayoutHowToApplyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameArrow, @NonNull LinearLayout linearLayout,
      @NonNull TextView textviewArrow, @NonNull TextView textviewSubjectName,
      @NonNull View viewSeparatorTop) {
    this.rootView = rootView;
    this.frameArrow = frameArrow;
    this.linearLayout = linearLayout;
    this.textviewArrow = textviewArrow;
    this.textviewSubjectName = textviewSubjectName;
    this.viewSeparatorTop = viewSeparatorTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHowToApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHowToApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, and parent serves only for layout params. The
    // explicit addView attaches the root and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_how_to_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHowToApplyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.frame_arrow;
      FrameLayout frameArrow = rootView.findViewById(id);
      if (frameArrow == null) {
        break missingId;
      }

      // This cast sits between lookups. A root of another type therefore throws ClassCastException
      // once frame_arrow has been found, before the remaining three ids are checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.textview_arrow;
      TextView textviewArrow = rootView.findViewById(id);
      if (textviewArrow == null) {
        break missingId;
      }

      id = R.id.textview_subject_name;
      TextView textviewSubjectName = rootView.findViewById(id);
      if (textviewSubjectName == null) {
        break missingId;
      }

      id = R.id.view_separator_top;
      View viewSeparatorTop = rootView.findViewById(id);
      if (viewSeparatorTop == null) {
        break missingId;
      }

      // rootView is cast again here, and both casts target the same object, so linearLayout and
      // the root field end up identical.
      return new LayoutHowToApplyBinding((LinearLayout) rootView, frameArrow, linearLayout,
          textviewArrow, textviewSubjectName, viewSeparatorTop);
    }
    // For example, with frame_arrow present but textview_arrow missing, the cast above has already
    // passed and the message names textview_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
