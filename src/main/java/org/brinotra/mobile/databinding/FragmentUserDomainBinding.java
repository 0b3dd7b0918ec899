/*
 * Wraps the view tree of the fragment_user_domain layout and gives typed references to its five
 * named child views, so callers need no lookups of their own. Either inflate builds the tree and
 * passes its root to bind, or a caller that already holds a tree calls bind directly. bind finds
 * each child in a fixed order and builds the binding only when every one is present. All fields
 * are final and set once, so an instance always reflects the tree it was built from.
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
import org.brinotra.mobile.views.uicomponent.FlowLayout;

public final class FragmentUserDomainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flowlayoutBoard;

  @NonNull
  public final FlowLayout flowlayoutDomain;

  @NonNull
  public final RelativeLayout relativeBoard;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewYearBoard;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FragmentUserDomainBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flowlayoutBoard, @NonNull FlowLayout flowlayoutDomain,
      @NonNull RelativeLayout relativeBoard, @NonNull TextView textViewTitle,
      @NonNull TextView textViewYearBoard) {
    this.rootView = rootView;
    this.flowlayoutBoard = flowlayoutBoard;
    this.flowlayoutDomain = flowlayoutDomain;
    this.relativeBoard = relativeBoard;
    this.textViewTitle = textViewTitle;
    this.textViewYearBoard = textViewYearBoard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDomainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so LayoutInflater can build fitting layout params
    // for the root, while the attach step is left to the code below.
    View root = inflater.inflate(R.layout.fragment_user_domain, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDomainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is set before each lookup, so it names the view that failed. If relative_board is the
    // first one missing, the two lookups before it succeed and the message carries relative_board.
    missingId: {
      id = R.id.flowlayout_board;
      FlowLayout flowlayoutBoard = rootView.findViewById(R.id.flowlayout_board);
      if (flowlayoutBoard == null) {
        break missingId;
      }

      id = R.id.flowlayout_domain;
      FlowLayout flowlayoutDomain = rootView.findViewById(R.id.flowlayout_domain);
      if (flowlayoutDomain == null) {
        break missingId;
      }

      id = R.id.relative_board;
      RelativeLayout relativeBoard = rootView.findViewById(R.id.relative_board);
      if (relativeBoard == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(R.id.textView_title);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textView_yearBoard;
      TextView textViewYearBoard = rootView.findViewById(R.id.textView_yearBoard);
      if (textViewYearBoard == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type makes bind
      // throw ClassCastException.
      return new FragmentUserDomainBinding((RelativeLayout) rootView, flowlayoutBoard,
          flowlayoutDomain, relativeBoard, textViewTitle, textViewYearBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
