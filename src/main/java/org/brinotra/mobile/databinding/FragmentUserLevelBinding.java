/*
 * Binds the fragment_user_level layout by finding five child views under a RelativeLayout root and
 * holding them in final fields. inflate creates the tree, attaches it to a parent only if asked,
 * and then calls bind. bind runs the lookups in order and either returns a complete binding or
 * throws, naming the first view it could not find, so a caller never gets a binding with a null
 * field.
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

public final class FragmentUserLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flowlayoutLevel;

  @NonNull
  public final FlowLayout flowlayoutYear;

  @NonNull
  public final RelativeLayout relativeYear;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewYearTitle;

  /**
   * Reached only through bind, which has already checked every argument for null.
   */
  private FragmentUserLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flowlayoutLevel, @NonNull FlowLayout flowlayoutYear,
      @NonNull RelativeLayout relativeYear, @NonNull TextView textViewTitle,
      @NonNull TextView textViewYearTitle) {
    this.rootView = rootView;
    this.flowlayoutLevel = flowlayoutLevel;
    this.flowlayoutYear = flowlayoutYear;
    this.relativeYear = relativeYear;
    this.textViewTitle = textViewTitle;
    this.textViewYearTitle = textViewYearTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params for
    // that parent without adding it; adding happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_user_level, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here, so callers that pass true must also
      // pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLevelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups stop at the first null. If flowlayout_year is absent, id is already set to
    // R.id.flowlayout_year when the break runs, and the later lookups never happen.
    missingId: {
      id = R.id.flowlayout_level;
      FlowLayout flowlayoutLevel = rootView.findViewById(R.id.flowlayout_level);
      if (flowlayoutLevel == null) {
        break missingId;
      }

      id = R.id.flowlayout_year;
      FlowLayout flowlayoutYear = rootView.findViewById(R.id.flowlayout_year);
      if (flowlayoutYear == null) {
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

      id = R.id.textView_yearTitle;
      TextView textViewYearTitle = rootView.findViewById(R.id.textView_yearTitle);
      if (textViewYearTitle == null) {
        break missingId;
      }

      return new FragmentUserLevelBinding((RelativeLayout) rootView, flowlayoutLevel, flowlayoutYear,
          relativeYear, textViewTitle, textViewYearTitle);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
