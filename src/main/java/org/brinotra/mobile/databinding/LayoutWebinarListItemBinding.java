/*
 * Binds the webinar list item layout, R.layout.layout_webinar_list_item, to typed view references.
 * Both inflate overloads build the view tree and hand its root to bind. bind looks up each of the
 * 21 child views by id and only then calls the private constructor, so every public field of a
 * returned binding is non-null. The root must be a ConstraintLayout, and getRoot returns the same
 * root the lookups ran against. Code that already holds an inflated item can skip inflate and call
 * bind directly.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Besides single views such as cover, play icon, title, time and status, the speaker views come in
 * sets that share a digit from 1 to 3: an image, a LinearLayout, a name text and a description
 * text. bind requires all three sets, so every binding holds all twelve.
 */
public final class LayoutWebinarListItemBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which the ViewBinding interface requires; its type
   * is ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgSpeaker1;

  @NonNull
  public final ImageView imgSpeaker2;

  @NonNull
  public final ImageView imgSpeaker3;

  @NonNull
  public final LinearLayout layoutSpeaker1;

  @NonNull
  public final LinearLayout layoutSpeaker2;

  @NonNull
  public final LinearLayout layoutSpeaker3;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final HorizontalScrollView scrollSpeakers;

  @NonNull
  public final TextView txtSpeaker;

  @NonNull
  public final TextView txtSpeakerDesc1;

  @NonNull
  public final TextView txtSpeakerDesc2;

  @NonNull
  public final TextView txtSpeakerDesc3;

  @NonNull
  public final TextView txtSpeakerName1;

  @NonNull
  public final TextView txtSpeakerName2;

  @NonNull
  public final TextView txtSpeakerName3;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWebinarStatus;

  /**
   * Private, so the only way to get a binding is through bind, which has already confirmed that
   * each view exists; the constructor itself checks nothing and only stores the references.
   */
  private LayoutWebinarListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgCover, @NonNull ImageView imgPlay,
      @NonNull ImageView imgSpeaker1, @NonNull ImageView imgSpeaker2,
      @NonNull ImageView imgSpeaker3, @NonNull LinearLayout layoutSpeaker1,
      @NonNull LinearLayout layoutSpeaker2, @NonNull LinearLayout layoutSpeaker3,
      @NonNull LinearLayout layoutTime, @NonNull HorizontalScrollView scrollSpeakers,
      @NonNull TextView txtSpeaker, @NonNull TextView txtSpeakerDesc1,
      @NonNull TextView txtSpeakerDesc2, @NonNull TextView txtSpeakerDesc3,
      @NonNull TextView txtSpeakerName1, @NonNull TextView txtSpeakerName2,
      @NonNull TextView txtSpeakerName3, @NonNull TextView txtTime, @NonNull TextView txtTitle,
      @NonNull TextView txtWebinarStatus) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgCover = imgCover;
    this.imgPlay = imgPlay;
    this.imgSpeaker1 = imgSpeaker1;
    this.imgSpeaker2 = imgSpeaker2;
    this.imgSpeaker3 = imgSpeaker3;
    this.layoutSpeaker1 = layoutSpeaker1;
    this.layoutSpeaker2 = layoutSpeaker2;
    this.layoutSpeaker3 = layoutSpeaker3;
    this.layoutTime = layoutTime;
    this.scrollSpeakers = scrollSpeakers;
    this.txtSpeaker = txtSpeaker;
    this.txtSpeakerDesc1 = txtSpeakerDesc1;
    this.txtSpeakerDesc2 = txtSpeakerDesc2;
    this.txtSpeakerDesc3 = txtSpeakerDesc3;
    this.txtSpeakerName1 = txtSpeakerName1;
    this.txtSpeakerName2 = txtSpeakerName2;
    this.txtSpeakerName3 = txtSpeakerName3;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtWebinarStatus = txtWebinarStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams from the root's layout_ attributes,
   * so the item keeps none until something adds it to a container.
   */
  @NonNull
  public static LayoutWebinarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so it can build matching LayoutParams. attachToRoot
   * is always false, so the call returns the item root rather than the parent, and any attaching
   * is done afterwards by addView. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static LayoutWebinarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_webinar_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so bind works on any view whose tree
   * holds these ids. Lookups run in a fixed order, so when several ids are absent the error names
   * the earliest; for example, a tree lacking both imgPlay and txtTitle reports imgPlay.
   */
  @NonNull
  public static LayoutWebinarListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgSpeaker1;
      ImageView imgSpeaker1 = rootView.findViewById(id);
      if (imgSpeaker1 == null) {
        break missingId;
      }

      id = R.id.imgSpeaker2;
      ImageView imgSpeaker2 = rootView.findViewById(id);
      if (imgSpeaker2 == null) {
        break missingId;
      }

      id = R.id.imgSpeaker3;
      ImageView imgSpeaker3 = rootView.findViewById(id);
      if (imgSpeaker3 == null) {
        break missingId;
      }

      id = R.id.layoutSpeaker1;
      LinearLayout layoutSpeaker1 = rootView.findViewById(id);
      if (layoutSpeaker1 == null) {
        break missingId;
      }

      id = R.id.layoutSpeaker2;
      LinearLayout layoutSpeaker2 = rootView.findViewById(id);
      if (layoutSpeaker2 == null) {
        break missingId;
      }

      id = R.id.layoutSpeaker3;
      LinearLayout layoutSpeaker3 = rootView.findViewById(id);
      if (layoutSpeaker3 == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.scrollSpeakers;
      HorizontalScrollView scrollSpeakers = rootView.findViewById(id);
      if (scrollSpeakers == null) {
        break missingId;
      }

      id = R.id.txtSpeaker;
      TextView txtSpeaker = rootView.findViewById(id);
      if (txtSpeaker == null) {
        break missingId;
      }

      id = R.id.txtSpeakerDesc1;
      TextView txtSpeakerDesc1 = rootView.findViewById(id);
      if (txtSpeakerDesc1 == null) {
        break missingId;
      }

      id = R.id.txtSpeakerDesc2;
      TextView txtSpeakerDesc2 = rootView.findViewById(id);
      if (txtSpeakerDesc2 == null) {
        break missingId;
      }

      id = R.id.txtSpeakerDesc3;
      TextView txtSpeakerDesc3 = rootView.findViewById(id);
      if (txtSpeakerDesc3 == null) {
        break missingId;
      }

      id = R.id.txtSpeakerName1;
      TextView txtSpeakerName1 = rootView.findViewById(id);
      if (txtSpeakerName1 == null) {
        break missingId;
      }

      id = R.id.txtSpeakerName2;
      TextView txtSpeakerName2 = rootView.findViewById(id);
      if (txtSpeakerName2 == null) {
        break missingId;
      }

      id = R.id.txtSpeakerName3;
      TextView txtSpeakerName3 = rootView.findViewById(id);
      if (txtSpeakerName3 == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWebinarStatus;
      TextView txtWebinarStatus = rootView.findViewById(id);
      if (txtWebinarStatus == null) {
        break missingId;
      }

      // Reached only when all 21 lookups found a view. The ConstraintLayout cast comes last, so a
      // tree with every id but a different root type passes the lookups and then throws
      // ClassCastException instead of the missing-view error.
      return new LayoutWebinarListItemBinding((ConstraintLayout) rootView, frameLayout, imgCover,
          imgPlay, imgSpeaker1, imgSpeaker2, imgSpeaker3, layoutSpeaker1, layoutSpeaker2,
          layoutSpeaker3, layoutTime, scrollSpeakers, txtSpeaker, txtSpeakerDesc1, txtSpeakerDesc2,
          txtSpeakerDesc3, txtSpeakerName1, txtSpeakerName2, txtSpeakerName3, txtTime, txtTitle,
          txtWebinarStatus);
    }
    // Reached only through a break, with id still holding the view that was not found;
    // getResourceName turns the number into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException when bind runs, which is why the public
    // fields can be used without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
