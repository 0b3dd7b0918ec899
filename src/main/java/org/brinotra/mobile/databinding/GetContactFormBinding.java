/*
 * Binds the get_contact_form layout's views to typed fields: three CFloatingLabelEditText fields,
 * one CFloatingLabelItemPicker and three TextViews under a RelativeLayout root. The inflate
 * overloads create the layout, optionally attach it, and call bind, which resolves each view by id
 * in declaration order. If any id cannot be found, bind throws a NullPointerException that names
 * that id, and no binding is returned.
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
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

/**
 * The constructor is private, so instances come only from inflate or bind, which guarantees that
 * every field is non-null.
 */
public final class GetContactFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CFloatingLabelEditText edtLocation;

  @NonNull
  public final CFloatingLabelEditText edtName;

  @NonNull
  public final CFloatingLabelEditText edtPhone;

  @NonNull
  public final TextView getContact;

  @NonNull
  public final TextView heading;

  @NonNull
  public final CFloatingLabelItemPicker itmCourse;

  @NonNull
  public final TextView verify;

  private GetContactFormBinding(@NonNull RelativeLayout rootView,
      @NonNull CFloatingLabelEditText edtLocation, @NonNull CFloatingLabelEditText edtName,
      @NonNull CFloatingLabelEditText edtPhone, @NonNull TextView getContact,
      @NonNull TextView heading, @NonNull CFloatingLabelItemPicker itmCourse,
      @NonNull TextView verify) {
    this.rootView = rootView;
    this.edtLocation = edtLocation;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.getContact = getContact;
    this.heading = heading;
    this.itmCourse = itmCourse;
    this.verify = verify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the form's own root, which bind
    // and the RelativeLayout cast both need.
    View root = inflater.inflate(R.layout.get_contact_form, parent, false);
    // attachToParent true without a parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetContactFormBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the error path after the block can report which view was
    // absent; with edtPhone missing, the break leaves id = R.id.edtPhone.
    missingId: {
      id = R.id.edtLocation;
      // The lookup result is assigned straight to the custom type, so the view with this id must
      // be a CFloatingLabelEditText or the assignment fails with ClassCastException.
      CFloatingLabelEditText edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edtName;
      CFloatingLabelEditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      CFloatingLabelEditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      // These ids are camel case and match the field names exactly, so renaming a view in the
      // layout means changing both the id constant and the lookup here.
      id = R.id.getContact;
      TextView getContact = rootView.findViewById(id);
      if (getContact == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.itmCourse;
      // The course field is a CFloatingLabelItemPicker, not an edit text, so the layout view with
      // this id must be of that type.
      CFloatingLabelItemPicker itmCourse = rootView.findViewById(id);
      if (itmCourse == null) {
        break missingId;
      }

      id = R.id.verify;
      TextView verify = rootView.findViewById(id);
      if (verify == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new GetContactFormBinding((RelativeLayout) rootView, edtLocation, edtName, edtPhone,
          getContact, heading, itmCourse, verify);
    }
    // Converts the id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
