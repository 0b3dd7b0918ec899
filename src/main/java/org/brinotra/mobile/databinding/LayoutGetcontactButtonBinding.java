/*
 * Wraps a layout whose whole tree is one TextView. bind does no id lookup: it checks the root for
 * null and uses that view both as the root and as txtGetContacts, so the two references always
 * point at the same view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutGetcontactButtonBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView txtGetContacts;

    private LayoutGetcontactButtonBinding(@NonNull TextView rootView,
            @NonNull TextView txtGetContacts) {
        this.rootView = rootView;
        this.txtGetContacts = txtGetContacts;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGetcontactButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGetcontactButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the TextView itself rather than the parent.
        View root = inflater.inflate(R.layout.layout_getcontact_button, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGetcontactButtonBinding bind(@NonNull View rootView) {
        // Casting null succeeds silently, so without this check a null root would give a binding
        // that holds nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This is the same object as the root; a root that is not a TextView throws
        // ClassCastException here.
        TextView txtGetContacts = (TextView) rootView;

        return new LayoutGetcontactButtonBinding((TextView) rootView, txtGetContacts);
    }
}
