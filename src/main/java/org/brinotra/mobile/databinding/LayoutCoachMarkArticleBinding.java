/*
 * Binds the article coach-mark overlay: a RelativeLayout root with an OK text button, two circle
 * images, a connector line and two text views. The inflate methods inflate the layout and hand the
 * root to bind. bind resolves the six children by id in order and either builds a binding or
 * throws naming the first id it could not find.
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

public final class LayoutCoachMarkArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView coachMarkCircle;

  /**
   * Declared as a plain View, so any view class under coach_mark_line1 satisfies the binding.
   */
  @NonNull
  public final View coachMarkLine1;

  @NonNull
  public final TextView txtBookmark;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final ImageView viewCircle;

  /**
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private LayoutCoachMarkArticleBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView coachMarkCircle, @NonNull View coachMarkLine1,
      @NonNull TextView txtBookmark, @NonNull TextView txtDesc, @NonNull ImageView viewCircle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.coachMarkCircle = coachMarkCircle;
    this.coachMarkLine1 = coachMarkLine1;
    this.txtBookmark = txtBookmark;
    this.txtDesc = txtDesc;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoachMarkArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ params from the layout file are not applied until the
    // caller adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoachMarkArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with false keeps the parent's layout params while returning the root itself;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_coach_mark_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoachMarkArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // btnOk is looked up as a TextView, so the layout element under this id must be a TextView
      // or one of its subclasses.
      id = R.id.btnOk;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.coach_mark_circle;
      ImageView coachMarkCircle = rootView.findViewById(id);
      if (coachMarkCircle == null) {
        break missingId;
      }

      id = R.id.coach_mark_line1;
      // Because the target type is View, this lookup can fail only when the id is absent, never on
      // type.
      View coachMarkLine1 = rootView.findViewById(id);
      if (coachMarkLine1 == null) {
        break missingId;
      }

      id = R.id.txtBookmark;
      TextView txtBookmark = rootView.findViewById(id);
      if (txtBookmark == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      // If viewCircle is the only view missing, the five earlier lookups pass and the exception
      // names viewCircle.
      id = R.id.viewCircle;
      ImageView viewCircle = rootView.findViewById(id);
      if (viewCircle == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root element; any other root type throws
      // ClassCastException here.
      return new LayoutCoachMarkArticleBinding((RelativeLayout) rootView, btnOk, coachMarkCircle,
          coachMarkLine1, txtBookmark, txtDesc, viewCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
