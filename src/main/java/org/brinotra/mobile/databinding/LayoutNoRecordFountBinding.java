/*
 * Binds a layout that is a single TextView, exposed both as the root and as txtNoRecordMsg; the
 * two are the same object. bind only checks for null and casts, with no child lookup.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutNoRecordFountBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtNoRecordMsg;

  private LayoutNoRecordFountBinding(@NonNull TextView rootView, @NonNull TextView txtNoRecordMsg) {
    this.rootView = rootView;
    this.txtNoRecordMsg = txtNoRecordMsg;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoRecordFountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoRecordFountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only, and addView attaches the view once. That call needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_record_fount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoRecordFountBinding bind(@NonNull View rootView) {
    // Needed because a cast of null succeeds, so a null root would otherwise pass silently into
    // the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView txtNoRecordMsg = (TextView) rootView;

    return new LayoutNoRecordFountBinding((TextView) rootView, txtNoRecordMsg);
  }
}
