/*
 * Binds one webinar list layout: a LinearLayout root holding an expert thumbnail and five
 * TextViews for the expert and webinar details. The inflate overloads create the tree and hand its
 * root to bind. bind resolves the six children in order and returns a binding only if every one
 * was found. The fields are public and final, so the item's views are read straight from the
 * binding without further lookups.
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

public final class LayoutWebinarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExpertThumbnail;

  /**
   * Holds the view with ID txt_expert_degignation, the spelling bind uses for its lookup; renaming
   * this field leaves that lookup unchanged.
   */
  @NonNull
  public final TextView txtExpertDegignation;

  @NonNull
  public final TextView txtExpertName;

  @NonNull
  public final TextView txtStreamingDateTime;

  @NonNull
  public final TextView txtWebinarDescription;

  @NonNull
  public final TextView txtWebinarTitle;

  private LayoutWebinarListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgExpertThumbnail, @NonNull TextView txtExpertDegignation,
      @NonNull TextView txtExpertName, @NonNull TextView txtStreamingDateTime,
      @NonNull TextView txtWebinarDescription, @NonNull TextView txtWebinarTitle) {
    this.rootView = rootView;
    this.imgExpertThumbnail = imgExpertThumbnail;
    this.txtExpertDegignation = txtExpertDegignation;
    this.txtExpertName = txtExpertName;
    this.txtStreamingDateTime = txtStreamingDateTime;
    this.txtWebinarDescription = txtWebinarDescription;
    this.txtWebinarTitle = txtWebinarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the returned root has no parent and no layout
   * parameters from a container.
   */
  @NonNull
  public static LayoutWebinarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from parent without joining
    // it. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_webinar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebinarListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first of six lookups. Besides the null check, the cast throws ClassCastException if
      // the view with this ID is not an ImageView.
      id = R.id.img_expert_thumbnail;
      ImageView imgExpertThumbnail = (ImageView) rootView.findViewById(id);
      if (imgExpertThumbnail == null) {
        break missingId;
      }

      id = R.id.txt_expert_degignation;
      TextView txtExpertDegignation = (TextView) rootView.findViewById(id);
      if (txtExpertDegignation == null) {
        break missingId;
      }

      id = R.id.txt_expert_name;
      TextView txtExpertName = (TextView) rootView.findViewById(id);
      if (txtExpertName == null) {
        break missingId;
      }

      id = R.id.txt_streaming_date_time;
      TextView txtStreamingDateTime = (TextView) rootView.findViewById(id);
      if (txtStreamingDateTime == null) {
        break missingId;
      }

      id = R.id.txt_webinar_description;
      TextView txtWebinarDescription = (TextView) rootView.findViewById(id);
      if (txtWebinarDescription == null) {
        break missingId;
      }

      id = R.id.txt_webinar_title;
      TextView txtWebinarTitle = (TextView) rootView.findViewById(id);
      if (txtWebinarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root is cast to LinearLayout here.
      return new LayoutWebinarListBinding((LinearLayout) rootView, imgExpertThumbnail,
          txtExpertDegignation, txtExpertName, txtStreamingDateTime, txtWebinarDescription,
          txtWebinarTitle);
    }
    // id always holds one of the R.id values set above, so its name resolves. For example, if only
    // the title view is missing, five lookups pass and the message ends in id/txt_webinar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
