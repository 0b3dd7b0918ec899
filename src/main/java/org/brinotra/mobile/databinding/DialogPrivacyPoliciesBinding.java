/*
 * Gives typed fields for the privacy policy dialog layout: an OK text view, a header container, an
 * image, a WebView and the ConstraintLayout root. bind looks up four children by id and reuses the
 * root as mainLayout; the inflate methods feed bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class DialogPrivacyPoliciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imageviewTerms;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final WebView urlWebview;

  private DialogPrivacyPoliciesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull LinearLayout header, @NonNull ImageView imageviewTerms,
      @NonNull ConstraintLayout mainLayout, @NonNull WebView urlWebview) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.header = header;
    this.imageviewTerms = imageviewTerms;
    this.mainLayout = mainLayout;
    this.urlWebview = urlWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root stays the layout's own ConstraintLayout; addView then runs only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPoliciesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is written just before its lookup, so when one is missing the error names it; btnOk
    // is checked first.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageview_terms;
      ImageView imageviewTerms = rootView.findViewById(id);
      if (imageviewTerms == null) {
        break missingId;
      }

      // mainLayout is the root itself, not a child found by id, so it and getRoot return the same
      // object. The cast throws ClassCastException if the root is another type, and it runs before
      // the WebView lookup.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.urlWebview;
      WebView urlWebview = rootView.findViewById(id);
      if (urlWebview == null) {
        break missingId;
      }

      return new DialogPrivacyPoliciesBinding((ConstraintLayout) rootView, btnOk, header,
          imageviewTerms, mainLayout, urlWebview);
    }
    // Example: with urlWebview absent from the layout, id still holds R.id.urlWebview and the
    // message ends in id/urlWebview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
