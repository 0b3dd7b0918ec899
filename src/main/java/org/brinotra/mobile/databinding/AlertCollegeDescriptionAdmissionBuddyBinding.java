/*
 * Wraps the alert_college_description_admission_buddy layout and keeps final references to its six
 * child views, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * and callers holding an already inflated view can call bind directly. bind resolves every child
 * by ID and stops with a NullPointerException that names the first ID it cannot find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class AlertCollegeDescriptionAdmissionBuddyBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to RelativeLayout; getRoot hands back this
   * reference unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView collegeTitle;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final WebView webView;

  /**
   * Private, so an instance can only come from bind, which has already checked every view for
   * null.
   */
  private AlertCollegeDescriptionAdmissionBuddyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView close, @NonNull TextView collegeTitle, @NonNull View horizontalLine,
      @NonNull ProgressBar progressBar, @NonNull TextView txtAbout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.collegeTitle = collegeTitle;
    this.horizontalLine = horizontalLine;
    this.progressBar = progressBar;
    this.txtAbout = txtAbout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with a null parent and no attaching, so the returned root stays detached.
   */
  @NonNull
  public static AlertCollegeDescriptionAdmissionBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCollegeDescriptionAdmissionBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.alert_college_description_admission_buddy, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCollegeDescriptionAdmissionBuddyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and break at the first null; if close is found but
    // college_title is not, id still holds R.id.college_title and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.college_title;
      TextView collegeTitle = rootView.findViewById(id);
      if (collegeTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_about;
      TextView txtAbout = rootView.findViewById(id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new AlertCollegeDescriptionAdmissionBuddyBinding((RelativeLayout) rootView, close,
          collegeTitle, horizontalLine, progressBar, txtAbout, webView);
    }
    // Turns the numeric ID into its resource name so the message names the missing view rather
    // than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
