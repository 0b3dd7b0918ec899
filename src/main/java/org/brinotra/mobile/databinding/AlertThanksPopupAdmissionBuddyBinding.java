/*
 * Binds the alert_thanks_popup_admission_buddy layout by resolving nine required child views under
 * a LinearLayout root and keeping them in final fields. The inflate overloads always inflate
 * detached, optionally add the root to a parent, and then call bind. bind is the single place that
 * checks the hierarchy: it searches each ID in a fixed order and throws a NullPointerException
 * with the first missing ID's resource name. The binding holds a container, a horizontal scroll
 * view, a button row and six text views, none of which are checked or changed after construction.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class AlertThanksPopupAdmissionBuddyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookContainer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCollege;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final TextView txtRetry;

  /**
   * Private, and called only after all nine lookups have returned non-null views.
   */
  private AlertThanksPopupAdmissionBuddyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookContainer, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout layoutButton, @NonNull TextView text, @NonNull TextView txtCancel,
      @NonNull TextView txtCollege, @NonNull TextView txtHeader, @NonNull TextView txtOk,
      @NonNull TextView txtRetry) {
    this.rootView = rootView;
    this.bookContainer = bookContainer;
    this.horizontalScrollView = horizontalScrollView;
    this.layoutButton = layoutButton;
    this.text = text;
    this.txtCancel = txtCancel;
    this.txtCollege = txtCollege;
    this.txtHeader = txtHeader;
    this.txtOk = txtOk;
    this.txtRetry = txtRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertThanksPopupAdmissionBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the inflated root is not added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertThanksPopupAdmissionBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the LinearLayout root needed by bind,
    // not the parent.
    View root = inflater.inflate(R.layout.alert_thanks_popup_admission_buddy, parent, false);
    // When attachToParent is true, parent must not be null because it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertThanksPopupAdmissionBuddyBinding bind(@NonNull View rootView) {
    // Each step assigns the next ID before searching, so after a break this variable names the
    // view that was not found.
    int id;
    // The nine lookups follow this fixed order; if txt_header is missing, the six earlier lookups
    // have succeeded, txt_ok and txt_retry are skipped, and id equals R.id.txt_header.
    missingId: {
      id = R.id.bookContainer;
      LinearLayout bookContainer = rootView.findViewById(id);
      if (bookContainer == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_college;
      TextView txtCollege = rootView.findViewById(id);
      if (txtCollege == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = rootView.findViewById(id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_retry;
      TextView txtRetry = rootView.findViewById(id);
      if (txtRetry == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException even when all nine children exist.
      return new AlertThanksPopupAdmissionBuddyBinding((LinearLayout) rootView, bookContainer,
          horizontalScrollView, layoutButton, text, txtCancel, txtCollege, txtHeader, txtOk,
          txtRetry);
    }
    // Converts the stored ID into its resource name, so the message points at the exact missing
    // child rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
