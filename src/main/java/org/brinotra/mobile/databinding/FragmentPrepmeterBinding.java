/*
 * Binds the fragment_prepmeter layout: a RelativeLayout root holding two ImageViews, a ViewPager,
 * a FlowLayout from the app's uicomponent package, a LinearLayout and a RelativeLayout container,
 * and a TextView. inflate inflates the layout unattached and passes the root to bind. bind
 * resolves the seven children in order and throws on the first absent one, so every field of a
 * constructed instance is set.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

public final class FragmentPrepmeterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.BANNER_INDICATOR_1 in bind; the field name drops the underscores, so a search
   * for the id will not find this field.
   */
  @NonNull
  public final ImageView BANNERINDICATOR1;

  @NonNull
  public final ImageView BANNERINDICATOR2;

  @NonNull
  public final ViewPager BANNERPAGER;

  @NonNull
  public final FlowLayout examFlowLayout;

  @NonNull
  public final LinearLayout prepInputContainer;

  @NonNull
  public final RelativeLayout prepLowerContainer;

  @NonNull
  public final TextView textViewSelectExam;

  private FragmentPrepmeterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView BANNERINDICATOR1, @NonNull ImageView BANNERINDICATOR2,
      @NonNull ViewPager BANNERPAGER, @NonNull FlowLayout examFlowLayout,
      @NonNull LinearLayout prepInputContainer, @NonNull RelativeLayout prepLowerContainer,
      @NonNull TextView textViewSelectExam) {
    this.rootView = rootView;
    this.BANNERINDICATOR1 = BANNERINDICATOR1;
    this.BANNERINDICATOR2 = BANNERINDICATOR2;
    this.BANNERPAGER = BANNERPAGER;
    this.examFlowLayout = examFlowLayout;
    this.prepInputContainer = prepInputContainer;
    this.prepLowerContainer = prepLowerContainer;
    this.textViewSelectExam = textViewSelectExam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrepmeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepmeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent, which
    // bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_prepmeter, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepmeterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming that view. For example, if BANNER_PAGER is
    // missing, both indicators have already been found and the last four lookups never run.
    missingId: {
      id = R.id.BANNER_INDICATOR_1;
      ImageView BANNERINDICATOR1 = rootView.findViewById(id);
      if (BANNERINDICATOR1 == null) {
        break missingId;
      }

      id = R.id.BANNER_INDICATOR_2;
      ImageView BANNERINDICATOR2 = rootView.findViewById(id);
      if (BANNERINDICATOR2 == null) {
        break missingId;
      }

      id = R.id.BANNER_PAGER;
      ViewPager BANNERPAGER = rootView.findViewById(id);
      if (BANNERPAGER == null) {
        break missingId;
      }

      id = R.id.examFlowLayout;
      // The lookup is generic, so a view under this id that is not a FlowLayout fails here with
      // ClassCastException rather than with the missing-view message.
      FlowLayout examFlowLayout = rootView.findViewById(id);
      if (examFlowLayout == null) {
        break missingId;
      }

      id = R.id.prep_input_container;
      LinearLayout prepInputContainer = rootView.findViewById(id);
      if (prepInputContainer == null) {
        break missingId;
      }

      id = R.id.prep_lower_container;
      RelativeLayout prepLowerContainer = rootView.findViewById(id);
      if (prepLowerContainer == null) {
        break missingId;
      }

      id = R.id.textViewSelectExam;
      TextView textViewSelectExam = rootView.findViewById(id);
      if (textViewSelectExam == null) {
        break missingId;
      }

      return new FragmentPrepmeterBinding((RelativeLayout) rootView, BANNERINDICATOR1,
          BANNERINDICATOR2, BANNERPAGER, examFlowLayout, prepInputContainer, prepLowerContainer,
          textViewSelectExam);
    }
    // Reached only through a break, so id holds the first missing view's id, which becomes its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
