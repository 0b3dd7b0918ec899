/*
 * Gives typed access to the views of the user onboarding layout: an animation container, a
 * fragment container and three included icon blocks. Each icon block is wrapped in its own
 * LayoutIntroTextIconBinding. Both inflate methods end in bind, which checks the views one by one
 * in a fixed order. It throws on the first one that is absent, so it yields either a complete
 * binding or an exception.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityLayoutUserOnboardingBinding implements ViewBinding {
  /**
   * Root of the hierarchy, exposed only through getRoot. It is typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout animationView;

  @NonNull
  public final FrameLayout frameLayoutFragmentContainer;

  /**
   * Nested bindings for the three included icon layouts. Their inner views are reached through
   * these objects, not through fields of this class.
   */
  @NonNull
  public final LayoutIntroTextIconBinding layoutIcon1;

  @NonNull
  public final LayoutIntroTextIconBinding layoutIcon2;

  @NonNull
  public final LayoutIntroTextIconBinding layoutIcon3;

  /**
   * Only bind calls this, after every view and nested binding has been obtained.
   */
  private ActivityLayoutUserOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout animationView,
      @NonNull FrameLayout frameLayoutFragmentContainer,
      @NonNull LayoutIntroTextIconBinding layoutIcon1,
      @NonNull LayoutIntroTextIconBinding layoutIcon2,
      @NonNull LayoutIntroTextIconBinding layoutIcon3) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.frameLayoutFragmentContainer = frameLayoutFragmentContainer;
    this.layoutIcon1 = layoutIcon1;
    this.layoutIcon2 = layoutIcon2;
    this.layoutIcon3 = layoutIcon3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutUserOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutUserOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. Passing true would return the
    // parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_layout_user_onboarding, parent, false);
    // A true attachToParent with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutUserOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects every view. Any break falls through to the exception below, with
    // id holding the lookup that failed.
    missingId: {
      id = R.id.animationView;
      LinearLayout animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.frame_layout_fragment_container;
      FrameLayout frameLayoutFragmentContainer = rootView.findViewById(id);
      if (frameLayoutFragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_icon_1;
      // Kept as a plain View because it is not used directly. It is handed whole to the nested
      // binding's bind.
      View layoutIcon1;
      layoutIcon1 = rootView.findViewById(id);
      if (layoutIcon1 == null) {
        break missingId;
      }
      // The nested bind for icon 1 runs before layout_icon_2 is looked up, so the steps stay
      // strictly in order.
      LayoutIntroTextIconBinding binding_layoutIcon1 = LayoutIntroTextIconBinding.bind(layoutIcon1);

      id = R.id.layout_icon_2;
      View layoutIcon2;
      layoutIcon2 = rootView.findViewById(id);
      if (layoutIcon2 == null) {
        break missingId;
      }
      LayoutIntroTextIconBinding binding_layoutIcon2 = LayoutIntroTextIconBinding.bind(layoutIcon2);

      id = R.id.layout_icon_3;
      View layoutIcon3;
      layoutIcon3 = rootView.findViewById(id);
      if (layoutIcon3 == null) {
        break missingId;
      }
      LayoutIntroTextIconBinding binding_layoutIcon3 = LayoutIntroTextIconBinding.bind(layoutIcon3);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityLayoutUserOnboardingBinding((LinearLayout) rootView, animationView,
          frameLayoutFragmentContainer, binding_layoutIcon1, binding_layoutIcon2,
          binding_layoutIcon3);
    }
    // If layout_icon_3 is missing, id still equals R.id.layout_icon_3 here, so the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
