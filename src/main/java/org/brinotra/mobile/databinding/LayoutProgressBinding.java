/*
 * Binds the progress layout to typed fields: a progress bar, two text views and the root
 * LinearLayout, which also serves as containerLayout. Inflation through either overload ends in
 * bind, and bind can also wrap a view inflated elsewhere. Lookups run in the order progress,
 * txtRating, valRating. The first null one stops binding with a NullPointerException that names
 * its id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the cast root in bind, so it is the same view getRoot() returns.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView txtRating;

    @NonNull
    public final TextView valRating;

    private LayoutProgressBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerLayout, @NonNull ProgressBar progress,
            @NonNull TextView txtRating, @NonNull TextView valRating) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.progress = progress;
        this.txtRating = txtRating;
        this.valRating = valRating;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, returning a detached root.
     */
    @NonNull
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent give layout parameters without adding the view.
        // The root is added below only on a true flag, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProgressBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id tracks the lookup in progress, so a break carries the failing id. If progress and
        // txtRating exist but valRating does not, the message names valRating.
        missingId: {
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.txtRating;
            TextView txtRating = rootView.findViewById(id);
            if (txtRating == null) {
                break missingId;
            }

            id = R.id.valRating;
            TextView valRating = rootView.findViewById(id);
            if (valRating == null) {
                break missingId;
            }

            return new LayoutProgressBinding((LinearLayout) rootView, containerLayout, progress,
                    txtRating, valRating);
        }
        // Resolves the numeric id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
