/*
 * Gives typed access to the thirteen views of fragment_college_preditor_insight under a
 * NestedScrollView root: an MPAndroidChart BarChart and PieChart, two CardViews, four LinearLayout
 * containers and five TextViews. inflate builds the tree and hands it to bind. bind walks the ids
 * in alphabetical order of field name and casts each found view to its declared type. It either
 * returns a fully filled holder or throws naming the first id absent from the layout. Field names
 * come from ids by dropping underscores and capitalizing the next letter, so
 * collegePredict_mrksComp_BarChart becomes collegePredictMrksCompBarChart.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import org.brinotra.mobile.R;

public final class FragmentCollegePreditorInsightBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed as the chart library's BarChart so callers can set its data and styling directly. The
     * cast in bind fails if the layout uses another view type for this id.
     */
    @NonNull
    public final BarChart collegePredictMrksCompBarChart;

    /**
     * Like the bar chart, bound only if the view under this id is a PieChart or a subclass of it.
     */
    @NonNull
    public final PieChart collegePredictorPieChart;

    @NonNull
    public final TextView cpSubtitleText;

    @NonNull
    public final CardView genderRatioCard;

    @NonNull
    public final LinearLayout genderRatioContainer;

    @NonNull
    public final TextView genderTitle;

    @NonNull
    public final CardView marksCard;

    @NonNull
    public final LinearLayout marksComparisionContainer;

    @NonNull
    public final TextView marksTitle;

    @NonNull
    public final LinearLayout prefBranchContainer;

    @NonNull
    public final LinearLayout prefLocationContainer;

    @NonNull
    public final TextView resPredictGenderRatioSubtitle;

    @NonNull
    public final TextView resPredictMarksCompUsers;

    /**
     * Private, so the only way to get a holder is through bind, which has already checked that
     * every argument is non-null.
     */
    private FragmentCollegePreditorInsightBinding(@NonNull NestedScrollView rootView,
            @NonNull BarChart collegePredictMrksCompBarChart,
            @NonNull PieChart collegePredictorPieChart, @NonNull TextView cpSubtitleText,
            @NonNull CardView genderRatioCard, @NonNull LinearLayout genderRatioContainer,
            @NonNull TextView genderTitle, @NonNull CardView marksCard,
            @NonNull LinearLayout marksComparisionContainer, @NonNull TextView marksTitle,
            @NonNull LinearLayout prefBranchContainer, @NonNull LinearLayout prefLocationContainer,
            @NonNull TextView resPredictGenderRatioSubtitle,
            @NonNull TextView resPredictMarksCompUsers) {
        this.rootView = rootView;
        this.collegePredictMrksCompBarChart = collegePredictMrksCompBarChart;
        this.collegePredictorPieChart = collegePredictorPieChart;
        this.cpSubtitleText = cpSubtitleText;
        this.genderRatioCard = genderRatioCard;
        this.genderRatioContainer = genderRatioContainer;
        this.genderTitle = genderTitle;
        this.marksCard = marksCard;
        this.marksComparisionContainer = marksComparisionContainer;
        this.marksTitle = marksTitle;
        this.prefBranchContainer = prefBranchContainer;
        this.prefLocationContainer = prefLocationContainer;
        this.resPredictGenderRatioSubtitle = resPredictGenderRatioSubtitle;
        this.resPredictMarksCompUsers = resPredictMarksCompUsers;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollegePreditorInsightBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, so the root is inflated detached with default layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollegePreditorInsightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params that fit
        // parent without adding it. The manual addView below then needs parent to be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_college_preditor_insight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollegePreditorInsightBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Checked first, so a layout missing this chart reports it even if later views are
            // missing too.
            id = R.id.collegePredict_mrksComp_BarChart;
            BarChart collegePredictMrksCompBarChart = (BarChart) rootView.findViewById(id);
            if (collegePredictMrksCompBarChart == null) {
                break missingId;
            }

            id = R.id.collegePredictorPieChart;
            PieChart collegePredictorPieChart = (PieChart) rootView.findViewById(id);
            if (collegePredictorPieChart == null) {
                break missingId;
            }

            id = R.id.cp_subtitle_text;
            TextView cpSubtitleText = (TextView) rootView.findViewById(id);
            if (cpSubtitleText == null) {
                break missingId;
            }

            id = R.id.genderRatioCard;
            // A view found under this id but of another class makes the cast throw
            // ClassCastException, which bind does not catch or turn into the missing-view error.
            CardView genderRatioCard = (CardView) rootView.findViewById(id);
            if (genderRatioCard == null) {
                break missingId;
            }

            id = R.id.genderRatioContainer;
            LinearLayout genderRatioContainer = (LinearLayout) rootView.findViewById(id);
            if (genderRatioContainer == null) {
                break missingId;
            }

            id = R.id.gender_title;
            TextView genderTitle = (TextView) rootView.findViewById(id);
            if (genderTitle == null) {
                break missingId;
            }

            id = R.id.marksCard;
            CardView marksCard = (CardView) rootView.findViewById(id);
            if (marksCard == null) {
                break missingId;
            }

            id = R.id.marksComparisionContainer;
            // findViewById searches the whole tree under the root, so these views need not be
            // direct children of the scroll view.
            LinearLayout marksComparisionContainer = (LinearLayout) rootView.findViewById(id);
            if (marksComparisionContainer == null) {
                break missingId;
            }

            id = R.id.marks_title;
            TextView marksTitle = (TextView) rootView.findViewById(id);
            if (marksTitle == null) {
                break missingId;
            }

            id = R.id.prefBranchContainer;
            LinearLayout prefBranchContainer = (LinearLayout) rootView.findViewById(id);
            if (prefBranchContainer == null) {
                break missingId;
            }

            id = R.id.prefLocationContainer;
            LinearLayout prefLocationContainer = (LinearLayout) rootView.findViewById(id);
            if (prefLocationContainer == null) {
                break missingId;
            }

            id = R.id.resPredict_genderRatio_subtitle;
            TextView resPredictGenderRatioSubtitle = (TextView) rootView.findViewById(id);
            if (resPredictGenderRatioSubtitle == null) {
                break missingId;
            }

            id = R.id.resPredict_marksComp_users;
            // Last lookup: reaching the return below means all thirteen ids resolved.
            TextView resPredictMarksCompUsers = (TextView) rootView.findViewById(id);
            if (resPredictMarksCompUsers == null) {
                break missingId;
            }

            // The root is cast only now, after every child lookup passed; a root of another type
            // throws ClassCastException rather than the missing-view error.
            return new FragmentCollegePreditorInsightBinding((NestedScrollView) rootView,
                    collegePredictMrksCompBarChart, collegePredictorPieChart, cpSubtitleText,
                    genderRatioCard, genderRatioContainer, genderTitle, marksCard,
                    marksComparisionContainer, marksTitle, prefBranchContainer,
                    prefLocationContainer, resPredictGenderRatioSubtitle, resPredictMarksCompUsers);
        }
        // If the card and its container were both absent, the break at genderRatioCard leaves id
        // there, so only that entry is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
