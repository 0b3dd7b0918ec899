/*
 * Binds the activity_nav_prepmeter layout into typed final fields: a RelativeLayout root, a
 * content container, a message text, an analyse button, a toolbar with its title and layout, and
 * an error ViewStub. The inflate methods create the tree and pass it to bind, which walks the
 * required children in a fixed order. bind builds the object only when all of them exist and
 * otherwise throws a NullPointerException naming the first missing ID. The root also fills the
 * dataNavView field, so two fields refer to the same view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityNavPrepmeterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. The root carries this ID itself, so bind takes it from
   * the root directly instead of searching for it.
   */
  @NonNull
  public final RelativeLayout dataNavView;

  @NonNull
  public final RelativeLayout frameContainer;

  @NonNull
  public final TextView naToolMsg;

  @NonNull
  public final Button prepAnalyseButton;

  @NonNull
  public final Toolbar prepToolbar;

  @NonNull
  public final TextView prepToolbarTitle;

  @NonNull
  public final RelativeLayout prepToolbarlayout;

  /**
   * Found only while the stub is still in the tree, because an inflated ViewStub leaves the
   * hierarchy. Binding after that point makes bind throw for stub_error.
   */
  @NonNull
  public final ViewStub stubError;

  private ActivityNavPrepmeterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dataNavView, @NonNull RelativeLayout frameContainer,
      @NonNull TextView naToolMsg, @NonNull Button prepAnalyseButton, @NonNull Toolbar prepToolbar,
      @NonNull TextView prepToolbarTitle, @NonNull RelativeLayout prepToolbarlayout,
      @NonNull ViewStub stubError) {
    this.rootView = rootView;
    this.dataNavView = dataNavView;
    this.frameContainer = frameContainer;
    this.naToolMsg = naToolMsg;
    this.prepAnalyseButton = prepAnalyseButton;
    this.prepToolbar = prepToolbar;
    this.prepToolbarTitle = prepToolbarTitle;
    this.prepToolbarlayout = prepToolbarlayout;
    this.stubError = stubError;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavPrepmeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavPrepmeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; addView below does the
    // attaching. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nav_prepmeter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavPrepmeterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID behind for the error message.
    // frame_container is the first ID tried and stub_error the last.
    missingId: {
      // The root is cast before any lookup. A root of another type throws ClassCastException here,
      // before any child is checked.
      RelativeLayout dataNavView = (RelativeLayout) rootView;

      id = R.id.frame_container;
      RelativeLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.naToolMsg;
      TextView naToolMsg = rootView.findViewById(id);
      if (naToolMsg == null) {
        break missingId;
      }

      id = R.id.prep_analyse_button;
      Button prepAnalyseButton = rootView.findViewById(id);
      if (prepAnalyseButton == null) {
        break missingId;
      }

      id = R.id.prep_toolbar;
      Toolbar prepToolbar = rootView.findViewById(id);
      if (prepToolbar == null) {
        break missingId;
      }

      id = R.id.prep_toolbarTitle;
      TextView prepToolbarTitle = rootView.findViewById(id);
      if (prepToolbarTitle == null) {
        break missingId;
      }

      id = R.id.prep_toolbarlayout;
      RelativeLayout prepToolbarlayout = rootView.findViewById(id);
      if (prepToolbarlayout == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      return new ActivityNavPrepmeterBinding((RelativeLayout) rootView, dataNavView, frameContainer,
          naToolMsg, prepAnalyseButton, prepToolbar, prepToolbarTitle, prepToolbarlayout,
          stubError);
    }
    // Resolves the stored ID to its package:id/name text. For example, a missing analyse button
    // gives "Missing required view with ID: <package>:id/prep_analyse_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
