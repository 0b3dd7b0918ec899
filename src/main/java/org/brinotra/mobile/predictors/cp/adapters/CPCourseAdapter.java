/*
 * Shows a college's courses in a RecyclerView, picking one of two card layouts for each row: rows
 * whose last-year percentile is above zero get the MBA card, and all others get the general course
 * card. updateDataSet swaps the backing list and refreshes it. getItemViewType and
 * onCreateViewHolder together choose the holder class, and onBindViewHolder hands each course to
 * that holder's bindItem. Both holders share the chance badge logic from the abstract base. They
 * build two-tone text through SpannableBuilder and show or hide each field depending on whether
 * its value passes a validity check.
 */
package org.brinotra.mobile.predictors.cp.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.predictors.cp.CPUtils;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.util.CustomTypeFaceSpan;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.views.uicomponent.VerticalImageSpan;

public class CPCourseAdapter extends RecyclerView.Adapter<CPCourseAdapter.ItemViewHolder> {

    /**
     * Any other view type, including the default 0 from super.getItemViewType, falls through to
     * the general course layout.
     */
    private static final int VIEW_TYPE_MBA_COURSE = 1;

    /**
     * Starts empty, so getItemCount and binding work before any data arrives.
     */
    private List<CPCollege.Courses> mCourses = new ArrayList<>();

    /**
     * A non-null list is kept by reference rather than copied, so rows reflect whatever the
     * caller's list holds at bind time. Passing null empties the currently held list in place,
     * which also empties it for anyone else holding that same list.
     */
    public void updateDataSet(List<CPCollege.Courses> courses) {
        if (courses != null) {
            mCourses = courses;
        } else {
            this.mCourses.clear();
        }
        // Always a full refresh, because no per-item difference is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        if (viewType == VIEW_TYPE_MBA_COURSE) {
            holder = new MBAItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_cp_mba_course, parent, false));
        } else {
            holder = new CPItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_cp_result_course_item, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The holder class was already fixed by the view type, so this call reaches the bindItem
        // of the matching layout.
        holder.bindItem(mCourses.get(position));

    }

    @Override
    public int getItemCount() {
        return mCourses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a percentile of 92.5 gives type 1 and the MBA card, while 0 or a negative value
        // gives the default type.
        if (mCourses.get(position).getLastYearPercentile() > 0F) {
            return VIEW_TYPE_MBA_COURSE;
        }
        return super.getItemViewType(position);
    }

    /**
     * Base for both row holders; subclasses implement bindItem and reuse setChances for the badge.
     */
    static abstract class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void bindItem(CPCollege.Courses course);

        /**
         * The text is upper-cased with the default locale, so output can differ by device
         * language. A null or empty chance hides the badge.
         */
        void setChances(TextView gTxtChance, String chance) {

            if (TextUtils.isEmpty(chance)) {
                gTxtChance.setVisibility(View.GONE);
                return;
            }
            gTxtChance.setText(chance.toUpperCase(Locale.getDefault()));
            // The badge colour is looked up from the original chance string, not the upper-cased
            // one. A new drawable with 2dp corners is built on every bind.
            gTxtChance.setBackground
                    (new ShapeDrawable().shapeType(0)
                            .cornerRadius(Utils.dpToPx(2))
                            .shapeColor(CPUtils.getYourChanceColor(itemView.getContext(), chance))
                            .createShape(itemView.getContext()));
            // A recycled holder may have been hidden by an earlier empty chance, so the badge is
            // shown again here. Chance is non-empty at this point, so this resolves to VISIBLE.
            gTxtChance.setVisibility(TextUtils.isEmpty(chance) ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Holder for the MBA card, which shows the course, fees, chance badge, a criteria message with
     * the criterion in bold, and a last-year percentile message.
     */
    static class MBAItemViewHolder extends CPCourseAdapter.ItemViewHolder {
        private final TextView txtCourse;
        private final TextView txtFees;
        private final TextView txtChances;
        private final TextView txtCriteria;
        private final TextView txtLastYearPer;

        MBAItemViewHolder(View view) {
            super(view);
            txtCourse = view.findViewById(R.id.txt_course);
            txtFees = view.findViewById(R.id.txt_fees);
            txtChances = view.findViewById(R.id.txt_chances);
            txtCriteria = view.findViewById(R.id.txt_criteria);
            txtLastYearPer = view.findViewById(R.id.txt_last_year_per);

            // Base typefaces are set once per holder; bindItem later replaces the text with spans
            // that carry their own typefaces.
            Typeface openSens = TypefaceUtils.getOpenSens(view.getContext());
            txtCourse.setTypeface(openSens);
            txtFees.setTypeface(openSens);
            txtChances.setTypeface(TypefaceUtils.getOpenSensSemiBold(view.getContext()));

            // The inner layout gets a grey fill with a 0.7dp light border. It is built once here
            // because it does not depend on the row's data.
            View innerView = view.findViewById(R.id.inner_layout);
            innerView.setBackground
                    (new ShapeDrawable().shapeType(0)
                            .cornerRadius(Utils.dpToPx(2))
                            .shapeColor(ContextCompat.getColor(view.getContext(), R.color.color_grey_3))
                            .strokeWidth(Utils.dpToPx(0.7f))
                            .strokeColor(ContextCompat.getColor(view.getContext(), R.color.color_light_grey_6))
                            .createShape(view.getContext()));
        }

        @Override
        void bindItem(CPCollege.Courses course) {

            setChances(txtChances, course.getChances());

            // set course
            int color_light_grey = ContextCompat.getColor(itemView.getContext(), R.color.color_light_grey_19);
            int color_grey = ContextCompat.getColor(itemView.getContext(), R.color.color_grey);
            int color_blue = ContextCompat.getColor(itemView.getContext(), R.color.color_blue_16);
            // The label is light grey and the name bold blue. The hiding branch runs only when the
            // view is visible, so a view that is already hidden is left untouched.
            if (CPUtils.isValidValue(course.getName())) {
                txtCourse.setText(SpannableBuilder.getBuilderForMultipleText()
                        .addText("Course: ", new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(itemView.getContext())), color_light_grey, 0)
                        .addText(course.getName(), new CustomTypeFaceSpan(TypefaceUtils.getOpenSensBold(itemView.getContext())), color_blue, 0)
                        .build());
                txtCourse.setVisibility(View.VISIBLE);
            } else if (txtCourse.getVisibility() == View.VISIBLE) {
                txtCourse.setVisibility(View.GONE);
            }

            // The fee line is the label, then the rupee string resource, then " : ", then the fee
            // value in bold grey.
            if (CPUtils.isValidValue(course.getFee())) {
                txtFees.setText(SpannableBuilder.getBuilderForMultipleText()
                        .addText("Fees: ", new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(itemView.getContext())), color_light_grey, 0)
                        .addText(itemView.getContext().getString(R.string.Rs) + " : " + course.getFee(),
                                new CustomTypeFaceSpan(TypefaceUtils.getOpenSensBold(itemView.getContext())), color_grey, 0)
                        .build());
                txtFees.setVisibility(View.VISIBLE);
            } else if (txtFees.getVisibility() == View.VISIBLE) {
                txtFees.setVisibility(View.GONE);
            }


            // Without a valid criterion inside the message, the whole message stays in the first
            // part and the other two parts are empty strings.
            if (StringUtils.isTextValid(course.getCriteriaMessage())) {
                String messageFirstPart = course.getCriteriaMessage();
                String messageSecondPart = "";
                String messageThirdPart = "";
                int criteriaStartIndex;
                // The criterion is bolded only if it occurs after position 0. If it sits at the
                // very start (index 0) or is absent (-1), the message stays unsplit. Example:
                // message "Minimum 60% required" with criterion "60%" gives index 8, so the parts
                // are "Minimum ", "60%" and " required".
                if (CPUtils.isValidValue(course.getCriteria())
                        && (criteriaStartIndex = course.getCriteriaMessage().indexOf(course.getCriteria())) > 0) {

                    messageFirstPart = course.getCriteriaMessage().substring(0, criteriaStartIndex);
                    messageSecondPart = course.getCriteria();
                    messageThirdPart = course.getCriteriaMessage().substring(criteriaStartIndex + course.getCriteria().length());
                }

                txtCriteria.setVisibility(View.VISIBLE);
                txtCriteria.setText(SpannableBuilder.getBuilderForMultipleText()
                        .addText(messageFirstPart, new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(itemView.getContext())), color_light_grey, 0)
                        .addText(messageSecondPart, new CustomTypeFaceSpan(TypefaceUtils.getOpenSensBold(itemView.getContext())), color_grey, 0)
                        .addText(messageThirdPart, new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(itemView.getContext())), color_light_grey, 0)
                        .build());
            } else {
                txtCriteria.setVisibility(View.GONE);
            }

            if (StringUtils.isTextValid(course.getCallingMessage())) {
                String messageFirstPart = course.getCallingMessage();
                String messageSecondPart = "";

                // The percentile is searched as String.valueOf of the float. So 85.5 looks for
                // "85.5", and 90 looks for "90.0"; a message that writes "90" finds no match and
                // stays one plain part.
                if (course.getLastYearPercentile() > 0F) {
                    // lastIndexOf picks the final occurrence. Everything from there to the end of
                    // the message, including any trailing words, goes into the semi-bold second
                    // part.
                    int startIndex = course.getCallingMessage()
                            .lastIndexOf(String.valueOf(course.getLastYearPercentile()));
                    // Example: "Last year percentile 85.5 required" with 85.5 splits at 21, giving
                    // "Last year percentile " in plain text and "85.5 required" in semi-bold.
                    if (startIndex > 0) {
                        messageFirstPart = course.getCallingMessage().substring(0, startIndex);
                        messageSecondPart = course.getCallingMessage().substring(startIndex);
                    }
                }

                txtLastYearPer.setVisibility(View.VISIBLE);
                txtLastYearPer.setText(SpannableBuilder.getBuilderForMultipleText()
                        .addText(messageFirstPart, new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(itemView.getContext())), Color.TRANSPARENT, 0)
                        .addText(messageSecondPart, new CustomTypeFaceSpan(TypefaceUtils.getOpenSensSemiBold(itemView.getContext())), Color.TRANSPARENT, 0)
                        .build());
            } else {
                txtLastYearPer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for the general course card, which shows the chance badge, the course name, a
     * combined fees and seats line, and the last-year cutoff.
     */
    static class CPItemViewHolder extends CPCourseAdapter.ItemViewHolder {
        private final TextView mCourseTextView;
        private final TextView mFeesTextView;
        private final TextView mChanceTextView;
        private final TextView mLastYearCutOffTextView;
        private final Drawable drawable;

        CPItemViewHolder(View view) {
            super(view);

            // Each card is fixed to 70% of the screen width, e.g. 756px on a display 1080px wide.
            // Layout params exist here because the row was inflated against its parent.
            view.getLayoutParams().width = (int) (view.getContext().getResources()
                    .getDisplayMetrics().widthPixels * 0.7);

            mChanceTextView = view.findViewById(R.id.txt_chances);
            mCourseTextView = view.findViewById(R.id.txt_course);
            mFeesTextView = view.findViewById(R.id.txt_fees);
            mLastYearCutOffTextView = view.findViewById(R.id.txt_last_year_cuff_off);

            mChanceTextView.setTypeface(TypefaceUtils.getOpenSensSemiBold(view.getContext()));
            mCourseTextView.setTypeface(TypefaceUtils.getOpenSensSemiBold(view.getContext()));

            // A small light-grey shape used as the separator dot between fees and seats. There is
            // one instance per holder, reused on every bind.
            drawable = new ShapeDrawable().shapeType(1)
                    .cornerRadius(Utils.dpToPx(7))
                    .shapeColor(ContextCompat.getColor(view.getContext(), R.color.color_light_grey_19))
                    .createShape(view.getContext());
            // Bounds are raw pixels, not dp: a box from (2,2) to (10,10), 8 pixels square, whose
            // size does not scale with screen density.
            drawable.setBounds(2, 2, 10, 10);

            view.setBackground(new ShapeDrawable().shapeType(0)
                    .cornerRadius(Utils.dpToPx(4))
                    .shapeColor(ContextCompat.getColor(view.getContext(), R.color.color_grey_3))
                    .strokeColor(ContextCompat.getColor(view.getContext(), R.color.color_light_grey_6))
                    .strokeWidth(Utils.dpToPx(1))
                    .createShape(view.getContext()));
        }

        @Override
        void bindItem(CPCollege.Courses course) {

            setChances(mChanceTextView, course.getChances());

            // The name is set as given, with no validity check and no hiding.
            mCourseTextView.setText(course.getName());

            // set fees textView
            int color_light_grey = ContextCompat.getColor(itemView.getContext(), R.color.color_light_grey_19);
            int color_grey = ContextCompat.getColor(itemView.getContext(), R.color.color_grey);

            // Each span stays null when its value fails CPUtils.isValidValue. The null checks
            // below then choose between fees and seats together, either one alone, or nothing.
            Spannable feesSpan = null;
            Spannable seatsSpan = null;

            if (CPUtils.isValidValue(course.getFee())) {
                feesSpan = SpannableBuilder.getBuilderForMultipleText()
                        .addText("Fees: ", new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(itemView.getContext())), color_light_grey, 0)
                        .addText(itemView.getContext().getString(R.string.Rs) + " : " + course.getFee(),
                                new CustomTypeFaceSpan(TypefaceUtils.getOpenSensBold(itemView.getContext())), color_grey, 0)
                        .build();
            }

            if (CPUtils.isValidValue(course.getSeats())) {
                seatsSpan = SpannableBuilder.getBuilderForMultipleText()
                        .addText("Seats: ", new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(itemView.getContext())), color_light_grey, 0)
                        .addText(course.getSeats(), new CustomTypeFaceSpan(TypefaceUtils.getOpenSensBold(itemView.getContext())), color_grey, 0)
                        .build();
            }

            // The line is made visible first so that a recycled holder hidden by an earlier row
            // comes back. The final else hides it again when neither value is valid.
            mFeesTextView.setVisibility(View.VISIBLE);
            if (feesSpan != null && seatsSpan != null) {
                // Five spaces with the dot image on the third character, so two spaces sit on each
                // side of the dot between fees and seats.
                SpannableString spannableString = new SpannableString("     ");
                spannableString.setSpan(new VerticalImageSpan(drawable), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mFeesTextView.setText(TextUtils.concat(feesSpan, spannableString, seatsSpan));

            } else if (feesSpan != null) {
                mFeesTextView.setText(feesSpan);

            } else if (seatsSpan != null) {
                mFeesTextView.setText(seatsSpan);

            } else
                mFeesTextView.setVisibility(View.GONE);


            // set last year CutOff
            if (CPUtils.isValidValue(course.getLastYearCutOff())) {
                // The course's own cutoff text serves as the label, and the cutoff value follows
                // in bold grey. As with the other fields, hiding runs only when the view is
                // currently visible.
                mLastYearCutOffTextView.setText(SpannableBuilder.getBuilderForMultipleText()
                        .addText(course.getCutOffText(), new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(itemView.getContext())), color_light_grey, 0)
                        .addText(course.getLastYearCutOff(), new CustomTypeFaceSpan(TypefaceUtils.getOpenSensBold(itemView.getContext())), color_grey, 0)
                        .build());
                mLastYearCutOffTextView.setVisibility(View.VISIBLE);
            } else if (mLastYearCutOffTextView.getVisibility() == View.VISIBLE) {
                mLastYearCutOffTextView.setVisibility(View.GONE);
            }
        }
    }
}
