/*
 * Inflates the layout resource activity_intro under a LinearLayout root and binds seven of its
 * views to final fields: a ViewPager, a Button, several TextViews and two layouts. Both inflate
 * overloads end in bind, which looks the views up in declaration order and throws on the first
 * absent ID before any instance exists.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPrivacyTerms;

  /**
   * Typed as TextView even though the name reads like a button. Because Button extends TextView,
   * the layout element could become a Button and still pass bind's cast.
   */
  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final Button buttonSignup;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final ViewPager pagerIntro;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView textViewSignin;

  /**
   * Private; bind calls it only after every lookup has returned a non-null view.
   */
  private ActivityIntroBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPrivacyTerms,
      @NonNull TextView buttonNext, @NonNull Button buttonSignup,
      @NonNull LinearLayout layoutDots, @NonNull ViewPager pagerIntro,
      @NonNull RelativeLayout parentLayout, @NonNull TextView textViewSignin) {
    this.rootView = rootView;
    this.btnPrivacyTerms = btnPrivacyTerms;
    this.buttonNext = buttonNext;
    this.buttonSignup = buttonSignup;
    this.layoutDots = layoutDots;
    this.pagerIntro = pagerIntro;
    this.parentLayout = parentLayout;
    this.textViewSignin = textViewSignin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root itself even when a parent is
    // given. Any attaching happens by hand on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out here with id set to the failing resource ID, which skips the
    // constructor.
    missingId: {
      id = R.id.btn_privacy_terms;
      TextView btnPrivacyTerms = rootView.findViewById(id);
      if (btnPrivacyTerms == null) {
        break missingId;
      }

      id = R.id.button_next;
      TextView buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_signup;
      Button buttonSignup = rootView.findViewById(id);
      if (buttonSignup == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = rootView.findViewById(id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.pagerIntro;
      ViewPager pagerIntro = rootView.findViewById(id);
      if (pagerIntro == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.textView_signin;
      TextView textViewSignin = rootView.findViewById(id);
      if (textViewSignin == null) {
        break missingId;
      }

      // The cast to LinearLayout can only fail after all seven lookups pass, and a root of another
      // type then raises ClassCastException.
      return new ActivityIntroBinding((LinearLayout) rootView, btnPrivacyTerms, buttonNext,
          buttonSignup, layoutDots, pagerIntro, parentLayout, textViewSignin);
    }
    // Example: for a tree without pagerIntro, the first four lookups succeed, id is
    // R.id.pagerIntro at the break, and the message ends with that resource's
    // package:id/pagerIntro name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
