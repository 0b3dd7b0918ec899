/*
 * Binds fragment_review_rating, whose NestedScrollView root holds two CFloatingLabelItemPicker
 * views, two radio buttons and a set of rating rows, to forty typed fields. Each of eight names,
 * Affordability, ColgLife, Exposure, Faculty, Hostel, Infra, Placement and Student, appears as a
 * layoutRating container, a rating bar, a txtRating text and a txtRatingValue text. Overall has
 * only a bar, txtRatingOverall and ratingValueOverall. inflate creates the tree and passes its
 * root to bind, which finds each view by id, stops at the first absent one and throws, and
 * otherwise builds the instance through the private constructor.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

@SuppressWarnings("all")
public final class FragmentReviewRatingBinding implements ViewBinding {
    /**
     * bind casts the root to NestedScrollView, and getRoot returns it with that type. A layout
     * whose root is another class fails the cast with ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Looked up by the coursePicker id and typed as CFloatingLabelItemPicker. It and yearPicker
     * are the only fields of that class, and both are required.
     */
    @NonNull
    public final CFloatingLabelItemPicker coursePicker;

    /**
     * One of eight layoutRating containers, one for each row name. bind requires all eight, and
     * none exists for Overall.
     */
    @NonNull
    public final LinearLayout layoutRatingAffordability;

    @NonNull
    public final LinearLayout layoutRatingColgLife;

    @NonNull
    public final LinearLayout layoutRatingExposure;

    @NonNull
    public final LinearLayout layoutRatingFaculty;

    @NonNull
    public final LinearLayout layoutRatingHostel;

    @NonNull
    public final LinearLayout layoutRatingInfra;

    @NonNull
    public final LinearLayout layoutRatingPlacement;

    @NonNull
    public final LinearLayout layoutRatingStudent;

    /**
     * radioPg and radioUg are both required. The binding only stores them and sets no checked
     * state.
     */
    @NonNull
    public final RadioButton radioPg;

    @NonNull
    public final RadioButton radioUg;

    /**
     * There are nine RatingBar fields, one per row name plus ratingOverall. Because each is typed
     * RatingBar, an id that ends up on a widget of another class fails the cast in bind.
     */
    @NonNull
    public final RatingBar ratingAffordability;

    @NonNull
    public final RatingBar ratingColgLife;

    /**
     * ratingContainer is a LinearLayout despite its rating prefix. Sorted by name, it falls
     * between ratingColgLife and ratingExposure, which is why it sits among the bars both in the
     * constructor and in bind.
     */
    @NonNull
    public final LinearLayout ratingContainer;

    @NonNull
    public final RatingBar ratingExposure;

    @NonNull
    public final RatingBar ratingFaculty;

    @NonNull
    public final RatingBar ratingHostel;

    @NonNull
    public final RatingBar ratingInfra;

    /**
     * ratingOverall has no layoutRating container of its own, unlike the eight named bars.
     */
    @NonNull
    public final RatingBar ratingOverall;

    @NonNull
    public final RatingBar ratingPlacement;

    @NonNull
    public final RatingBar ratingStudent;

    /**
     * The Overall value text is named ratingValueOverall rather than txtRatingValueOverall. It
     * therefore sorts among the rating fields and is looked up before every txt field.
     */
    @NonNull
    public final TextView ratingValueOverall;

    /**
     * There are nine txtRating text views: one for each of the eight row names, plus Overall.
     */
    @NonNull
    public final TextView txtRatingAffordability;

    @NonNull
    public final TextView txtRatingColgLife;

    @NonNull
    public final TextView txtRatingExposure;

    @NonNull
    public final TextView txtRatingFaculty;

    @NonNull
    public final TextView txtRatingHostel;

    @NonNull
    public final TextView txtRatingInfra;

    @NonNull
    public final TextView txtRatingOverall;

    @NonNull
    public final TextView txtRatingPlacement;

    @NonNull
    public final TextView txtRatingStudent;

    /**
     * There are eight txtRatingValue text views, one per row name. The Overall value lives in
     * ratingValueOverall instead.
     */
    @NonNull
    public final TextView txtRatingValueAffordability;

    @NonNull
    public final TextView txtRatingValueColgLife;

    @NonNull
    public final TextView txtRatingValueExposure;

    @NonNull
    public final TextView txtRatingValueFaculty;

    @NonNull
    public final TextView txtRatingValueHostel;

    @NonNull
    public final TextView txtRatingValueInfra;

    @NonNull
    public final TextView txtRatingValuePlacement;

    @NonNull
    public final TextView txtRatingValueStudent;

    /**
     * yearPicker sorts last, so it is looked up last. If only it is missing, all thirty-nine
     * earlier lookups still run before the throw.
     */
    @NonNull
    public final CFloatingLabelItemPicker yearPicker;

    /**
     * All forty-one parameters are positional, and eighteen consecutive ones are TextView.
     * Swapping two of those arguments in bind's call would still compile but would attach a field
     * to the wrong view, so the call must keep this exact order.
     */
    private FragmentReviewRatingBinding(@NonNull NestedScrollView rootView,
            @NonNull CFloatingLabelItemPicker coursePicker,
            @NonNull LinearLayout layoutRatingAffordability,
            @NonNull LinearLayout layoutRatingColgLife, @NonNull LinearLayout layoutRatingExposure,
            @NonNull LinearLayout layoutRatingFaculty, @NonNull LinearLayout layoutRatingHostel,
            @NonNull LinearLayout layoutRatingInfra, @NonNull LinearLayout layoutRatingPlacement,
            @NonNull LinearLayout layoutRatingStudent, @NonNull RadioButton radioPg,
            @NonNull RadioButton radioUg, @NonNull RatingBar ratingAffordability,
            @NonNull RatingBar ratingColgLife, @NonNull LinearLayout ratingContainer,
            @NonNull RatingBar ratingExposure, @NonNull RatingBar ratingFaculty,
            @NonNull RatingBar ratingHostel, @NonNull RatingBar ratingInfra,
            @NonNull RatingBar ratingOverall, @NonNull RatingBar ratingPlacement,
            @NonNull RatingBar ratingStudent, @NonNull TextView ratingValueOverall,
            @NonNull TextView txtRatingAffordability, @NonNull TextView txtRatingColgLife,
            @NonNull TextView txtRatingExposure, @NonNull TextView txtRatingFaculty,
            @NonNull TextView txtRatingHostel, @NonNull TextView txtRatingInfra,
            @NonNull TextView txtRatingOverall, @NonNull TextView txtRatingPlacement,
            @NonNull TextView txtRatingStudent, @NonNull TextView txtRatingValueAffordability,
            @NonNull TextView txtRatingValueColgLife, @NonNull TextView txtRatingValueExposure,
            @NonNull TextView txtRatingValueFaculty, @NonNull TextView txtRatingValueHostel,
            @NonNull TextView txtRatingValueInfra, @NonNull TextView txtRatingValuePlacement,
            @NonNull TextView txtRatingValueStudent, @NonNull CFloatingLabelItemPicker yearPicker) {
        // Each assignment stores one reference once. The instance keeps no other state and,
        // because every field is final, never changes which views it points at.
        this.rootView = rootView;
        this.coursePicker = coursePicker;
        this.layoutRatingAffordability = layoutRatingAffordability;
        this.layoutRatingColgLife = layoutRatingColgLife;
        this.layoutRatingExposure = layoutRatingExposure;
        this.layoutRatingFaculty = layoutRatingFaculty;
        this.layoutRatingHostel = layoutRatingHostel;
        this.layoutRatingInfra = layoutRatingInfra;
        this.layoutRatingPlacement = layoutRatingPlacement;
        this.layoutRatingStudent = layoutRatingStudent;
        this.radioPg = radioPg;
        this.radioUg = radioUg;
        this.ratingAffordability = ratingAffordability;
        this.ratingColgLife = ratingColgLife;
        this.ratingContainer = ratingContainer;
        this.ratingExposure = ratingExposure;
        this.ratingFaculty = ratingFaculty;
        this.ratingHostel = ratingHostel;
        this.ratingInfra = ratingInfra;
        this.ratingOverall = ratingOverall;
        this.ratingPlacement = ratingPlacement;
        this.ratingStudent = ratingStudent;
        this.ratingValueOverall = ratingValueOverall;
        this.txtRatingAffordability = txtRatingAffordability;
        this.txtRatingColgLife = txtRatingColgLife;
        this.txtRatingExposure = txtRatingExposure;
        this.txtRatingFaculty = txtRatingFaculty;
        this.txtRatingHostel = txtRatingHostel;
        this.txtRatingInfra = txtRatingInfra;
        this.txtRatingOverall = txtRatingOverall;
        this.txtRatingPlacement = txtRatingPlacement;
        this.txtRatingStudent = txtRatingStudent;
        this.txtRatingValueAffordability = txtRatingValueAffordability;
        this.txtRatingValueColgLife = txtRatingValueColgLife;
        this.txtRatingValueExposure = txtRatingValueExposure;
        this.txtRatingValueFaculty = txtRatingValueFaculty;
        this.txtRatingValueHostel = txtRatingValueHostel;
        this.txtRatingValueInfra = txtRatingValueInfra;
        this.txtRatingValuePlacement = txtRatingValuePlacement;
        this.txtRatingValueStudent = txtRatingValueStudent;
        this.yearPicker = yearPicker;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the scroll view itself; every other field is a view bind found by searching from
        // it.
        return rootView;
    }

    @NonNull
    public static FragmentReviewRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached, and the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReviewRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout's own root rather than parent, which is the
        // view bind casts to NestedScrollView. With attachToParent true, parent must be non-null,
        // since addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_review_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReviewRatingBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // Forty lookups run in alphabetical order of field name, which is also the constructor's
        // parameter order. The lookup order decides only which id is reported when several views
        // are absent; any single missing view stops the search.
        missingId: {
            // This is the first check, so a missing coursePicker is the one reported even when
            // other views are missing too.
            id = R.id.coursePicker;
            CFloatingLabelItemPicker coursePicker = rootView.findViewById(id);
            if (coursePicker == null) {
                break missingId;
            }

            id = R.id.layoutRatingAffordability;
            LinearLayout layoutRatingAffordability = rootView.findViewById(id);
            if (layoutRatingAffordability == null) {
                break missingId;
            }

            id = R.id.layoutRatingColgLife;
            LinearLayout layoutRatingColgLife = rootView.findViewById(id);
            if (layoutRatingColgLife == null) {
                break missingId;
            }

            id = R.id.layoutRatingExposure;
            LinearLayout layoutRatingExposure = rootView.findViewById(id);
            if (layoutRatingExposure == null) {
                break missingId;
            }

            id = R.id.layoutRatingFaculty;
            LinearLayout layoutRatingFaculty = rootView.findViewById(id);
            if (layoutRatingFaculty == null) {
                break missingId;
            }

            id = R.id.layoutRatingHostel;
            LinearLayout layoutRatingHostel = rootView.findViewById(id);
            if (layoutRatingHostel == null) {
                break missingId;
            }

            id = R.id.layoutRatingInfra;
            LinearLayout layoutRatingInfra = rootView.findViewById(id);
            if (layoutRatingInfra == null) {
                break missingId;
            }

            id = R.id.layoutRatingPlacement;
            LinearLayout layoutRatingPlacement = rootView.findViewById(id);
            if (layoutRatingPlacement == null) {
                break missingId;
            }

            id = R.id.layoutRatingStudent;
            LinearLayout layoutRatingStudent = rootView.findViewById(id);
            if (layoutRatingStudent == null) {
                break missingId;
            }

            // radioPg is checked before radioUg because P sorts before U.
            id = R.id.radioPg;
            RadioButton radioPg = rootView.findViewById(id);
            if (radioPg == null) {
                break missingId;
            }

            id = R.id.radioUg;
            RadioButton radioUg = rootView.findViewById(id);
            if (radioUg == null) {
                break missingId;
            }

            id = R.id.ratingAffordability;
            RatingBar ratingAffordability = rootView.findViewById(id);
            if (ratingAffordability == null) {
                break missingId;
            }

            id = R.id.ratingColgLife;
            RatingBar ratingColgLife = rootView.findViewById(id);
            if (ratingColgLife == null) {
                break missingId;
            }

            id = R.id.ratingContainer;
            LinearLayout ratingContainer = rootView.findViewById(id);
            if (ratingContainer == null) {
                break missingId;
            }

            id = R.id.ratingExposure;
            RatingBar ratingExposure = rootView.findViewById(id);
            if (ratingExposure == null) {
                break missingId;
            }

            id = R.id.ratingFaculty;
            RatingBar ratingFaculty = rootView.findViewById(id);
            if (ratingFaculty == null) {
                break missingId;
            }

            id = R.id.ratingHostel;
            RatingBar ratingHostel = rootView.findViewById(id);
            if (ratingHostel == null) {
                break missingId;
            }

            id = R.id.ratingInfra;
            RatingBar ratingInfra = rootView.findViewById(id);
            if (ratingInfra == null) {
                break missingId;
            }

            // ratingOverall is checked between ratingInfra and ratingPlacement, following name
            // order rather than any position in the layout.
            id = R.id.ratingOverall;
            RatingBar ratingOverall = rootView.findViewById(id);
            if (ratingOverall == null) {
                break missingId;
            }

            id = R.id.ratingPlacement;
            RatingBar ratingPlacement = rootView.findViewById(id);
            if (ratingPlacement == null) {
                break missingId;
            }

            id = R.id.ratingStudent;
            RatingBar ratingStudent = rootView.findViewById(id);
            if (ratingStudent == null) {
                break missingId;
            }

            // This is the last of the rating-prefixed lookups. From here on, all the checks are
            // for txt-prefixed views, followed by yearPicker.
            id = R.id.ratingValueOverall;
            TextView ratingValueOverall = rootView.findViewById(id);
            if (ratingValueOverall == null) {
                break missingId;
            }

            // The nine txtRating views come next, in name order, with Overall checked between
            // Infra and Placement.
            id = R.id.txtRatingAffordability;
            TextView txtRatingAffordability = rootView.findViewById(id);
            if (txtRatingAffordability == null) {
                break missingId;
            }

            id = R.id.txtRatingColgLife;
            TextView txtRatingColgLife = rootView.findViewById(id);
            if (txtRatingColgLife == null) {
                break missingId;
            }

            id = R.id.txtRatingExposure;
            TextView txtRatingExposure = rootView.findViewById(id);
            if (txtRatingExposure == null) {
                break missingId;
            }

            id = R.id.txtRatingFaculty;
            TextView txtRatingFaculty = rootView.findViewById(id);
            if (txtRatingFaculty == null) {
                break missingId;
            }

            id = R.id.txtRatingHostel;
            TextView txtRatingHostel = rootView.findViewById(id);
            if (txtRatingHostel == null) {
                break missingId;
            }

            id = R.id.txtRatingInfra;
            TextView txtRatingInfra = rootView.findViewById(id);
            if (txtRatingInfra == null) {
                break missingId;
            }

            id = R.id.txtRatingOverall;
            TextView txtRatingOverall = rootView.findViewById(id);
            if (txtRatingOverall == null) {
                break missingId;
            }

            id = R.id.txtRatingPlacement;
            TextView txtRatingPlacement = rootView.findViewById(id);
            if (txtRatingPlacement == null) {
                break missingId;
            }

            id = R.id.txtRatingStudent;
            TextView txtRatingStudent = rootView.findViewById(id);
            if (txtRatingStudent == null) {
                break missingId;
            }

            // The eight txtRatingValue views follow all the txtRating ones, because Value sorts
            // after every row name.
            id = R.id.txtRatingValueAffordability;
            TextView txtRatingValueAffordability = rootView.findViewById(id);
            if (txtRatingValueAffordability == null) {
                break missingId;
            }

            id = R.id.txtRatingValueColgLife;
            TextView txtRatingValueColgLife = rootView.findViewById(id);
            if (txtRatingValueColgLife == null) {
                break missingId;
            }

            id = R.id.txtRatingValueExposure;
            TextView txtRatingValueExposure = rootView.findViewById(id);
            if (txtRatingValueExposure == null) {
                break missingId;
            }

            id = R.id.txtRatingValueFaculty;
            TextView txtRatingValueFaculty = rootView.findViewById(id);
            if (txtRatingValueFaculty == null) {
                break missingId;
            }

            id = R.id.txtRatingValueHostel;
            TextView txtRatingValueHostel = rootView.findViewById(id);
            if (txtRatingValueHostel == null) {
                break missingId;
            }

            id = R.id.txtRatingValueInfra;
            TextView txtRatingValueInfra = rootView.findViewById(id);
            if (txtRatingValueInfra == null) {
                break missingId;
            }

            id = R.id.txtRatingValuePlacement;
            TextView txtRatingValuePlacement = rootView.findViewById(id);
            if (txtRatingValuePlacement == null) {
                break missingId;
            }

            id = R.id.txtRatingValueStudent;
            TextView txtRatingValueStudent = rootView.findViewById(id);
            if (txtRatingValueStudent == null) {
                break missingId;
            }

            id = R.id.yearPicker;
            CFloatingLabelItemPicker yearPicker = rootView.findViewById(id);
            if (yearPicker == null) {
                break missingId;
            }

            // This line is reached only when all forty lookups succeed. The cast to
            // NestedScrollView happens here, after the searches, so a wrong root type raises
            // ClassCastException only if every id was found; otherwise the missing view is
            // reported first.
            return new FragmentReviewRatingBinding((NestedScrollView) rootView, coursePicker,
                    layoutRatingAffordability, layoutRatingColgLife, layoutRatingExposure,
                    layoutRatingFaculty, layoutRatingHostel, layoutRatingInfra,
                    layoutRatingPlacement, layoutRatingStudent, radioPg, radioUg,
                    ratingAffordability, ratingColgLife, ratingContainer, ratingExposure,
                    ratingFaculty, ratingHostel, ratingInfra, ratingOverall, ratingPlacement,
                    ratingStudent, ratingValueOverall, txtRatingAffordability, txtRatingColgLife,
                    txtRatingExposure, txtRatingFaculty, txtRatingHostel, txtRatingInfra,
                    txtRatingOverall, txtRatingPlacement, txtRatingStudent,
                    txtRatingValueAffordability, txtRatingValueColgLife, txtRatingValueExposure,
                    txtRatingValueFaculty, txtRatingValueHostel, txtRatingValueInfra,
                    txtRatingValuePlacement, txtRatingValueStudent, yearPicker);
        }
        // With coursePicker missing, for example, id still holds R.id.coursePicker, and
        // getResourceName gives a package:type/entry name ending in id/coursePicker.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
