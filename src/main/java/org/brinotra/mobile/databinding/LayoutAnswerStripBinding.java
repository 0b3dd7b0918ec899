/*
 * Wraps the layout_answer_strip layout, a LinearLayout root that holds a separator view and the
 * txtSimilar text. inflate builds the tree and hands the root to bind. bind collects the two
 * children by id and throws if either is absent. bind stores the root itself both as the private
 * root and as the public linearLayout field.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutAnswerStripBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same instance as rootView, because bind casts the root rather than looking up a child.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView txtSimilar;

    private LayoutAnswerStripBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
            @NonNull View separator, @NonNull TextView txtSimilar) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.separator = separator;
        this.txtSimilar = txtSimilar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnswerStripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAnswerStripBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false, so the root is returned as itself and added by hand afterwards;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_answer_strip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAnswerStripBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // A root that is not a LinearLayout fails here with ClassCastException, before any id
            // is checked.
            LinearLayout linearLayout = (LinearLayout) rootView;

            // Only separator and txtSimilar are looked up; if both are missing, the exception
            // names separator because it is checked first.
            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.txtSimilar;
            TextView txtSimilar = rootView.findViewById(id);
            if (txtSimilar == null) {
                break missingId;
            }

            return new LayoutAnswerStripBinding((LinearLayout) rootView, linearLayout, separator,
                    txtSimilar);
        }
        // id names whichever lookup came back null, so the message tells exactly which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
