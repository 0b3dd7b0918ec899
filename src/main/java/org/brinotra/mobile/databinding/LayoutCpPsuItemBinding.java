/*
 * Holds typed references to the views of the layout_cp_psu_item layout so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and passes it to bind, which finds ten
 * required children by id and only then calls the private constructor. bind can also be called
 * directly on a view inflated elsewhere. Every field is final and set once, so a binding always
 * points at the tree it was built from.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CircleView;

public final class LayoutCpPsuItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as CardView so
   * callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView txtChance;

  @NonNull
  public final TextView txtEligibility;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtViewMore;

  private LayoutCpPsuItemBinding(@NonNull CardView rootView, @NonNull CircleView circleView,
      @NonNull View horizontalLine, @NonNull ImageView imageIcon, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView txtChance,
      @NonNull TextView txtEligibility, @NonNull TextView txtTitle, @NonNull TextView txtViewMore) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.horizontalLine = horizontalLine;
    this.imageIcon = imageIcon;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.txtChance = txtChance;
    this.txtEligibility = txtEligibility;
    this.txtTitle = txtTitle;
    this.txtViewMore = txtViewMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpPsuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout attributes and attaches
    // nothing, so the caller must add getRoot() to a container and supply layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpPsuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root;
    // attaching happens through the addView below instead.
    View root = inflater.inflate(R.layout.layout_cp_psu_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    // The root is already in the parent at this point, so if bind throws, the view stays attached.
    return bind(root);
  }

  @NonNull
  public static LayoutCpPsuItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the exact id that was not found.
    int id;
    // Each lookup leaves this block on its first null result, so only the earliest missing view in
    // this order is reported; for example, if both txt_title and txt_view_more are absent, the
    // message names txt_title.
    missingId: {
      id = R.id.circleView;
      // findViewById is generic, so a view with this id but of another class fails with a
      // ClassCastException at this assignment rather than yielding null.
      CircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.txt_chance;
      TextView txtChance = rootView.findViewById(id);
      if (txtChance == null) {
        break missingId;
      }

      id = R.id.txt_eligibility;
      TextView txtEligibility = rootView.findViewById(id);
      if (txtEligibility == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_view_more;
      TextView txtViewMore = rootView.findViewById(id);
      if (txtViewMore == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the passed root to be a
      // CardView, otherwise a ClassCastException is thrown.
      return new LayoutCpPsuItemBinding((CardView) rootView, circleView, horizontalLine, imageIcon,
          text1, text2, text3, txtChance, txtEligibility, txtTitle, txtViewMore);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a binding with some fields
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
