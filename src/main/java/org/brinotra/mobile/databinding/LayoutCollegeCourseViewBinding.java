/*
 * Binds the college course card layout. Its CardView root holds a compare checkbox, a shortlist
 * icon, a brochure row, a FlowLayout of details, and paired label/value text views for duration,
 * fees, offered and seats. inflate builds the tree from R.layout.layout_college_course_view. bind
 * looks up every required child by ID and either returns a populated binding or throws with the
 * first missing ID's resource name. parentLayout and getRoot both return the root card.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

public final class LayoutCollegeCourseViewBinding implements ViewBinding {
  /**
   * Same object as parentLayout; kept private and handed out through getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkboxCompare;

  @NonNull
  public final ImageView drawableBrochure;

  @NonNull
  public final ImageView imgShortlist;

  @NonNull
  public final LinearLayout layoutBrochure;

  /**
   * Typed as the app's own FlowLayout, so the result of findViewById is cast to it on assignment.
   * A view of another class under layoutInfo fails with ClassCastException.
   */
  @NonNull
  public final FlowLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutOffered;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CardView parentLayout;

  @NonNull
  public final TextView textviewBrochure;

  @NonNull
  public final TextView txtCourseName;

  /**
   * Labels and their values are separate views, and both members of each pair are required. A
   * layout holding only txtDurationValue without txtDuration still fails in bind.
   */
  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtDurationValue;

  @NonNull
  public final TextView txtFees;

  @NonNull
  public final TextView txtFeesValue;

  @NonNull
  public final TextView txtOffered;

  @NonNull
  public final TextView txtOfferedValue;

  @NonNull
  public final TextView txtSeats;

  @NonNull
  public final TextView txtSeatsValue;

  /**
   * Takes nineteen views in field order. Only bind calls it, after every lookup has succeeded, so
   * no field is ever null.
   */
  private LayoutCollegeCourseViewBinding(@NonNull CardView rootView,
      @NonNull CheckBox checkboxCompare, @NonNull ImageView drawableBrochure,
      @NonNull ImageView imgShortlist, @NonNull LinearLayout layoutBrochure,
      @NonNull FlowLayout layoutInfo, @NonNull LinearLayout layoutOffered,
      @NonNull LinearLayout linearLayout, @NonNull CardView parentLayout,
      @NonNull TextView textviewBrochure, @NonNull TextView txtCourseName,
      @NonNull TextView txtDuration, @NonNull TextView txtDurationValue, @NonNull TextView txtFees,
      @NonNull TextView txtFeesValue, @NonNull TextView txtOffered,
      @NonNull TextView txtOfferedValue, @NonNull TextView txtSeats,
      @NonNull TextView txtSeatsValue) {
    this.rootView = rootView;
    this.checkboxCompare = checkboxCompare;
    this.drawableBrochure = drawableBrochure;
    this.imgShortlist = imgShortlist;
    this.layoutBrochure = layoutBrochure;
    this.layoutInfo = layoutInfo;
    this.layoutOffered = layoutOffered;
    this.linearLayout = linearLayout;
    this.parentLayout = parentLayout;
    this.textviewBrochure = textviewBrochure;
    this.txtCourseName = txtCourseName;
    this.txtDuration = txtDuration;
    this.txtDurationValue = txtDurationValue;
    this.txtFees = txtFees;
    this.txtFeesValue = txtFeesValue;
    this.txtOffered = txtOffered;
    this.txtOfferedValue = txtOfferedValue;
    this.txtSeats = txtSeats;
    this.txtSeatsValue = txtSeatsValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollegeCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView. With false, a non-null parent only
   * shapes the layout parameters of the inflated card.
   */
  @NonNull
  public static LayoutCollegeCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_college_course_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollegeCourseViewBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups run in field-name order, each recording its ID in id first. The first null
    // breaks out, so a card missing both txtFees and txtSeats reports only txtFees.
    missingId: {
      id = R.id.checkbox_compare;
      CheckBox checkboxCompare = rootView.findViewById(id);
      if (checkboxCompare == null) {
        break missingId;
      }

      id = R.id.drawable_brochure;
      ImageView drawableBrochure = rootView.findViewById(id);
      if (drawableBrochure == null) {
        break missingId;
      }

      id = R.id.imgShortlist;
      ImageView imgShortlist = rootView.findViewById(id);
      if (imgShortlist == null) {
        break missingId;
      }

      id = R.id.layout_brochure;
      LinearLayout layoutBrochure = rootView.findViewById(id);
      if (layoutBrochure == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      FlowLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutOffered;
      LinearLayout layoutOffered = rootView.findViewById(id);
      if (layoutOffered == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // Not searched for; the root is cast directly, so a root that is not a CardView throws
      // ClassCastException here.
      CardView parentLayout = (CardView) rootView;

      id = R.id.textview_brochure;
      TextView textviewBrochure = rootView.findViewById(id);
      if (textviewBrochure == null) {
        break missingId;
      }

      id = R.id.txtCourseName;
      TextView txtCourseName = rootView.findViewById(id);
      if (txtCourseName == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = rootView.findViewById(id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtDurationValue;
      TextView txtDurationValue = rootView.findViewById(id);
      if (txtDurationValue == null) {
        break missingId;
      }

      id = R.id.txtFees;
      TextView txtFees = rootView.findViewById(id);
      if (txtFees == null) {
        break missingId;
      }

      id = R.id.txtFeesValue;
      TextView txtFeesValue = rootView.findViewById(id);
      if (txtFeesValue == null) {
        break missingId;
      }

      id = R.id.txtOffered;
      TextView txtOffered = rootView.findViewById(id);
      if (txtOffered == null) {
        break missingId;
      }

      id = R.id.txtOfferedValue;
      TextView txtOfferedValue = rootView.findViewById(id);
      if (txtOfferedValue == null) {
        break missingId;
      }

      id = R.id.txtSeats;
      TextView txtSeats = rootView.findViewById(id);
      if (txtSeats == null) {
        break missingId;
      }

      id = R.id.txtSeatsValue;
      TextView txtSeatsValue = rootView.findViewById(id);
      if (txtSeatsValue == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as parentLayout, so both fields refer
      // to one CardView.
      return new LayoutCollegeCourseViewBinding((CardView) rootView, checkboxCompare,
          drawableBrochure, imgShortlist, layoutBrochure, layoutInfo, layoutOffered, linearLayout,
          parentLayout, textviewBrochure, txtCourseName, txtDuration, txtDurationValue, txtFees,
          txtFeesValue, txtOffered, txtOfferedValue, txtSeats, txtSeatsValue);
    }
    // id still holds the ID whose lookup returned null; getResourceName turns it into the full
    // resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
