/*
 * Binds the profile overview item layout to typed fields for its icon and four text views. Callers
 * inflate through either overload or pass an existing view to bind. Both paths end in bind, which
 * checks the five children in a fixed order. It throws a NullPointerException carrying the
 * resource name of the first missing id. The root LinearLayout is stored twice, as the root and as
 * the toolbar parent field.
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

public final class LayoutProfileOverViewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgItemIcon;

    /**
     * Set from the root view itself in bind, not found by id, so it is the same object as
     * getRoot().
     */
    @NonNull
    public final LinearLayout toolbarParentLayout;

    @NonNull
    public final TextView txtExraText;

    @NonNull
    public final TextView txtItemTitle;

    @NonNull
    public final TextView txtKnowMore;

    @NonNull
    public final TextView txtTemDescription;

    private LayoutProfileOverViewItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgItemIcon, @NonNull LinearLayout toolbarParentLayout,
            @NonNull TextView txtExraText, @NonNull TextView txtItemTitle,
            @NonNull TextView txtKnowMore, @NonNull TextView txtTemDescription) {
        this.rootView = rootView;
        this.imgItemIcon = imgItemIcon;
        this.toolbarParentLayout = toolbarParentLayout;
        this.txtExraText = txtExraText;
        this.txtItemTitle = txtItemTitle;
        this.txtKnowMore = txtKnowMore;
        this.txtTemDescription = txtTemDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout parameters from
     * any container.
     */
    @NonNull
    public static LayoutProfileOverViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileOverViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so parent only shapes the layout parameters. The
        // addView below runs only for a true flag and then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_profile_over_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileOverViewItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every failed lookup breaks out of this labelled block to the error path below, skipping
        // construction. Success returns from inside the block, so the throw runs only when a child
        // is missing.
        missingId: {
            id = R.id.img_item_icon;
            ImageView imgItemIcon = rootView.findViewById(id);
            if (imgItemIcon == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException; no lookup or
            // null check is needed for it.
            LinearLayout toolbarParentLayout = (LinearLayout) rootView;

            id = R.id.txt_exra_text;
            TextView txtExraText = rootView.findViewById(id);
            if (txtExraText == null) {
                break missingId;
            }

            id = R.id.txt_item_title;
            TextView txtItemTitle = rootView.findViewById(id);
            if (txtItemTitle == null) {
                break missingId;
            }

            id = R.id.txt_know_more;
            TextView txtKnowMore = rootView.findViewById(id);
            if (txtKnowMore == null) {
                break missingId;
            }

            id = R.id.txt_tem_description;
            TextView txtTemDescription = rootView.findViewById(id);
            if (txtTemDescription == null) {
                break missingId;
            }

            return new LayoutProfileOverViewItemBinding((LinearLayout) rootView, imgItemIcon,
                    toolbarParentLayout, txtExraText, txtItemTitle, txtKnowMore, txtTemDescription);
        }
        // getResourceName turns the stored numeric id into its package:type/entry name. For
        // example, a missing txt_item_title yields a message ending in id/txt_item_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
