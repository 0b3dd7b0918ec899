/*
 * Binds toolbar_spinner_item_actionbar, a LinearLayout root with one TextView. The TextView is
 * found by the platform id android.R.id.text1 rather than an app-defined id. Both inflate
 * overloads end in bind, which throws a NullPointerException naming that id if the view is absent.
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

public final class ToolbarSpinnerItemActionbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text1;

    private ToolbarSpinnerItemActionbarBinding(@NonNull LinearLayout rootView,
            @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarSpinnerItemActionbarBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached, with no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarSpinnerItemActionbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the layout root as the return value; addView attaches it only on
        // request and needs a non-null parent.
        View root = inflater.inflate(R.layout.toolbar_spinner_item_actionbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarSpinnerItemActionbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The framework id, so the layout must declare @android:id/text1; an app id that is
            // also named text1 would not match.
            id = android.R.id.text1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            return new ToolbarSpinnerItemActionbarBinding((LinearLayout) rootView, text1);
        }
        // id here is always android.R.id.text1, and getResourceName reports it under the android
        // package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
