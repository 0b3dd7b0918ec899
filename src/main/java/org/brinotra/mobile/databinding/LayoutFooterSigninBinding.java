/*
 * Binds the layout_footer_signin layout, a LinearLayout root, to ten child views: three
 * ImageViews, three LinearLayouts and four TextViews. inflate creates the tree from that resource
 * and passes it to bind. bind looks up all ten views in a fixed order and either returns a binding
 * holding them or throws, naming the first absent id. Callers then work with the children through
 * the public final fields and use getRoot to add the whole footer to a screen.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutFooterSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgGoogle;

  @NonNull
  public final ImageView imgTruecaller;

  @NonNull
  public final LinearLayout layoutFacebook;

  @NonNull
  public final LinearLayout layoutGoogle;

  @NonNull
  public final LinearLayout layoutTruecaller;

  @NonNull
  public final TextView txtAlternateLogin;

  @NonNull
  public final TextView txtFacebook;

  @NonNull
  public final TextView txtGoogle;

  @NonNull
  public final TextView txtTruecaller;

  /**
   * Only bind calls this, after all ten lookups have returned non-null, so no field can hold null.
   * The argument order must match the order of the lookups.
   */
  private LayoutFooterSigninBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFacebook, @NonNull ImageView imgGoogle,
      @NonNull ImageView imgTruecaller, @NonNull LinearLayout layoutFacebook,
      @NonNull LinearLayout layoutGoogle, @NonNull LinearLayout layoutTruecaller,
      @NonNull TextView txtAlternateLogin, @NonNull TextView txtFacebook,
      @NonNull TextView txtGoogle, @NonNull TextView txtTruecaller) {
    this.rootView = rootView;
    this.imgFacebook = imgFacebook;
    this.imgGoogle = imgGoogle;
    this.imgTruecaller = imgTruecaller;
    this.layoutFacebook = layoutFacebook;
    this.layoutGoogle = layoutGoogle;
    this.layoutTruecaller = layoutTruecaller;
    this.txtAlternateLogin = txtAlternateLogin;
    this.txtFacebook = txtFacebook;
    this.txtGoogle = txtGoogle;
    this.txtTruecaller = txtTruecaller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root element are not applied, because
    // LayoutInflater needs a parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false yields the root itself with params fitted to parent. Attaching
    // below then requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.layout_footer_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterSigninBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // id is reassigned before every findViewById, so after a break it holds exactly the failing
    // id. For example, if layoutGoogle is absent, the imgFacebook, imgGoogle, imgTruecaller and
    // layoutFacebook lookups pass, the message names layoutGoogle, and the remaining four lookups
    // are never made.
    missingId: {
      id = R.id.imgFacebook;
      ImageView imgFacebook = rootView.findViewById(id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgGoogle;
      ImageView imgGoogle = rootView.findViewById(id);
      if (imgGoogle == null) {
        break missingId;
      }

      id = R.id.imgTruecaller;
      ImageView imgTruecaller = rootView.findViewById(id);
      if (imgTruecaller == null) {
        break missingId;
      }

      id = R.id.layoutFacebook;
      // findViewById searches the root and its descendants and casts the result to the declared
      // type. A view with this id but another class fails with ClassCastException at this
      // assignment, not with the missing-view message.
      LinearLayout layoutFacebook = rootView.findViewById(id);
      if (layoutFacebook == null) {
        break missingId;
      }

      id = R.id.layoutGoogle;
      LinearLayout layoutGoogle = rootView.findViewById(id);
      if (layoutGoogle == null) {
        break missingId;
      }

      id = R.id.layoutTruecaller;
      LinearLayout layoutTruecaller = rootView.findViewById(id);
      if (layoutTruecaller == null) {
        break missingId;
      }

      id = R.id.txtAlternateLogin;
      TextView txtAlternateLogin = rootView.findViewById(id);
      if (txtAlternateLogin == null) {
        break missingId;
      }

      id = R.id.txtFacebook;
      TextView txtFacebook = rootView.findViewById(id);
      if (txtFacebook == null) {
        break missingId;
      }

      id = R.id.txtGoogle;
      TextView txtGoogle = rootView.findViewById(id);
      if (txtGoogle == null) {
        break missingId;
      }

      id = R.id.txtTruecaller;
      TextView txtTruecaller = rootView.findViewById(id);
      if (txtTruecaller == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a non-LinearLayout root
      // surfaces here as ClassCastException.
      return new LayoutFooterSigninBinding((LinearLayout) rootView, imgFacebook, imgGoogle,
          imgTruecaller, layoutFacebook, layoutGoogle, layoutTruecaller, txtAlternateLogin,
          txtFacebook, txtGoogle, txtTruecaller);
    }
    // Reached only through a break. The NullPointerException carries the resource name of the
    // missing id; for example, it ends in id/txtGoogle when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
