/*
 * Binds the dialog_bookmark layout: a NestedScrollView root with a note field of the project's
 * CustomEdittext class and two CustomButton views. Both inflate overloads end in bind, which
 * checks the three ids in order and throws for the first one missing, so a built instance has
 * every field set to a view that was found.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomButton;
import org.brinotra.mobile.prepare.Utils.widgets.CustomEdittext;

public final class DialogBookmarkBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomButton btnBookmark;

  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomEdittext etBookmarkNote;

  /**
   * Private; instances are built only by bind, after the null checks.
   */
  private DialogBookmarkBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomButton btnBookmark, @NonNull CustomButton btnCancel,
      @NonNull CustomEdittext etBookmarkNote) {
    this.rootView = rootView;
    this.btnBookmark = btnBookmark;
    this.btnCancel = btnCancel;
    this.etBookmarkNote = etBookmarkNote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; parent, when given, only supplies layout params. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookmarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBookmark;
      // The assignment casts to CustomButton, so a view with this id of another class throws
      // ClassCastException rather than being reported as missing.
      CustomButton btnBookmark = rootView.findViewById(id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      CustomButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_bookmarkNote;
      // The note field must be a CustomEdittext or a subclass for this cast to pass.
      CustomEdittext etBookmarkNote = rootView.findViewById(id);
      if (etBookmarkNote == null) {
        break missingId;
      }

      // Reached only after all three lookups passed; the cast requires a NestedScrollView root.
      return new DialogBookmarkBinding((NestedScrollView) rootView, btnBookmark, btnCancel,
          etBookmarkNote);
    }
    // id is the first lookup that found nothing; with both buttons missing, only btnBookmark is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
