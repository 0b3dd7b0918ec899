/*
 * Binds the PSU option row, a RelativeLayout holding a divider view, a check box and two text
 * views. Both inflate overloads inflate the layout and pass the root to bind. bind looks up all
 * four children by id in a fixed order and throws a NullPointerException naming the first one
 * absent. The root is cast only at construction, so it must be a RelativeLayout.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutPsuOptionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any view with this id satisfies the lookup.
     */
    @NonNull
    public final View horizontalLine;

    /**
     * Typed CheckBox, so a view of another type under this id fails with ClassCastException during
     * bind.
     */
    @NonNull
    public final CheckBox psuRadioButton;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textOption;

    private LayoutPsuOptionBinding(@NonNull RelativeLayout rootView,
            @NonNull View horizontalLine, @NonNull CheckBox psuRadioButton,
            @NonNull TextView textDesc, @NonNull TextView textOption) {
        this.rootView = rootView;
        this.horizontalLine = horizontalLine;
        this.psuRadioButton = psuRadioButton;
        this.textDesc = textDesc;
        this.textOption = textOption;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPsuOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Never lets the inflater attach, so parent only affects layout parameters. A true
     * attachToParent adds the root afterwards and so needs a non-null parent.
     */
    @NonNull
    public static LayoutPsuOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_psu_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPsuOptionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks with id still set to that lookup. With horizontal_line and
        // psu_radio_button found but text_desc missing, the message names text_desc and
        // text_option is never searched.
        missingId: {
            id = R.id.horizontal_line;
            View horizontalLine = rootView.findViewById(id);
            if (horizontalLine == null) {
                break missingId;
            }

            id = R.id.psu_radio_button;
            CheckBox psuRadioButton = rootView.findViewById(id);
            if (psuRadioButton == null) {
                break missingId;
            }

            id = R.id.text_desc;
            TextView textDesc = rootView.findViewById(id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.text_option;
            TextView textOption = rootView.findViewById(id);
            if (textOption == null) {
                break missingId;
            }

            return new LayoutPsuOptionBinding((RelativeLayout) rootView, horizontalLine,
                    psuRadioButton, textDesc, textOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
