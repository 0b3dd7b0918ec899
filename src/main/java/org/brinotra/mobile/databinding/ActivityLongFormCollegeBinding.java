/*
 * Gives typed access to the long form college layout: the ll_next container, the rv_idp_college
 * recycler view and four text views for bottom text, error, next and title. Both inflate methods
 * end in bind. bind checks the six views in a fixed order and yields a complete binding or throws
 * at the first missing one, naming its resource.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityLongFormCollegeBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot. bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final RecyclerView rvIdpCollege;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor. bind guarantees that each argument was found before calling it.
   */
  private ActivityLongFormCollegeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNext, @NonNull RecyclerView rvIdpCollege,
      @NonNull TextView tvBottomText, @NonNull TextView tvError, @NonNull TextView tvNext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llNext = llNext;
    this.rvIdpCollege = rvIdpCollege;
    this.tvBottomText = tvBottomText;
    this.tvError = tvError;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongFormCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongFormCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, so bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.activity_long_form_college, parent, false);
    // Only valid with a non-null parent. Otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongFormCollegeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from ll_next through tv_title. The first null breaks out of the block and skips
    // the rest, leaving id on that entry.
    missingId: {
      id = R.id.ll_next;
      LinearLayout llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.rv_idp_college;
      RecyclerView rvIdpCollege = rootView.findViewById(id);
      if (rvIdpCollege == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      TextView tvBottomText = rootView.findViewById(id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views were found. A root that is not a RelativeLayout fails on this cast.
      return new ActivityLongFormCollegeBinding((RelativeLayout) rootView, llNext, rvIdpCollege,
          tvBottomText, tvError, tvNext, tvTitle);
    }
    // If tv_error were the first absent view, id would be R.id.tv_error, and the message would
    // carry its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
