/*
 * Binds the NEET rank form screen: a FrameLayout root, a form container, an error ViewStub and a
 * message text. bind reuses the root as rootLayout and looks up the other three by id. It throws a
 * NullPointerException naming the first child it cannot find. Both inflate overloads end in bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentNeetFormRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * A ViewStub replaces itself in the hierarchy once inflated. Calling bind again on a root whose
   * stub has already been inflated would fail at the stub_error lookup.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView txtMessage;

  private FragmentNeetFormRankBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout formContainer, @NonNull FrameLayout rootLayout,
      @NonNull ViewStub stubError, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.rootLayout = rootLayout;
    this.stubError = stubError;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNeetFormRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNeetFormRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind sees the layout root itself. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_neet_form_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNeetFormRankBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; id holds the first one that was not found.
    int id;
    missingId: {
      id = R.id.formContainer;
      LinearLayout formContainer = rootView.findViewById(id);
      if (formContainer == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it cannot be missing. A root of another
      // type throws ClassCastException instead.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // Found only while the stub is still in the tree, which holds for a freshly inflated layout.
      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same FrameLayout.
      return new FragmentNeetFormRankBinding((FrameLayout) rootView, formContainer, rootLayout,
          stubError, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
