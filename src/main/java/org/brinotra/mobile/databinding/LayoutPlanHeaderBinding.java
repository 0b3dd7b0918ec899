/*
 * Holds typed references to the plan header layout's views so callers skip their own id lookups.
 * Both inflate overloads build the layout and pass its root to bind. bind finds each required
 * child by id and throws a NullPointerException naming the first one absent. The root LinearLayout
 * is also exposed as the child container field, so both names refer to one view.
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

public final class LayoutPlanHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind stores the cast root here instead of looking up a child, so this is the same object
     * getRoot() returns.
     */
    @NonNull
    public final LinearLayout llPlanChildContainer;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvPlan;

    private LayoutPlanHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llPlanChildContainer, @NonNull TextView tvAmount,
            @NonNull TextView tvPlan) {
        this.rootView = rootView;
        this.llPlanChildContainer = llPlanChildContainer;
        this.tvAmount = tvAmount;
        this.tvPlan = tvPlan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlanHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so parent only supplies layout parameters. When
        // attachToParent is true the root is added next, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_plan_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlanHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id before its lookup, so a break leaves the first missing id in it. For
        // example, with tv_amount present but tv_plan absent, the error names tv_plan.
        missingId: {
            LinearLayout llPlanChildContainer = (LinearLayout) rootView;

            id = R.id.tv_amount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_plan;
            TextView tvPlan = rootView.findViewById(id);
            if (tvPlan == null) {
                break missingId;
            }

            return new LayoutPlanHeaderBinding((LinearLayout) rootView, llPlanChildContainer,
                    tvAmount, tvPlan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
