/*
 * Binds a layout whose root is a LinearLayout to four fields; one of them is a binding for an
 * included layout rather than a view. Both inflate methods inflate the layout and delegate to
 * bind. bind finds each child by id in order and throws a NullPointerException naming the first
 * missing id. For the included layout, bind finds the included root and builds its binding from
 * that view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class AdapterLayoutCollegeCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameColgDetails;

  /**
   * A nested binding, not a View. The included layout's views are reached through this object's
   * own fields.
   */
  @NonNull
  public final ContentLayoutCollegeSearchResultBinding relativeColgDetails;

  @NonNull
  public final TextView tvAddCollege;

  @NonNull
  public final TextView tvTextVs;

  /**
   * Private. Only bind calls it, and the nested binding is already built by then.
   */
  private AdapterLayoutCollegeCompareBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameColgDetails,
      @NonNull ContentLayoutCollegeSearchResultBinding relativeColgDetails,
      @NonNull TextView tvAddCollege, @NonNull TextView tvTextVs) {
    this.rootView = rootView;
    this.frameColgDetails = frameColgDetails;
    this.relativeColgDetails = relativeColgDetails;
    this.tvAddCollege = tvAddCollege;
    this.tvTextVs = tvTextVs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutCollegeCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutCollegeCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, never by the inflater. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_layout_college_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutCollegeCompareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.frame_colg_details;
      FrameLayout frameColgDetails = rootView.findViewById(id);
      if (frameColgDetails == null) {
        break missingId;
      }

      // The included layout's root is located under this id as a plain View. A missing include is
      // therefore reported with relative_colg_details, before any nested binding is attempted.
      id = R.id.relative_colg_details;
      View relativeColgDetails = rootView.findViewById(id);
      if (relativeColgDetails == null) {
        break missingId;
      }
      // The nested binding is built from the found include root, not from rootView. It runs before
      // the two remaining lookups, so tv_add_college and tv_text_vs are checked only after it
      // returns.
      ContentLayoutCollegeSearchResultBinding binding_relativeColgDetails = ContentLayoutCollegeSearchResultBinding.bind(relativeColgDetails);

      id = R.id.tv_add_college;
      TextView tvAddCollege = rootView.findViewById(id);
      if (tvAddCollege == null) {
        break missingId;
      }

      id = R.id.tv_text_vs;
      TextView tvTextVs = rootView.findViewById(id);
      if (tvTextVs == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new AdapterLayoutCollegeCompareBinding((LinearLayout) rootView, frameColgDetails,
          binding_relativeColgDetails, tvAddCollege, tvTextVs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
