/*
 * Holds the views of the layout_adapter_ebook_review_list layout, whose RelativeLayout root also
 * serves as the container field. Either inflate method produces the tree and passes it to bind.
 * bind casts the root, then resolves five descendant ids in sequence. Any missing id turns into a
 * NullPointerException carrying that id's resource name, so a built binding has every view set.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutAdapterEbookReviewListBinding implements ViewBinding {
  /**
   * Identical to container, because bind supplies the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgUserPic;

  @NonNull
  public final LinearLayout lineaLayout;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewSuggestion;

  @NonNull
  public final TextView textviewUserName;

  private LayoutAdapterEbookReviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull View divider, @NonNull ImageView imgUserPic,
      @NonNull LinearLayout lineaLayout, @NonNull TextView textviewDate,
      @NonNull TextView textviewSuggestion, @NonNull TextView textviewUserName) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.imgUserPic = imgUserPic;
    this.lineaLayout = lineaLayout;
    this.textviewDate = textviewDate;
    this.textviewSuggestion = textviewSuggestion;
    this.textviewUserName = textviewUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterEbookReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_* attributes are ignored for lack of a
    // container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterEbookReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, which keeps the return
    // value the inflated root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_adapter_ebook_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterEbookReviewListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root must be a RelativeLayout, or the cast throws ClassCastException before any child
      // lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.divider;
      // divider is fetched as a plain View, so any view type with that id passes. The lookups that
      // follow are typed and throw ClassCastException on a type mismatch.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_user_pic;
      ImageView imgUserPic = rootView.findViewById(id);
      if (imgUserPic == null) {
        break missingId;
      }

      // The id is lineaLayout, spelled as in the layout resource. A differently spelled id in the
      // layout breaks out here.
      id = R.id.lineaLayout;
      LinearLayout lineaLayout = rootView.findViewById(id);
      if (lineaLayout == null) {
        break missingId;
      }

      id = R.id.textview_date;
      TextView textviewDate = rootView.findViewById(id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textview_suggestion;
      TextView textviewSuggestion = rootView.findViewById(id);
      if (textviewSuggestion == null) {
        break missingId;
      }

      id = R.id.textview_user_name;
      TextView textviewUserName = rootView.findViewById(id);
      if (textviewUserName == null) {
        break missingId;
      }

      return new LayoutAdapterEbookReviewListBinding((RelativeLayout) rootView, container, divider,
          imgUserPic, lineaLayout, textviewDate, textviewSuggestion, textviewUserName);
    }
    // id is the value from the lookup that returned null. With textview_date missing, for example,
    // the message names that id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
