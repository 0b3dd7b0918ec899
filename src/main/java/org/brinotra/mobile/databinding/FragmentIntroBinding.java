/*
 * Gives typed access to an image, a tagline and a title in the fragment_intro layout. inflate
 * creates the tree, optionally adds it to a parent, and passes the root to bind. bind finds three
 * views by id in order and throws, naming the first one absent. The root LinearLayout is exposed
 * twice, through getRoot and as layoutParent.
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

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewIntro;

  /**
   * Not looked up by id; bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView textViewTagline;

  @NonNull
  public final TextView textViewTitle;

  private FragmentIntroBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewIntro,
      @NonNull LinearLayout layoutParent, @NonNull TextView textViewTagline,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewIntro = imageViewIntro;
    this.layoutParent = layoutParent;
    this.textViewTagline = textViewTagline;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; parent, if given, only sets its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.image_view_intro;
      ImageView imageViewIntro = rootView.findViewById(id);
      if (imageViewIntro == null) {
        break missingId;
      }

      // The root itself fills layoutParent. This cast comes after the image lookup, so a root of
      // another type fails here only when image_view_intro exists.
      LinearLayout layoutParent2 = (LinearLayout) rootView;

      id = R.id.text_view_tagline;
      TextView textViewTagline = rootView.findViewById(id);
      if (textViewTagline == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentIntroBinding((LinearLayout) rootView, imageViewIntro, layoutParent2,
          textViewTagline, textViewTitle);
    }
    // If image_view_intro is missing, bind stops before the cast, so the error names that id even
    // when the root type is also wrong.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
