/*
 * Binds the notable-alumni layout, a LinearLayout root holding an image and three text views for
 * name, company and designation. inflate creates the tree and always delegates to bind, which
 * checks the four child IDs in order and builds the instance. The root itself serves as
 * alumniBlock rather than being found by ID, so getRoot and alumniBlock return the same object.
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

public final class LayoutCollegeViewNotableAlumniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root instead of a lookup, so it exists
   * whenever the root does.
   */
  @NonNull
  public final LinearLayout alumniBlock;

  @NonNull
  public final ImageView alumniImageView;

  @NonNull
  public final TextView textviewAlumniName;

  @NonNull
  public final TextView textviewCompanyName;

  @NonNull
  public final TextView textviewDesignation;

  private LayoutCollegeViewNotableAlumniBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alumniBlock, @NonNull ImageView alumniImageView,
      @NonNull TextView textviewAlumniName, @NonNull TextView textviewCompanyName,
      @NonNull TextView textviewDesignation) {
    this.rootView = rootView;
    this.alumniBlock = alumniBlock;
    this.alumniImageView = alumniImageView;
    this.textviewAlumniName = textviewAlumniName;
    this.textviewCompanyName = textviewCompanyName;
    this.textviewDesignation = textviewDesignation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollegeViewNotableAlumniBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollegeViewNotableAlumniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_college_view_notable_alumni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollegeViewNotableAlumniBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No ID is set before this cast, so it cannot lead to the missing-view path. It fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout alumniBlock = (LinearLayout) rootView;

      id = R.id.alumni_image_view;
      ImageView alumniImageView = rootView.findViewById(id);
      if (alumniImageView == null) {
        break missingId;
      }

      id = R.id.textview_alumni_name;
      TextView textviewAlumniName = rootView.findViewById(id);
      if (textviewAlumniName == null) {
        break missingId;
      }

      id = R.id.textview_company_name;
      TextView textviewCompanyName = rootView.findViewById(id);
      if (textviewCompanyName == null) {
        break missingId;
      }

      id = R.id.textview_designation;
      TextView textviewDesignation = rootView.findViewById(id);
      if (textviewDesignation == null) {
        break missingId;
      }

      return new LayoutCollegeViewNotableAlumniBinding((LinearLayout) rootView, alumniBlock,
          alumniImageView, textviewAlumniName, textviewCompanyName, textviewDesignation);
    }
    // Only reached by a break. findViewById searches the root and its descendants, so null means
    // no view in the tree has the recorded ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
