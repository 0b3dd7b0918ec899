/*
 * Turns the fragment_school_board layout into an object whose final fields point at its views.
 * inflate builds the view tree and passes its root to bind, which finds each required child by
 * resource ID in a fixed order. bind constructs the holder only after all five children are found;
 * if any lookup returns null it throws a NullPointerException naming that ID, so a caller never
 * gets a partly filled instance. The root must be a RelativeLayout, and getRoot returns that same
 * view.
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

public final class FragmentSchoolBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flowlayoutBoard;

  @NonNull
  public final FlowLayout flowlayoutLevel;

  @NonNull
  public final RelativeLayout relativeYear;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvBoardTitle;

  private FragmentSchoolBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flowlayoutBoard, @NonNull FlowLayout flowlayoutLevel,
      @NonNull RelativeLayout relativeYear, @NonNull TextView textViewTitle,
      @NonNull TextView tvBoardTitle) {
    this.rootView = rootView;
    this.flowlayoutBoard = flowlayoutBoard;
    this.flowlayoutLevel = flowlayoutLevel;
    this.relativeYear = relativeYear;
    this.textViewTitle = textViewTitle;
    this.tvBoardTitle = tvBoardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, because with true it returns the parent instead
   * of the layout root, and bind needs the root. The parent still supplies layout parameters. A
   * true attachToParent needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static FragmentSchoolBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolBoardBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so on a break it holds the ID whose view was null. For
    // example, if flowlayout_board is found but flowlayout_level is not, the block exits with id
    // equal to R.id.flowlayout_level, and only that name is reported.
    missingId: {
      id = R.id.flowlayout_board;
      FlowLayout flowlayoutBoard = rootView.findViewById(R.id.flowlayout_board);
      if (flowlayoutBoard == null) {
        break missingId;
      }
      id = R.id.flowlayout_level;
      FlowLayout flowlayoutLevel = rootView.findViewById(R.id.flowlayout_level);
      if (flowlayoutLevel == null) {
        break missingId;
      }
      id = R.id.relative_year;
      RelativeLayout relativeYear = rootView.findViewById(R.id.relative_year);
      if (relativeYear == null) {
        break missingId;
      }
      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(R.id.textView_title);
      if (textViewTitle == null) {
        break missingId;
      }
      id = R.id.tv_boardTitle;
      TextView tvBoardTitle = rootView.findViewById(R.id.tv_boardTitle);
      if (tvBoardTitle == null) {
        break missingId;
      }
      return new FragmentSchoolBoardBinding((RelativeLayout) rootView, flowlayoutBoard,
          flowlayoutLevel, relativeYear, textViewTitle, tvBoardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
