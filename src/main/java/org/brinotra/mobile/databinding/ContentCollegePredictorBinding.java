/*
 * Wraps an inflated layout rooted at a NestedScrollView and holds references to its LinearLayout
 * containers, text views, a RelativeLayout, a WrapHeightViewPager and a ViewStub. inflate builds
 * R.layout.content_college_predictor and passes the root to bind, which looks up each required
 * child by ID and calls the private constructor only when all are present. Otherwise bind throws a
 * NullPointerException naming the first absent ID, so a returned binding has no null fields.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.WrapHeightViewPager;

public final class ContentCollegePredictorBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout lineaLayout;

    @NonNull
    public final LinearLayout lineaLayoutOtherProduct;

    @NonNull
    public final LinearLayout lineaLayoutPrefferedProduct;

    @NonNull
    public final LinearLayout linearLayoutTestimonial;

    /**
     * Not a child lookup: bind sets it to the root itself, so it is the same object as rootView.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RelativeLayout relativeLayoutBanner;

    @NonNull
    public final TextView textviewOtherProducts;

    @NonNull
    public final TextView textviewPrefferedProduct;

    @NonNull
    public final TextView textviewTestimonialTitle;

    /**
     * Bound as a LinearLayout; a view of another class under this ID makes bind throw
     * ClassCastException at the assignment.
     */
    @NonNull
    public final LinearLayout viewPagerCountDots;

    /**
     * The view with this ID must be a WrapHeightViewPager or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final WrapHeightViewPager viewPagerToolBanner;

    /**
     * Holds the ViewStub object itself; once the stub is inflated it removes itself from the
     * hierarchy, so this field keeps pointing at the detached stub rather than at the inflated
     * view.
     */
    @NonNull
    public final ViewStub viewstubEmpty;

    /**
     * Private and called only from bind with every argument checked non-null; several neighbouring
     * parameters share a type, so their order must match the call in bind exactly.
     */
    private ContentCollegePredictorBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout lineaLayout, @NonNull LinearLayout lineaLayoutOtherProduct,
            @NonNull LinearLayout lineaLayoutPrefferedProduct,
            @NonNull LinearLayout linearLayoutTestimonial,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull RelativeLayout relativeLayoutBanner, @NonNull TextView textviewOtherProducts,
            @NonNull TextView textviewPrefferedProduct, @NonNull TextView textviewTestimonialTitle,
            @NonNull LinearLayout viewPagerCountDots,
            @NonNull WrapHeightViewPager viewPagerToolBanner, @NonNull ViewStub viewstubEmpty) {
        this.rootView = rootView;
        this.lineaLayout = lineaLayout;
        this.lineaLayoutOtherProduct = lineaLayoutOtherProduct;
        this.lineaLayoutPrefferedProduct = lineaLayoutPrefferedProduct;
        this.linearLayoutTestimonial = linearLayoutTestimonial;
        this.nestedScrollView = nestedScrollView;
        this.relativeLayoutBanner = relativeLayoutBanner;
        this.textviewOtherProducts = textviewOtherProducts;
        this.textviewPrefferedProduct = textviewPrefferedProduct;
        this.textviewTestimonialTitle = textviewTestimonialTitle;
        this.viewPagerCountDots = viewPagerCountDots;
        this.viewPagerToolBanner = viewPagerToolBanner;
        this.viewstubEmpty = viewstubEmpty;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentCollegePredictorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentCollegePredictorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects; parent,
        // when given, only supplies layout params until addView.
        View root = inflater.inflate(R.layout.content_college_predictor, parent, false);
        // Requires a non-null parent when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentCollegePredictorBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // id is reassigned before each lookup so that a break leaves it on the failing ID; for
            // example, if lineaLayout_other_product is absent, id holds
            // R.id.lineaLayout_other_product when the block exits, and no later lookup runs.
            id = R.id.lineaLayout;
            LinearLayout lineaLayout = rootView.findViewById(id);
            if (lineaLayout == null) {
                break missingId;
            }

            id = R.id.lineaLayout_other_product;
            LinearLayout lineaLayoutOtherProduct = rootView.findViewById(id);
            if (lineaLayoutOtherProduct == null) {
                break missingId;
            }

            id = R.id.lineaLayout_preffered_product;
            LinearLayout lineaLayoutPrefferedProduct = rootView.findViewById(id);
            if (lineaLayoutPrefferedProduct == null) {
                break missingId;
            }

            id = R.id.linearLayout_testimonial;
            LinearLayout linearLayoutTestimonial = rootView.findViewById(id);
            if (linearLayoutTestimonial == null) {
                break missingId;
            }

            // Cast of the root rather than a lookup; a root of another class throws
            // ClassCastException here instead of the missing-view error.
            NestedScrollView nestedScrollView = (NestedScrollView) rootView;

            id = R.id.relativeLayout_banner;
            RelativeLayout relativeLayoutBanner = rootView.findViewById(id);
            if (relativeLayoutBanner == null) {
                break missingId;
            }

            id = R.id.textview_other_products;
            TextView textviewOtherProducts = rootView.findViewById(id);
            if (textviewOtherProducts == null) {
                break missingId;
            }

            id = R.id.textview_preffered_product;
            TextView textviewPrefferedProduct = rootView.findViewById(id);
            if (textviewPrefferedProduct == null) {
                break missingId;
            }

            id = R.id.textview_testimonial_title;
            TextView textviewTestimonialTitle = rootView.findViewById(id);
            if (textviewTestimonialTitle == null) {
                break missingId;
            }

            id = R.id.viewPagerCountDots;
            LinearLayout viewPagerCountDots = rootView.findViewById(id);
            if (viewPagerCountDots == null) {
                break missingId;
            }

            id = R.id.viewPager_tool_banner;
            WrapHeightViewPager viewPagerToolBanner = rootView.findViewById(id);
            if (viewPagerToolBanner == null) {
                break missingId;
            }

            id = R.id.viewstub_empty;
            ViewStub viewstubEmpty = rootView.findViewById(id);
            if (viewstubEmpty == null) {
                break missingId;
            }

            return new ContentCollegePredictorBinding((NestedScrollView) rootView, lineaLayout,
                    lineaLayoutOtherProduct, lineaLayoutPrefferedProduct, linearLayoutTestimonial,
                    nestedScrollView, relativeLayoutBanner, textviewOtherProducts,
                    textviewPrefferedProduct, textviewTestimonialTitle, viewPagerCountDots,
                    viewPagerToolBanner, viewstubEmpty);
        }
        // Converts the numeric ID into its resource name, so the message identifies the absent
        // view, for example ending in id/viewstub_empty when only the stub is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
