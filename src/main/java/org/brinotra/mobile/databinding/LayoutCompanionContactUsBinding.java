/*
 * Binds a contact form layout with a header, an info text, an EditText for the query and a
 * TextView used as the contact button, all under a LinearLayout root. inflate always passes its
 * result to bind, which resolves the four views by ID in a fixed order and builds the instance. A
 * missing view stops binding with a NullPointerException that carries its resource name.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCompanionContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final EditText etPostQuery;

  @NonNull
  public final TextView tvContactHeader;

  @NonNull
  public final TextView tvContactInfo;

  private LayoutCompanionContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContact, @NonNull EditText etPostQuery,
      @NonNull TextView tvContactHeader, @NonNull TextView tvContactInfo) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.etPostQuery = etPostQuery;
    this.tvContactHeader = tvContactHeader;
    this.tvContactInfo = tvContactInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanionContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanionContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so a true flag with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.layout_companion_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanionContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the lookup that returned null. For example, a
    // layout lacking et_post_query is reported as that ID even though btn_contact was already
    // found.
    missingId: {
      id = R.id.btn_contact;
      TextView btnContact = rootView.findViewById(id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.et_post_query;
      EditText etPostQuery = rootView.findViewById(id);
      if (etPostQuery == null) {
        break missingId;
      }

      id = R.id.tv_contact_header;
      TextView tvContactHeader = rootView.findViewById(id);
      if (tvContactHeader == null) {
        break missingId;
      }

      id = R.id.tv_contact_info;
      TextView tvContactInfo = rootView.findViewById(id);
      if (tvContactInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is the only type check made on it.
      return new LayoutCompanionContactUsBinding((LinearLayout) rootView, btnContact, etPostQuery,
          tvContactHeader, tvContactInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
