/*
 * Gathers the five named child views of the layout_view_degree_info layout, which has a
 * FrameLayout root, into one binding. The inflate overloads create the layout and pass it to bind.
 * bind looks up separator, txtDegree, txtDuration, txtMode and viewIndicator in that order. It
 * builds the instance only when all five are found. The first id not found ends the search and is
 * named in a NullPointerException. separator and viewIndicator are held as plain View objects,
 * while the other three are TextViews.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutViewDegreeInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, found by R.id.separator; callers get no widget-specific methods from
   * it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtDegree;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtMode;

  /**
   * Also a plain View, found by R.id.viewIndicator.
   */
  @NonNull
  public final View viewIndicator;

  private LayoutViewDegreeInfoBinding(@NonNull FrameLayout rootView, @NonNull View separator,
      @NonNull TextView txtDegree, @NonNull TextView txtDuration, @NonNull TextView txtMode,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.separator = separator;
    this.txtDegree = txtDegree;
    this.txtDuration = txtDuration;
    this.txtMode = txtMode;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewDegreeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewDegreeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes the call return the FrameLayout that bind casts; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_view_degree_info, parent, false);
    // A true flag needs a non-null parent, because the frame is appended to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewDegreeInfoBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // The five lookups run in the order below; for example, if txtMode is absent, separator,
    // txtDegree and txtDuration are found, id holds R.id.txtMode, and viewIndicator is never
    // searched.
    missingId: {
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txtDegree;
      // The three text lookups assign to TextView variables, so a view of another type under these
      // ids throws ClassCastException rather than breaking.
      TextView txtDegree = rootView.findViewById(id);
      if (txtDegree == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = rootView.findViewById(id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtMode;
      TextView txtMode = rootView.findViewById(id);
      if (txtMode == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = rootView.findViewById(id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutViewDegreeInfoBinding((FrameLayout) rootView, separator, txtDegree,
          txtDuration, txtMode, viewIndicator);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
