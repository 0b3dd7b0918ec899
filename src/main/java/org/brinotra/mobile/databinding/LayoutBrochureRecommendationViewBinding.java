/*
 * Binds the brochure recommendation card to final fields: a brochure icon, a brochure
 * LinearLayout, a college LinearLayout, and text views for the brochure label, the college name
 * and the location. The root is a CardView. The inflate overloads build the layout and hand its
 * root to bind. bind resolves the six ids in order and builds the instance only when all are
 * found; otherwise it throws naming the first missing id, so no caller receives a binding with a
 * null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutBrochureRecommendationViewBinding implements ViewBinding {
    /**
     * Typed CardView, so getRoot returns the card itself and callers can use it as one without a
     * cast.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView drawableBrochure;

    @NonNull
    public final LinearLayout layoutBrochure;

    @NonNull
    public final LinearLayout layoutCollege;

    @NonNull
    public final TextView textviewBrochure;

    @NonNull
    public final TextView txtCollegeName;

    @NonNull
    public final TextView txtLocation;

    /**
     * Private; bind is the only caller, and it passes views it has already checked for null.
     */
    private LayoutBrochureRecommendationViewBinding(@NonNull CardView rootView,
            @NonNull ImageView drawableBrochure, @NonNull LinearLayout layoutBrochure,
            @NonNull LinearLayout layoutCollege, @NonNull TextView textviewBrochure,
            @NonNull TextView txtCollegeName, @NonNull TextView txtLocation) {
        this.rootView = rootView;
        this.drawableBrochure = drawableBrochure;
        this.layoutBrochure = layoutBrochure;
        this.layoutCollege = layoutCollege;
        this.textviewBrochure = textviewBrochure;
        this.txtCollegeName = txtCollegeName;
        this.txtLocation = txtLocation;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBrochureRecommendationViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the card root gets no container layout params; whoever adds it later
        // must provide them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBrochureRecommendationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; the addView below
        // attaches by hand and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_brochure_recommendation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root already added to parent stays attached.
        return bind(root);
    }

    @NonNull
    public static LayoutBrochureRecommendationViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each lookup first stores its id, so a break leaves the failing id in place. If
        // txtLocation is absent, for example, the first five lookups succeed and txtLocation is
        // named in the message.
        missingId: {
            id = R.id.drawable_brochure;
            ImageView drawableBrochure = rootView.findViewById(id);
            if (drawableBrochure == null) {
                break missingId;
            }

            id = R.id.layout_brochure;
            LinearLayout layoutBrochure = rootView.findViewById(id);
            if (layoutBrochure == null) {
                break missingId;
            }

            id = R.id.layoutCollege;
            LinearLayout layoutCollege = rootView.findViewById(id);
            if (layoutCollege == null) {
                break missingId;
            }

            id = R.id.textview_brochure;
            TextView textviewBrochure = rootView.findViewById(id);
            if (textviewBrochure == null) {
                break missingId;
            }

            id = R.id.txtCollegeName;
            TextView txtCollegeName = rootView.findViewById(id);
            if (txtCollegeName == null) {
                break missingId;
            }

            id = R.id.txtLocation;
            TextView txtLocation = rootView.findViewById(id);
            if (txtLocation == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a CardView, even when
            // all six children exist.
            return new LayoutBrochureRecommendationViewBinding((CardView) rootView, drawableBrochure,
                    layoutBrochure, layoutCollege, textviewBrochure, txtCollegeName, txtLocation);
        }
        // getResourceName turns the failing numeric id into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
