/*
 * Binds a layout whose root is a RelativeLayout and exposes a submit button, a feedback EditText,
 * two rating bars with their labels, a character-count text, an info text and toolbar views as
 * typed, non-null fields. The inflate overloads inflate R.layout.layout_activity_rating_prompt and
 * pass the root to bind. bind looks up eleven ids in a fixed order and throws NullPointerException
 * naming the first one absent, so a binding is built only when every view is present. The root is
 * exposed both through getRoot and as the public listContainer field.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutActivityRatingPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText feedback;

  /**
   * Same object as rootView, not a separate child; bind assigns it by casting the root.
   */
  @NonNull
  public final RelativeLayout listContainer;

  /**
   * A RelativeLayout found by id, distinct from the root even though both share that type.
   */
  @NonNull
  public final RelativeLayout pathToolbarlayout;

  /**
   * ratingBar1 and ratingBar2 are separate widgets found under separate ids; reading a rating from
   * one never reflects the other.
   */
  @NonNull
  public final RatingBar ratingBar1;

  @NonNull
  public final RatingBar ratingBar2;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCharCount;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtRating1;

  @NonNull
  public final TextView txtRating2;

  /**
   * Stores the checked references as given; being private, it cannot be reached with unchecked
   * views.
   */
  private LayoutActivityRatingPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText feedback, @NonNull RelativeLayout listContainer,
      @NonNull RelativeLayout pathToolbarlayout, @NonNull RatingBar ratingBar1,
      @NonNull RatingBar ratingBar2, @NonNull Toolbar toolBar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCharCount, @NonNull TextView txtInfo, @NonNull TextView txtRating1,
      @NonNull TextView txtRating2) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.feedback = feedback;
    this.listContainer = listContainer;
    this.pathToolbarlayout = pathToolbarlayout;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.tvCharCount = tvCharCount;
    this.txtInfo = txtInfo;
    this.txtRating1 = txtRating1;
    this.txtRating2 = txtRating2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityRatingPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true. The inflater is told not to
   * attach, so root is the layout's own top view that bind casts.
   */
  @NonNull
  public static LayoutActivityRatingPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_rating_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityRatingPromptBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run btnSubmit, feedback, path_toolbarlayout, ratingBar1, ratingBar2, toolBar,
    // toolbarTitle, tv_char_count, txtInfo, txtRating1, txtRating2; with both feedback and txtInfo
    // absent, only feedback is named.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.feedback;
      EditText feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      // Cast placed after the feedback lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before the later nine ids are checked.
      RelativeLayout listContainer = (RelativeLayout) rootView;

      id = R.id.path_toolbarlayout;
      RelativeLayout pathToolbarlayout = rootView.findViewById(id);
      if (pathToolbarlayout == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      RatingBar ratingBar1 = rootView.findViewById(id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      RatingBar ratingBar2 = rootView.findViewById(id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_char_count;
      TextView tvCharCount = rootView.findViewById(id);
      if (tvCharCount == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtRating1;
      TextView txtRating1 = rootView.findViewById(id);
      if (txtRating1 == null) {
        break missingId;
      }

      id = R.id.txtRating2;
      TextView txtRating2 = rootView.findViewById(id);
      if (txtRating2 == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView; both casts act on the same object, so
      // the two fields always refer to one view.
      return new LayoutActivityRatingPromptBinding((RelativeLayout) rootView, btnSubmit, feedback,
          listContainer, pathToolbarlayout, ratingBar1, ratingBar2, toolBar, toolbarTitle,
          tvCharCount, txtInfo, txtRating1, txtRating2);
    }
    // Resolves the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
