/*
 * Wraps an inflated prepresult_header layout whose root is a LinearLayout and exposes its five
 * required child views as fields. Both inflate overloads end in bind, which finds each child by ID
 * and only then calls the private constructor. A binding therefore never exists with a missing
 * child. Callers either inflate a new view tree or bind one that already exists, then reach the
 * root through getRoot.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class PrepresultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editTextHeader;

  @NonNull
  public final TextView impDetails;

  @NonNull
  public final EditText impEdittext;

  @NonNull
  public final TextView impHeader;

  @NonNull
  public final RelativeLayout textContainer;

  private PrepresultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editTextHeader, @NonNull TextView impDetails,
      @NonNull EditText impEdittext, @NonNull TextView impHeader,
      @NonNull RelativeLayout textContainer) {
    this.rootView = rootView;
    this.editTextHeader = editTextHeader;
    this.impDetails = impDetails;
    this.impEdittext = impEdittext;
    this.impHeader = impHeader;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepresultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepresultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters: with true, LayoutInflater returns the parent rather than the
    // layout's own root, and bind would then search the wrong view and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.prepresult_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepresultHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its ID.
    int id;
    // A break from this labeled block skips the return and falls through to the throw. At that
    // point id still holds the ID that was just looked up, so the message names exactly the view
    // that was not found.
    missingId: {
      id = R.id.editText_header;
      TextView editTextHeader = rootView.findViewById(id);
      if (editTextHeader == null) {
        break missingId;
      }

      id = R.id.imp_details;
      TextView impDetails = rootView.findViewById(id);
      if (impDetails == null) {
        break missingId;
      }

      id = R.id.imp_edittext;
      EditText impEdittext = rootView.findViewById(id);
      if (impEdittext == null) {
        break missingId;
      }

      id = R.id.imp_header;
      TextView impHeader = rootView.findViewById(id);
      if (impHeader == null) {
        break missingId;
      }

      id = R.id.text_container;
      RelativeLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException rather than with the missing-view message.
      return new PrepresultHeaderBinding((LinearLayout) rootView, editTextHeader, impDetails,
          impEdittext, impHeader, textContainer);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" form. For example,
    // if imp_edittext is absent, the message ends with the qualified name of imp_edittext, because
    // the two earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
