/*
 * Exposes the two required children of the layout_cp_result_header layout, one of them a
 * CPCheckGroupLayout. inflate builds the tree and passes it to bind, which looks each child up by
 * id and builds the binding only when both are present; otherwise it throws naming the missing id.
 * The root must be a RelativeLayout.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.predictors.cp.CPCheckGroupLayout;

public final class LayoutCpResultHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CPCheckGroupLayout layoutHeader;

  @NonNull
  public final TextView txtHeadLine;

  private LayoutCpResultHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CPCheckGroupLayout layoutHeader, @NonNull TextView txtHeadLine) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.txtHeadLine = txtHeadLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cp_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpResultHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If layout_header is missing, txt_head_line is never searched and only layout_header is named
    // in the message.
    missingId: {
      id = R.id.layout_header;
      // The generic findViewById is checked at this assignment, so a view with this id that is not
      // a CPCheckGroupLayout causes a ClassCastException.
      CPCheckGroupLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.txt_head_line;
      TextView txtHeadLine = rootView.findViewById(id);
      if (txtHeadLine == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new LayoutCpResultHeaderBinding((RelativeLayout) rootView, layoutHeader, txtHeadLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
