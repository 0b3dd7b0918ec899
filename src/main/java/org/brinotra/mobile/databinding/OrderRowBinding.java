/*
 * Wraps an inflated order_row layout with a RelativeLayout root. bind looks up five required
 * children by id, in order, and uses the root itself as layoutOrderNumber. A missing child ends
 * binding with a NullPointerException that names its resource, and the constructor only stores
 * views that were already checked.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class OrderRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgValueIcon;

    /**
     * Typed as a plain View, so any view class with the id last_line satisfies the lookup, and
     * callers get only View methods.
     */
    @NonNull
    public final View lastLine;

    /**
     * Always the same object as getRoot(), not a separate child.
     */
    @NonNull
    public final RelativeLayout layoutOrderNumber;

    @NonNull
    public final TextView textLeft;

    @NonNull
    public final TextView txtRight;

    @NonNull
    public final TextView txtThird;

    private OrderRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgValueIcon,
            @NonNull View lastLine, @NonNull RelativeLayout layoutOrderNumber,
            @NonNull TextView textLeft, @NonNull TextView txtRight, @NonNull TextView txtThird) {
        this.rootView = rootView;
        this.imgValueIcon = imgValueIcon;
        this.lastLine = lastLine;
        this.layoutOrderNumber = layoutOrderNumber;
        this.textLeft = textLeft;
        this.txtRight = txtRight;
        this.txtThird = txtThird;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout parameters from parent
        // without being added to it. The addView below attaches it when asked and requires parent
        // to be non-null.
        View root = inflater.inflate(R.layout.order_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.img_value_icon;
            ImageView imgValueIcon = rootView.findViewById(id);
            if (imgValueIcon == null) {
                break missingId;
            }

            id = R.id.last_line;
            View lastLine = rootView.findViewById(id);
            if (lastLine == null) {
                break missingId;
            }

            // No lookup or null check here: the root view is reused as layoutOrderNumber, and the
            // cast fails with ClassCastException if the root is not a RelativeLayout. id still
            // holds R.id.last_line at this point, which has no effect because no break follows
            // until the next id is set.
            RelativeLayout layoutOrderNumber = (RelativeLayout) rootView;

            id = R.id.text_left;
            TextView textLeft = rootView.findViewById(id);
            if (textLeft == null) {
                break missingId;
            }

            id = R.id.txt_right;
            TextView txtRight = rootView.findViewById(id);
            if (txtRight == null) {
                break missingId;
            }

            id = R.id.txt_third;
            TextView txtThird = rootView.findViewById(id);
            if (txtThird == null) {
                break missingId;
            }

            return new OrderRowBinding((RelativeLayout) rootView, imgValueIcon, lastLine,
                    layoutOrderNumber, textLeft, txtRight, txtThird);
        }
        // Reached only by a break, so id is one of the five looked-up ids. For instance, a layout
        // lacking text_left leaves id as R.id.text_left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
