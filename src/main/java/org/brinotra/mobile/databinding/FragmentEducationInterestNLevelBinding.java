/*
 * Binds the education-interest layout to typed fields, with a LinearLayout root rather than a
 * RelativeLayout. inflate loads R.layout.fragment_education_interest_n_level and passes the root
 * to bind. bind finds sixteen children in a fixed order. One of them, errorLayout, is not kept as
 * a raw view but is wrapped by LayoutErrorBinding.bind, so this binding nests another. The
 * remaining fields are TextViews and layout containers stored as final references.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Constructed only via bind. Fifteen fields hold views found non-null, and errorLayout holds the
 * binding built over another found view.
 */
public final class FragmentEducationInterestNLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnExplore;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView done;

  /**
   * Typed as a binding, not a view. Callers reach the included layout's children through this
   * object, and its root through its getRoot.
   */
  @NonNull
  public final LayoutErrorBinding errorLayout;

  @NonNull
  public final TextView footerTextBackward;

  @NonNull
  public final TextView footerTextForward;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout layoutExplore;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView txtExplore;

  @NonNull
  public final TextView txtUpdate;

  /**
   * Stores references in the order bind supplies them. Many are LinearLayout or TextView, so a
   * mismatched order would still compile.
   */
  private FragmentEducationInterestNLevelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnExplore, @NonNull TextView btnUpdate, @NonNull LinearLayout container,
      @NonNull TextView done, @NonNull LayoutErrorBinding errorLayout,
      @NonNull TextView footerTextBackward, @NonNull TextView footerTextForward,
      @NonNull TextView headerTitle, @NonNull LinearLayout layoutExplore,
      @NonNull RelativeLayout layoutFooter, @NonNull LinearLayout layoutOption,
      @NonNull LinearLayout layoutUpdate, @NonNull LinearLayout linearContainer,
      @NonNull LinearLayout parentLayout, @NonNull TextView txtExplore,
      @NonNull TextView txtUpdate) {
    this.rootView = rootView;
    this.btnExplore = btnExplore;
    this.btnUpdate = btnUpdate;
    this.container = container;
    this.done = done;
    this.errorLayout = errorLayout;
    this.footerTextBackward = footerTextBackward;
    this.footerTextForward = footerTextForward;
    this.headerTitle = headerTitle;
    this.layoutExplore = layoutExplore;
    this.layoutFooter = layoutFooter;
    this.layoutOption = layoutOption;
    this.layoutUpdate = layoutUpdate;
    this.linearContainer = linearContainer;
    this.parentLayout = parentLayout;
    this.txtExplore = txtExplore;
    this.txtUpdate = txtUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, the layout's own root.
    return rootView;
  }

  @NonNull
  public static FragmentEducationInterestNLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationInterestNLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent, while still
    // using parent for layout parameters.
    View root = inflater.inflate(R.layout.fragment_education_interest_n_level, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; it is not checked before use.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationInterestNLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block leaves id set to the ID whose lookup failed. A full pass
    // returns from inside.
    missingId: {
      id = R.id.btnExplore;
      TextView btnExplore = (TextView) rootView.findViewById(id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = (TextView) rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = (TextView) rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      // Fetched as a plain View because it is handed straight to LayoutErrorBinding.bind rather
      // than stored.
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the remaining lookups. Anything
      // LayoutErrorBinding.bind throws therefore surfaces before later IDs such as
      // footer_text_backward are checked.
      LayoutErrorBinding binding_errorLayout = LayoutErrorBinding.bind(errorLayout);

      id = R.id.footer_text_backward;
      TextView footerTextBackward = (TextView) rootView.findViewById(id);
      if (footerTextBackward == null) {
        break missingId;
      }

      id = R.id.footer_text_forward;
      TextView footerTextForward = (TextView) rootView.findViewById(id);
      if (footerTextForward == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = (TextView) rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.layoutExplore;
      LinearLayout layoutExplore = (LinearLayout) rootView.findViewById(id);
      if (layoutExplore == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      RelativeLayout layoutFooter = (RelativeLayout) rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutOption;
      LinearLayout layoutOption = (LinearLayout) rootView.findViewById(id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.layoutUpdate;
      LinearLayout layoutUpdate = (LinearLayout) rootView.findViewById(id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = (LinearLayout) rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = (LinearLayout) rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.txtExplore;
      TextView txtExplore = (TextView) rootView.findViewById(id);
      if (txtExplore == null) {
        break missingId;
      }

      id = R.id.txtUpdate;
      TextView txtUpdate = (TextView) rootView.findViewById(id);
      if (txtUpdate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a root of another
      // type throws ClassCastException here.
      return new FragmentEducationInterestNLevelBinding((LinearLayout) rootView, btnExplore,
          btnUpdate, container, done, binding_errorLayout, footerTextBackward, footerTextForward,
          headerTitle, layoutExplore, layoutFooter, layoutOption, layoutUpdate, linearContainer,
          parentLayout, txtExplore, txtUpdate);
    }
    // Reached only after a break. For example, if layoutFooter is missing, the lookups before it
    // pass, id equals R.id.layoutFooter, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view; later lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
