/*
 * Binds fragment_result_predictor_home. bind looks up two ImageView banner indicators, a
 * ViewPager, a FlowLayout, a LinearLayout, a NestedScrollView and a TextView by id. It then wraps
 * them with the root cast to RelativeLayout. inflate builds the tree from the layout and feeds it
 * to bind, optionally attaching it to a parent first. Any missing id stops the search and throws,
 * so the shown code never creates an instance with a null field.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

@SuppressWarnings("all")
public final class FragmentResultPredictorHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Field names drop the underscores of their ids while the letters keep their case.
     * BANNER_INDICATOR_1 becomes BANNERINDICATOR1, and layout_flow becomes layoutFlow.
     */
    @NonNull
    public final ImageView BANNERINDICATOR1;

    @NonNull
    public final ImageView BANNERINDICATOR2;

    @NonNull
    public final ViewPager BANNERPAGER;

    /**
     * Whatever view carries the layout_flow id must be a FlowLayout. findViewById's result is cast
     * on assignment in bind, so a view of another class under that id throws ClassCastException
     * there.
     */
    @NonNull
    public final FlowLayout layoutFlow;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final TextView textViewSelectExam;

    private FragmentResultPredictorHomeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView BANNERINDICATOR1, @NonNull ImageView BANNERINDICATOR2,
            @NonNull ViewPager BANNERPAGER, @NonNull FlowLayout layoutFlow,
            @NonNull LinearLayout linearLayout, @NonNull NestedScrollView scrollview,
            @NonNull TextView textViewSelectExam) {
        this.rootView = rootView;
        this.BANNERINDICATOR1 = BANNERINDICATOR1;
        this.BANNERINDICATOR2 = BANNERINDICATOR2;
        this.BANNERPAGER = BANNERPAGER;
        this.layoutFlow = layoutFlow;
        this.linearLayout = linearLayout;
        this.scrollview = scrollview;
        this.textViewSelectExam = textViewSelectExam;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResultPredictorHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent, and attaching it is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResultPredictorHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout's own root instead of parent. When
        // attachToParent is true, the root is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_result_predictor_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResultPredictorHomeBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // Lookups are ordered alphabetically by field name, and uppercase sorts first. The three
        // BANNER views are therefore checked before layout_flow, and when several views are
        // missing, the message names the earliest in that order.
        missingId: {
            id = R.id.BANNER_INDICATOR_1;
            ImageView BANNERINDICATOR1 = rootView.findViewById(id);
            if (BANNERINDICATOR1 == null) {
                break missingId;
            }

            id = R.id.BANNER_INDICATOR_2;
            ImageView BANNERINDICATOR2 = rootView.findViewById(id);
            if (BANNERINDICATOR2 == null) {
                break missingId;
            }

            id = R.id.BANNER_PAGER;
            ViewPager BANNERPAGER = rootView.findViewById(id);
            if (BANNERPAGER == null) {
                break missingId;
            }

            id = R.id.layout_flow;
            FlowLayout layoutFlow = rootView.findViewById(id);
            if (layoutFlow == null) {
                break missingId;
            }

            // linearLayout and scrollview have ids equal to their field names, so no renaming
            // applies to them.
            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.scrollview;
            NestedScrollView scrollview = rootView.findViewById(id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.textViewSelectExam;
            TextView textViewSelectExam = rootView.findViewById(id);
            if (textViewSelectExam == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after all seven lookups succeed. A missing id
            // is therefore reported before a wrong root type.
            return new FragmentResultPredictorHomeBinding((RelativeLayout) rootView,
                    BANNERINDICATOR1, BANNERINDICATOR2, BANNERPAGER, layoutFlow, linearLayout,
                    scrollview, textViewSelectExam);
        }
        // The message joins the fixed prefix with the package:type/entry name. A missing pager,
        // for example, gives a message ending in id/BANNER_PAGER.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
