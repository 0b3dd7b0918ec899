/*
 * Wraps the progress row layout, exposing its progress bar and two text views as typed fields.
 * Either inflate overload inflates the layout and hands the root to bind. bind verifies progress,
 * txtRating and valRating in that order and throws a NullPointerException naming the first absent
 * id. The root LinearLayout is also published as containerLayout.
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

public final class LayoutProgress1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Alias of the root view: bind casts the root into this field rather than searching the
     * children.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView txtRating;

    @NonNull
    public final TextView valRating;

    private LayoutProgress1Binding(@NonNull LinearLayout rootView,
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
     * Shortcut with no parent and no attach, so the root gets no container layout parameters.
     */
    @NonNull
    public static LayoutProgress1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProgress1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here. If attachToParent is true the root is added to parent
        // afterwards, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_progress1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProgress1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.progress;
            // findViewById also checks the root itself. If the view with this id is not a
            // ProgressBar, this assignment fails with ClassCastException.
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

            // Reached only when all three lookups succeeded, so no field of the returned binding
            // is null.
            return new LayoutProgress1Binding((LinearLayout) rootView, containerLayout, progress,
                    txtRating, valRating);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
