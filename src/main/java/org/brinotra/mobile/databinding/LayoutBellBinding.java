/*
 * Binds the layout_bell layout, a RelativeLayout that holds a counter background image and the
 * txt_number text. inflate creates the tree and passes the root to bind. bind gathers the two
 * children by id, and the root itself serves as layoutBellContainer. A failed lookup ends in an
 * exception naming the missing id.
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

public final class LayoutBellBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView counterBackground;

    /**
     * Same object as rootView, because bind assigns the cast root here instead of searching for a
     * child.
     */
    @NonNull
    public final RelativeLayout layoutBellContainer;

    @NonNull
    public final TextView txtNumber;

    private LayoutBellBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView counterBackground,
            @NonNull RelativeLayout layoutBellContainer, @NonNull TextView txtNumber) {
        this.rootView = rootView;
        this.counterBackground = counterBackground;
        this.layoutBellContainer = layoutBellContainer;
        this.txtNumber = txtNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBellBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root must be added by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the root itself is returned; attaching happens afterwards
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_bell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBellBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.counterBackground;
            ImageView counterBackground = rootView.findViewById(id);
            if (counterBackground == null) {
                break missingId;
            }

            // No null check follows because the root cannot be missing. id still holds
            // counterBackground at this point, which is harmless because no break can happen
            // before txt_number is assigned.
            RelativeLayout layoutBellContainer = (RelativeLayout) rootView;

            id = R.id.txt_number;
            TextView txtNumber = rootView.findViewById(id);
            if (txtNumber == null) {
                break missingId;
            }

            // The root is cast once more for the private field; a root that is not a
            // RelativeLayout would already have thrown ClassCastException at the earlier cast.
            return new LayoutBellBinding((RelativeLayout) rootView, counterBackground,
                    layoutBellContainer, txtNumber);
        }
        // Reached only through a break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
