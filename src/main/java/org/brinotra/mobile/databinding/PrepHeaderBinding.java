/*
 * Binds the header layout, a LinearLayout holding an EditText and a TextView, to typed fields. The
 * inflate overloads inflate prep_header and pass the root to bind. bind requires both children to
 * exist, so callers get either a complete binding or a NullPointerException naming the missing id.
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

public final class PrepHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText branchEdittext;

  @NonNull
  public final TextView examText;

  private PrepHeaderBinding(@NonNull LinearLayout rootView, @NonNull EditText branchEdittext,
      @NonNull TextView examText) {
    this.rootView = rootView;
    this.branchEdittext = branchEdittext;
    this.examText = examText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the addView below appends the
    // root as the parent's last child.
    View root = inflater.inflate(R.layout.prep_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.branch_edittext;
      // The result is assigned as an EditText, so a plain TextView declared under branch_edittext
      // in the layout would fail with ClassCastException rather than reach the null check.
      EditText branchEdittext = rootView.findViewById(id);
      if (branchEdittext == null) {
        break missingId;
      }

      id = R.id.exam_text;
      TextView examText = rootView.findViewById(id);
      if (examText == null) {
        break missingId;
      }

      return new PrepHeaderBinding((LinearLayout) rootView, branchEdittext, examText);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
