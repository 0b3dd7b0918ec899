/*
 * Binds a two-child layout, an ImageView and a TextView under a LinearLayout root, to final public
 * fields. inflate builds the view tree and calls bind. bind returns a binding only when both
 * children are found and otherwise throws a NullPointerException with the missing id's name.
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

/**
 * View binding for res/layout/layout_intro_text_icon.xml ,
 * R.layout.layout_intro_text_icon.
 * 
 * <p> Usage: </p>
 * <pre>
 * LayoutIntroTextIconBinding binding = LayoutIntroTextIconBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * </pre>
 */
public final class LayoutIntroTextIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewIntro;

  @NonNull
  public final TextView textViewIntro;

  private LayoutIntroTextIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewIntro, @NonNull TextView textViewIntro) {
    this.rootView = rootView;
    this.imageViewIntro = imageViewIntro;
    this.textViewIntro = textViewIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroTextIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, so its root layout attributes are not yet applied
    // as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroTextIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only informs layout params. The later addView
    // attaches the root, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_intro_text_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both lookups search the subtree under rootView. The root must be a LinearLayout, or the cast
   * in the return throws ClassCastException after both children are found.
   */
  @NonNull
  public static LayoutIntroTextIconBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.imageView_intro;
      ImageView imageViewIntro = rootView.findViewById(id);
      if (imageViewIntro == null) {
        break missingId;
      }

      id = R.id.textView_intro;
      TextView textViewIntro = rootView.findViewById(id);
      if (textViewIntro == null) {
        break missingId;
      }

      return new LayoutIntroTextIconBinding((LinearLayout) rootView, imageViewIntro, textViewIntro);
    }
    // For example, if imageView_intro is missing, the break fires before textView_intro is looked
    // up, so only the first id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
