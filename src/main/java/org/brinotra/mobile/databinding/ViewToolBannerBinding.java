/*
 * Binds view_tool_banner, a LinearLayout root holding two text views found as txtAnalyze and
 * txtTool. Either inflate overload passes the root to bind. bind returns the holder when both
 * exist and otherwise throws a NullPointerException naming the first id not found.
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

public final class ViewToolBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtAnalyze;

    @NonNull
    public final TextView txtTool;

    private ViewToolBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAnalyze,
            @NonNull TextView txtTool) {
        this.rootView = rootView;
        this.txtAnalyze = txtAnalyze;
        this.txtTool = txtTool;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false makes the inflater return the layout root; addView attaches it only when
        // asked, needing a non-null parent.
        View root = inflater.inflate(R.layout.view_tool_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolBannerBinding bind(@NonNull View rootView) {
        // id tracks the current lookup; e.g. if txtAnalyze is missing, txtTool is never searched
        // and the message names txtAnalyze.
        int id;
        missingId: {
            id = R.id.txtAnalyze;
            TextView txtAnalyze = rootView.findViewById(id);
            if (txtAnalyze == null) {
                break missingId;
            }

            id = R.id.txtTool;
            TextView txtTool = rootView.findViewById(id);
            if (txtTool == null) {
                break missingId;
            }

            // The root is cast last, so a non-LinearLayout root throws ClassCastException only
            // after both children are found.
            return new ViewToolBannerBinding((LinearLayout) rootView, txtAnalyze, txtTool);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
