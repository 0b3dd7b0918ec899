/*
 * Feeds a RecyclerView with college predictor results: each CPResultItem reports its own view
 * type, and CPResultViewHolder.getViewHolder turns that type into a header, college, empty/error,
 * mail or integrated-product row. The adapter owns the row list, and its mutators change that list
 * and fire the matching RecyclerView notifications. Each holder gets a back-reference to the
 * adapter when it is created. Clicks use it to reach either the CPResultManager (header tab
 * switches, retry, finish) or the OnItemClickListener (college actions, mail, other predictors).
 * setResultType must be called before holders are created, because each college holder copies the
 * value once in its constructor.
 */
package org.brinotra.mobile.predictors.cp.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college_compare.widget.CompareWidgetHelper;
import org.brinotra.mobile.decoration.ItemOffsetDecoration;
import org.brinotra.mobile.predictors.cp.CPCheckButtonCardView;
import org.brinotra.mobile.predictors.cp.CPCheckGroupLayout;
import org.brinotra.mobile.predictors.cp.CPResultManager;
import org.brinotra.mobile.predictors.cp.CPUtils;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.predictors.cp.model.CPEmpty;
import org.brinotra.mobile.predictors.cp.model.CPHeader;
import org.brinotra.mobile.predictors.cp.model.CPResultItem;
import org.brinotra.mobile.predictors.cp.model.IntegratedProduct;
import org.brinotra.mobile.predictors.cp.model.Mail;
import org.brinotra.mobile.util.CustomTypeFaceSpan;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public final class CPResultAdapter extends RecyclerView.Adapter<CPResultAdapter.CPResultViewHolder> {

    /**
     * Backing rows in display order; setDataItems keeps the caller's list object itself, so later
     * adds and removals here also change that list.
     */
    private List<CPResultItem> cpResultItems;
    /**
     * Receives college, mail and integrated-product actions; holders read it through mAdapter at
     * click time, so it can be set after rows are bound.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Issues new searches; header taps, retry and finish go through it, and the header and empty
     * holders skip those actions when it is null.
     */
    private CPResultManager mRequestManager;
    private CompareWidgetHelper mCompareWidget;
    /**
     * Predictor type string, only compared case-insensitively against "mba_college_predictor"; in
     * the college holder's bind and click code a null value takes the same branches as that MBA
     * value.
     */
    private String resultType;

    public CPResultAdapter(CPResultManager requestManager) {
        this.mRequestManager = requestManager;
        cpResultItems = new ArrayList<>();
    }

    /**
     * Empties every row, header included; the header's onClick calls this before requesting new
     * results.
     */
    public void clear() {
        cpResultItems.clear();
        notifyDataSetChanged();
    }

    public void setCompareWidget(CompareWidgetHelper compareWidget) {
        this.mCompareWidget = compareWidget;
    }

    /**
     * Keeps only the row at position 0 and drops the rest. For [header, A, B] the list becomes
     * [header]; with an empty list nothing happens and no notification fires.
     */
    public void removeAllColleges() {
        if (cpResultItems.size() > 0) {
            CPResultItem item = cpResultItems.get(0);
            cpResultItems.clear();
            cpResultItems.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the given list replaces the
     * current one without being copied.
     */
    public void setDataItems(List<CPResultItem> dataItems) {
        if (dataItems != null) {
            this.cpResultItems = dataItems;
            notifyDataSetChanged();
        }
    }

    public void addItem(CPResultItem cpResultItem) {
        if (cpResultItem != null) {
            cpResultItems.add(cpResultItem);
            notifyItemInserted(cpResultItems.size() - 1);
        }
    }

    /**
     * Appends a page of rows. When both lists already hold rows and the incoming one starts with a
     * header, that header is removed from the incoming list itself, so only one header stays at
     * the top. Example: current [header, A], incoming [header, B, C] gives appended B and C and
     * notifyItemRangeInserted(2, 2).
     */
    public void addItems(List<CPResultItem> cpResultItems) {
        if (cpResultItems != null) {
            int currentSize = this.cpResultItems.size();
            if (cpResultItems.size() > 0 && this.cpResultItems.size() > 0) {
                CPResultItem item = cpResultItems.get(0);
                if (item.getViewType() == CPHeader.VIEW_TYPE)
                    cpResultItems.remove(item);
            }
            this.cpResultItems.addAll(cpResultItems);
            // The count is read after the possible header removal, so it matches the rows actually
            // appended.
            notifyItemRangeInserted(currentSize, cpResultItems.size());
        }
    }

    /**
     * Position must lie within 0..size-1, or List.set throws; a null item leaves the row
     * untouched.
     */
    public void updateItem(CPResultItem cpResultItem, int position) {
        if (cpResultItem == null)
            return;
        cpResultItems.set(position, cpResultItem);
        notifyItemChanged(position);
    }

    /**
     * Bounds-checked lookup used by click handlers; returns null for out-of-range positions such
     * as RecyclerView.NO_POSITION (-1) when a holder is no longer in the list.
     */
    public CPResultItem getItem(int position) {
        if (position >= 0 && position < cpResultItems.size())
            return cpResultItems.get(position);
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public CPResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For an unmatched view type getViewHolder gives null, and then no adapter is attached and
        // null is returned.
        CPResultViewHolder viewHolder = CPResultViewHolder.getViewHolder(parent, viewType, resultType);
        if (viewHolder != null) {
            viewHolder.setAdapter(this);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CPResultViewHolder holder, int position) {
        holder.bindView(cpResultItems.get(position));
    }

    @Override
    public int getItemCount() {
        return cpResultItems.size();
    }

    /**
     * Adds a retry error row only when fewer than two rows exist, so nothing beyond a possible
     * header has loaded, and returns true in that case. With [header] the list becomes [header,
     * error]; with [header, A] it returns false and nothing changes.
     */
    public boolean checkForError(String errorMessage) {
        if (cpResultItems.size() < 2) {
            CPEmpty errorModel = new CPEmpty();
            errorModel.setIconResource(R.drawable.drawable_icon_no_network);
            errorModel.setMessage(errorMessage);
            errorModel.setButtonText("Try Again");
            errorModel.setButtonAction(CPEmpty.BUTTON_ACTION_RE_TRY);
            cpResultItems.add(errorModel);
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * Appends the "no colleges" row with the finish action only when there are at most two rows
     * and none of them is a college row. Example: [header, mail] gains the empty row, while
     * [header, collegeA] is left alone. Lists longer than two are not inspected at all.
     */
    public void checkForEmpty() {
        if (cpResultItems.size() <= 2) {
            for (CPResultItem item : cpResultItems) {
                if (item.getViewType() == CPCollege.VIEW_TYPE) {
                    return;
                }
            }
            CPEmpty emptyModel = new CPEmpty();
            emptyModel.setIconResource(R.drawable.empty_icon);
            emptyModel.setMessage(
                    "Sorry, we could not find any colleges for the inputs given. Please try again by changing inputs.");
            emptyModel.setButtonText("Use Again");
            emptyModel.setButtonAction(CPEmpty.BUTTON_ACTION_FINISH);
            cpResultItems.add(emptyModel);
            notifyDataSetChanged();
        }
    }

    /**
     * The view type comes from the row itself, so each row type must report one of the five
     * VIEW_TYPE constants matched in getViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return cpResultItems.get(position).getViewType();
    }

    /**
     * Must be set before rows are created: CollegeViewHolder copies the value in its constructor,
     * so later changes do not reach existing holders.
     */
    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    /**
     * Base for every row holder; T is the row type bindView receives, and mAdapter gives click
     * handlers access to the list, the listener and the request manager.
     */
    static abstract class CPResultViewHolder<T> extends RecyclerView.ViewHolder {

        CPResultAdapter mAdapter;

        CPResultViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Maps a view type to its holder and layout, returning null for any other type; resultType
         * is passed only to the college holder.
         */
        static CPResultViewHolder getViewHolder(ViewGroup parent, int viewType, String resultType) {
            CPResultViewHolder viewHolder = null;
            if (CPCollege.VIEW_TYPE == viewType) {
                return new CollegeViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_cp_result_college_item, parent, false), resultType);
            } else if (CPHeader.VIEW_TYPE == viewType) {
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_cp_result_header, parent, false));
            } else if (CPEmpty.VIEW_TYPE == viewType) {
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_cp_result_empty_item, parent, false));
            } else if (Mail.VIEW_TYPE == viewType) {
                return new MailViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_cp_result_mail_item, parent, false));
            } else if (IntegratedProduct.VIEW_TYPE == viewType) {
                return new IntegratedViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_cp_result_integrated_item, parent, false));
            }
            return viewHolder;
        }

        void setAdapter(CPResultAdapter adapter) {
            this.mAdapter = adapter;
        }

        abstract void bindView(T object);
    }

    /**
     * Shows the prediction summary headline plus one check card per filter category; tapping a
     * card clears the list and asks the request manager for new results.
     */
    static class HeaderViewHolder extends CPResultViewHolder<CPResultItem<CPHeader>> implements View.OnClickListener {

        private final TextView txtHeadline;
        private final CPCheckGroupLayout layout;
        /**
         * Full display width in pixels from the system metrics, used to size each card; it is not
         * the width of the parent view.
         */
        private int WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;

        HeaderViewHolder(View itemView) {
            super(itemView);
            txtHeadline = itemView.findViewById(R.id.txt_head_line);
            layout = itemView.findViewById(R.id.layout_header);
        }

        @Override
        void bindView(CPResultItem<CPHeader> object) {
            CPHeader header = object.getBean();
            txtHeadline.setText(
                    SpannableBuilder.getBuilderForMultipleText()
                            .addText(
                                    "Summary of your prediction ",
                                    new CustomTypeFaceSpan(TypefaceUtils.getOpenSensBold(itemView.getContext())))
                            .addText(
                                    header.getHeadline(),
                                    new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(itemView.getContext())))
                            .build());

            Iterator<CPHeader.Item> iterator = header.getItems().iterator();
            // More than three categories get cards of width WIDTH/2.6, so about two and a half fit
            // on screen; otherwise the width is split evenly. On a 1080-pixel screen five items
            // give 415-pixel cards and two items give 540-pixel cards. With zero items the float
            // division gives infinity, but no card is built, so that width is never used.
            float columnCount = 0;
            if (header.getItems().size() > 3) {
                columnCount = 2.6f;
            } else {
                columnCount = header.getItems().size();
            }

            // One LayoutParams instance with 2 dp side margins is shared by every card added in
            // this bind.
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams((int) (WIDTH / columnCount), ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = Utils.dpToPx(2);
            params.rightMargin = Utils.dpToPx(2);

            // Old cards are removed first, because holders are reused and each bind rebuilds the
            // whole row of cards.
            layout.removeAllViews();
            while (iterator.hasNext()) {
                CPHeader.Item headerItem = iterator.next();
                CPCheckButtonCardView button = getCPCheckButton(layout, params);
                button.setHeadline(headerItem.getName());
                // A total of 1 gives "1 College" and 4 gives "4 Colleges"; 0 gives "0 College",
                // and the next line disables that card.
                button.setValue(headerItem.getTotalColleges() + ((headerItem.getTotalColleges() > 1) ? " Colleges" : " College"));
                button.setEnabled(headerItem.getTotalColleges() > 0);
                // The filter key stored as the tag is what onClick passes to tabRequest.
                button.setTag(headerItem.getFilterKey());
                button.setChecked(headerItem.isSelected());
            }
        }

        /**
         * Builds a styled card, adds it to the layout with the shared params and routes its clicks
         * to this holder; the caller then fills in the text and state.
         */
        CPCheckButtonCardView getCPCheckButton(CPCheckGroupLayout layout, LinearLayout.LayoutParams params) {
            final CPCheckButtonCardView buttonCardView = new CPCheckButtonCardView(layout.getContext());
            buttonCardView.setUseCompatPadding(true);
            buttonCardView.setCardBackgroundColor(ContextCompat.getColor(layout.getContext(), R.color.white_color));
            buttonCardView.setHeaderColor(ContextCompat.getColor(layout.getContext(), R.color.color_light_grey_19));
            buttonCardView.setNormalColor(ContextCompat.getColor(layout.getContext(), R.color.color_light_grey_19));
            buttonCardView.setDisableColor(ContextCompat.getColor(layout.getContext(), R.color.white_color));
            buttonCardView.setSelectedColor(
                    ContextCompat.getColor(layout.getContext(), R.color.sender_text_box_color));
            buttonCardView.getHeadlineTextView().setTypeface(TypefaceUtils.getOpenSens(layout.getContext()));
            buttonCardView.getValueTextView().setTypeface(TypefaceUtils.getOpenSensSemiBold(layout.getContext()));

            layout.addView(buttonCardView, params);

            buttonCardView.setOnClickListener(this);
            return buttonCardView;
        }

        /**
         * Without a network it shows a toast (only when the context is a BaseActivity) and
         * returns, so the list stays. Otherwise the list is cleared first. A card that reports
         * checked then triggers freshRequest, and any other view with a String tag triggers
         * tabRequest with that filter key.
         */
        @Override
        public void onClick(View v) {
            if (!NetworkUtils.isNetworkAvailable(itemView.getContext())) {
                if (itemView.getContext() instanceof BaseActivity)
                    ((BaseActivity) itemView.getContext())
                            .setToastMethod(
                                    itemView.getContext().getString(R.string.generalError3));
                return;
            }
            if (mAdapter != null) {
                if (mAdapter.mRequestManager != null) {
                    mAdapter.clear();
                    Object tagObject = v.getTag();
                    if (v instanceof CPCheckButtonCardView && ((CPCheckButtonCardView) v).isChecked()) {
                        mAdapter.mRequestManager.freshRequest();
                    } else if (tagObject instanceof String) {
                        mAdapter.mRequestManager.tabRequest((String) tagObject);
                    }
                }
            }
        }
    }

    /**
     * Shows one college with its courses in a nested horizontal list plus action buttons; the
     * button clicks go to onClick, which dispatches by view id to the adapter's listener.
     */
    static class CollegeViewHolder extends CPResultViewHolder<CPResultItem<CPCollege>>
            implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        private final TextView mCollegeTextView;
        private final TextView mRankingTextView;
        private final TextView mCoursesChanceTextView;
        private final TextView mBtnCutOff;
        private final TextView mBtnApply;
        private final CheckBox mBtnCompare;
        private final CPCourseAdapter mCPCourseAdapter;
        private final TextView mBtnBrochure;
        private final Drawable mUncheckBackgroundDrawable;
        private final Drawable mCheckBackgroundDrawable;
        private final Drawable mCheckDrawable;
        /**
         * Copied from the adapter at creation; it decides the cut-off label, the bind branches and
         * whether the cut-off button opens cut-offs or eligibility.
         */
        private final String resultType;

        CollegeViewHolder(final View view, final String resultType) {
            super(view);

            this.resultType = resultType;
            mCollegeTextView = itemView.findViewById(R.id.txt_college);
            mRankingTextView = itemView.findViewById(R.id.txt_ranking);
            mCoursesChanceTextView = itemView.findViewById(R.id.txt_courses_chance);

            mBtnCutOff = itemView.findViewById(R.id.btn_cut_off);
            mBtnApply = itemView.findViewById(R.id.btn_apply);
            mBtnBrochure = itemView.findViewById(R.id.btn_brochure);
            mBtnCompare = itemView.findViewById(R.id.btn_compare);

            // Nested horizontal course list with 10 dp item spacing; its adapter is created once
            // per holder and refilled on each bind.
            RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);

            mCollegeTextView.setOnClickListener(this);
            mBtnCutOff.setOnClickListener(this);
            mBtnApply.setOnClickListener(this);
            mBtnCompare.setOnClickListener(this);
            mBtnBrochure.setOnClickListener(this);

            mCollegeTextView.setTypeface(TypefaceUtils.getOpenSensBold(view.getContext()));
            mBtnCutOff.setTypeface(TypefaceUtils.getOpenSens(view.getContext()));
            mBtnApply.setTypeface(TypefaceUtils.getOpenSens(view.getContext()));
            mBtnCompare.setTypeface(TypefaceUtils.getOpenSens(view.getContext()));

            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new ItemOffsetDecoration(Utils.dpToPx(10)));
            mCPCourseAdapter = new CPCourseAdapter();
            recyclerView.setAdapter(mCPCourseAdapter);

            // resultType is dereferenced here without a null check, so it must be set on the
            // adapter before college rows are created.
            mBtnCutOff.setText(resultType.equalsIgnoreCase("mba_college_predictor") ? "Eligibility" : "View Cutoffs");

            mBtnCutOff.setBackground(
                    new ShapeDrawable()
                            .shapeType(0)
                            .cornerRadius(Utils.dpToPx(4))
                            .shapeColor(ContextCompat.getColor(view.getContext(), R.color.color_grey_3))
                            .strokeColor(ContextCompat.getColor(view.getContext(), R.color.color_light_grey_2))
                            .strokeWidth(Utils.dpToPx(1))
                            .createShape(view.getContext()));

            // Prebuilt backgrounds for the apply button, red while applying is possible and grey
            // once applied; bindView switches between them so no shape is built per bind.
            mUncheckBackgroundDrawable = new ShapeDrawable()
                    .shapeType(0)
                    .cornerRadius(Utils.dpToPx(4))
                    .shapeColor(ContextCompat.getColor(view.getContext(), R.color.color_red_17))
                    .createShape(view.getContext());

            mCheckBackgroundDrawable = new ShapeDrawable()
                    .shapeType(0)
                    .cornerRadius(Utils.dpToPx(4))
                    .shapeColor(ContextCompat.getColor(view.getContext(), R.color.color_grey_3))
                    .createShape(view.getContext());

            mCheckDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.icon_check_green);
            if (mCheckDrawable != null) {
                mCheckDrawable.setBounds(0, 0, 7, 7);
            }

            // Restyles the layout's own background white with a 1 dp red border; that background
            // must be a GradientDrawable for the cast to succeed.
            mBtnBrochure.setBackground(
                    new ShapeDrawable()
                            .setGradientDrawable((GradientDrawable) mBtnBrochure.getBackground())
                            .shapeColor(ContextCompat.getColor(view.getContext(), R.color.white_color))
                            .strokeColor(ContextCompat.getColor(view.getContext(), R.color.color_red_17))
                            .strokeWidth(Utils.dpToPx(1))
                            .cornerRadius(Utils.dpToPx(5))
                            .createShape(view.getContext()));
        }

        /**
         * Rebinds a recycled row from the college bean; the resultType branch picks the chance and
         * rating texts or the NIRF rank, and the later steps set the apply, brochure, compare and
         * cut-off buttons.
         */
        @Override
        void bindView(CPResultItem<CPCollege> collegeItem) {
            Context context = itemView.getContext();
            CPCollege item = collegeItem.getBean();
            mCollegeTextView.setText(item.getName());

            // Non-MBA results show the chance line and a rating or ownership line; a null
            // resultType goes to the else branch together with MBA results.
            if (resultType != null && !resultType.equalsIgnoreCase("mba_college_predictor")) {
                // Example: a chances count of 3 with 5 courses renders " in 3 out of 5 courses"
                // after the chance name, and a course count of 1 gives "course"; Locale.ENGLISH
                // keeps the digits Western.
                mCoursesChanceTextView.setText(
                        SpannableBuilder.getBuilderForMultipleText()
                                .addText(
                                        "Your chances are ",
                                        new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(context)),
                                        ContextCompat.getColor(context, R.color.color_light_grey_19), 0)
                                .addText(
                                        CPUtils.getYourChancesName(item.getChanceType()),
                                        new CustomTypeFaceSpan(TypefaceUtils.getOpenSensSemiBold(context)),
                                        CPUtils.getYourChanceColor(context, item.getChanceType()), 0)
                                .addText(
                                        String.format(
                                                Locale.ENGLISH,
                                                " in %d out of %d %s",
                                                CPUtils.getYourChancesCount(item),
                                                item.getCourseCount(),
                                                item.getCourseCount() > 1 ? "courses" : "course"),
                                        new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(context)),
                                        ContextCompat.getColor(context, R.color.color_light_grey_19), 0)
                                .build());

                // With a rating present the line reads "Rated <rating> in <type>"; without one it
                // falls back to "Ownership:  <type>".
                if (item.getRating() != null) {
                    mRankingTextView.setVisibility(View.VISIBLE);
                    mRankingTextView.setText(
                            SpannableBuilder.getBuilderForMultipleText()
                                    .addText(
                                            "Rated ",
                                            new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(context)),
                                            ContextCompat.getColor(context, R.color.color_light_grey_19), 0)
                                    .addText(
                                            item.getRating(),
                                            new CustomTypeFaceSpan(TypefaceUtils.getOpenSensSemiBold(context)),
                                            ContextCompat.getColor(context, R.color.color_grey), 0)
                                    .addText(" in ",
                                            new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(context)),
                                            ContextCompat.getColor(context, R.color.color_light_grey_19), 0)
                                    .addText(item.getType(), new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(context)),
                                            ContextCompat.getColor(context, R.color.color_light_grey_19), 0)
                                    .build());
                } else {
                    mRankingTextView.setVisibility(View.VISIBLE);
                    mRankingTextView.setText(
                            SpannableBuilder.getBuilderForMultipleText()
                                    .addText(
                                            "Ownership:  ",
                                            new CustomTypeFaceSpan(TypefaceUtils.getOpenSensSemiBold(context)),
                                            ContextCompat.getColor(context, R.color.color_light_grey_19), 0)
                                    .addText(
                                            item.getType(),
                                            new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(context)),
                                            ContextCompat.getColor(context, R.color.color_light_grey_19), 0)
                                    .build());
                }
            } else {
                mCoursesChanceTextView.setVisibility(View.GONE);
                // A NIRF rank of 0 or less hides the ranking line with GONE, so the row collapses
                // around it.
                if (item.getNirfRank() > 0) {
                    mRankingTextView.setVisibility(View.VISIBLE);
                    mRankingTextView.setText(
                            SpannableBuilder.getBuilderForMultipleText()
                                    .addText(
                                            "NIRF Rank: ", new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(context)),
                                            ContextCompat.getColor(context, R.color.color_light_grey_19), 0)
                                    .addText(
                                            String.valueOf(item.getNirfRank()),
                                            new CustomTypeFaceSpan(TypefaceUtils.getOpenSensSemiBold(context)),
                                            ContextCompat.getColor(context, R.color.color_grey), 0)
                                    .build());
                } else {
                    mRankingTextView.setVisibility(View.GONE);
                }
            }
            // The course list is refreshed on every bind so a recycled holder does not keep the
            // previous college's courses.
            mCPCourseAdapter.updateDataSet(item.getCourses());

            CPCollege.FormStatus formStatus = item.getFormStatus();
            // No form status, or an isApplied value of -1, means the apply button is hidden and
            // the brochure button is shown instead.
            if (formStatus != null && formStatus.getIsApplied() != -1) {
                mBtnBrochure.setVisibility(View.GONE);
                mBtnApply.setVisibility(View.VISIBLE);
                // Applied state: green check icon, grey background, disabled, grey "Applied". Not
                // applied: no icon, red background, enabled, white "Apply".
                mBtnApply.setCompoundDrawablesWithIntrinsicBounds(
                        formStatus.isApplied() ? R.drawable.icon_check_green : 0, 0, 0, 0);
                mBtnApply.setBackground(formStatus.isApplied() ? mCheckBackgroundDrawable : mUncheckBackgroundDrawable);
                mBtnApply.setEnabled(!formStatus.isApplied());
                mBtnApply.setText(formStatus.isApplied() ? "Applied" : "Apply");
                mBtnApply.setTextColor(
                        ContextCompat.getColor(
                                itemView.getContext(),
                                formStatus.isApplied() ? R.color.color_grey : R.color.white_color));
            } else {
                mBtnApply.setVisibility(View.GONE);
                mBtnBrochure.setVisibility(View.VISIBLE);
            }

            // Compare shows when getOldNid() is positive, or for MBA/null result types regardless
            // of that value; otherwise it is INVISIBLE, so the row keeps its layout space.
            mBtnCompare.setVisibility(item.getOldNid() > 0 ||
                    !(resultType != null && !resultType.equalsIgnoreCase("mba_college_predictor")) ? View.VISIBLE : View.INVISIBLE);

            // set the check button for comparison
            mBtnCompare.setChecked(CompareWidgetHelper.isCollegeCourseAdded(context, item.getId(), -1));
            // The cut-off button is hidden (INVISIBLE) only when cut-offs are off and there is no
            // eligibility text; either one keeps it visible.
            mBtnCutOff.setVisibility((!item.isShowCutOff() && item.getEligibilityText() == null) ? View.INVISIBLE : View.VISIBLE);
        }

        /**
         * Returns early when no adapter or listener is set. The row is looked up by adapter
         * position, so a holder no longer in the list gets null from getItem and also returns.
         */
        @Override
        public void onClick(View v) {
            if (mAdapter == null || mAdapter.mOnItemClickListener == null) {
                return;
            }

            int position = getAdapterPosition();
            CPResultItem cpResultItem = mAdapter.getItem(position);
            if (!(cpResultItem instanceof CPCollege)) return;

            // Dispatch by view id; the cut-off case uses the same resultType test that chose its
            // label in the constructor to call either onCutOffClicked or onEligibilityClicked.
            switch (v.getId()) {
                case R.id.txt_college:
                    mAdapter.mOnItemClickListener.onCollegeTitleClicked(position, cpResultItem.getBean());
                    break;
                case R.id.btn_apply:
                    mAdapter.mOnItemClickListener.onApplyClicked(position, cpResultItem.getBean());
                    break;
                case R.id.btn_brochure:
                    mAdapter.mOnItemClickListener.onBrochureClicked(position, cpResultItem.getBean());
                    break;
                case R.id.btn_cut_off:
                    if (resultType != null && !resultType.equalsIgnoreCase("mba_college_predictor"))
                        mAdapter.mOnItemClickListener.onCutOffClicked(position, cpResultItem.getBean());
                    else
                        mAdapter.mOnItemClickListener.onEligibilityClicked(cpResultItem.getBean());
                    break;
                case R.id.btn_compare:
                    // A CheckBox toggles its state before click listeners run, so isChecked() here
                    // is the new state; it is copied into the bean before the listener is told.
                    CheckBox checkBox = (CheckBox) v;
                    CPCollege college = (CPCollege) cpResultItem.getBean();
                    college.setAddedIntoCompare(checkBox.isChecked());
                    mAdapter.mOnItemClickListener.onComparedCheckChanged(college);
                    break;
            }
        }

        /**
         * Same steps as the compare branch of onClick, but takes the checked state from the
         * callback argument.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mAdapter == null || mAdapter.mOnItemClickListener == null) {
                return;
            }
            int position = getAdapterPosition();
            CPResultItem cpResultItem = mAdapter.getItem(position);
            if (!(cpResultItem instanceof CPCollege)) return;

            CPCollege college = (CPCollege) cpResultItem.getBean();
            college.setAddedIntoCompare(isChecked);
            mAdapter.mOnItemClickListener.onComparedCheckChanged(college);
        }
    }

    /**
     * Displays the empty or error row built by checkForEmpty or checkForError; its button's tag
     * carries the action to run.
     */
    static class EmptyViewHolder extends CPResultViewHolder<CPResultItem<CPEmpty>>
            implements View.OnClickListener {

        private final ImageView mIconImageView;
        private final TextView mMessageTextView;
        private final TextView mUseTextView;

        EmptyViewHolder(View itemView) {
            super(itemView);
            mIconImageView = itemView.findViewById(R.id.icon);
            mMessageTextView = itemView.findViewById(R.id.txt_message);
            mUseTextView = itemView.findViewById(R.id.btn_use_again);

            mMessageTextView.setTypeface(TypefaceUtils.getOpenSens(itemView.getContext()));
            mUseTextView.setTypeface(TypefaceUtils.getOpenSensSemiBold(itemView.getContext()));

            mUseTextView.setOnClickListener(this);

            mUseTextView.setBackground(
                    new ShapeDrawable()
                            .shapeType(0)
                            .cornerRadius(Utils.dpToPx(4))
                            .shapeColor(ContextCompat.getColor(itemView.getContext(), R.color.color_grey_3))
                            .strokeColor(ContextCompat.getColor(itemView.getContext(), R.color.color_light_grey_2))
                            .strokeWidth(Utils.dpToPx(1))
                            .createShape(itemView.getContext()));
        }

        @Override
        void bindView(CPResultItem<CPEmpty> emptyModel) {
            mIconImageView.setImageResource(emptyModel.getBean().getIconResource());
            mMessageTextView.setText(emptyModel.getBean().getMessage());
            mUseTextView.setText(emptyModel.getBean().getButtonText());
            // The action is stored as the view tag so onClick can choose finish or retry without
            // looking up the row.
            mUseTextView.setTag(emptyModel.getBean().getButtonAction());
        }

        /**
         * Finish goes to the request manager. Retry first bounds-checks the adapter position,
         * since the holder may be detached. It removes this row only when retry() returns true, so
         * a refused retry leaves the message on screen.
         */
        @Override
        public void onClick(View v) {
            if (mAdapter.mRequestManager == null) {
                return;
            }
            if (v.getTag() == CPEmpty.BUTTON_ACTION_FINISH) {
                mAdapter.mRequestManager.finish();
            } else if (v.getTag() == CPEmpty.BUTTON_ACTION_RE_TRY) {
                int position = getAdapterPosition();
                if (position >= 0 && mAdapter.cpResultItems.size() > position) {
                    CPResultItem cpResultItem = mAdapter.cpResultItems.get(position);
                    if (mAdapter.mRequestManager.retry()) {
                        mAdapter.cpResultItems.remove(cpResultItem);
                        mAdapter.notifyItemRemoved(position);
                    }
                }
            }
        }
    }

    /**
     * Row offering to mail the results; once isMailSent() is true it shows a green check on a
     * transparent background.
     */
    static class MailViewHolder extends CPResultViewHolder<CPResultItem<Mail>> implements View.OnClickListener {

        private final TextView txtTitle;
        private final TextView txtSendMail;

        MailViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtSendMail = itemView.findViewById(R.id.txtSendMail);
            txtTitle.setTypeface(TypefaceUtils.getOpenSensSemiBold(itemView.getContext()));
            txtSendMail.setTypeface(TypefaceUtils.getOpenSensSemiBold(itemView.getContext()));
        }

        @Override
        void bindView(CPResultItem<Mail> object) {
            Mail bean = object.getBean();
            txtTitle.setText(bean.getTitle());
            txtSendMail.setText(bean.getButtonText());
            txtSendMail.setBackgroundColor(ContextCompat.getColor(txtSendMail.getContext(), bean.isMailSent() ? R.color.transparent : R.color.black));
            txtSendMail.setTextColor(ContextCompat.getColor(txtSendMail.getContext(), bean.isMailSent() ? R.color.color_green_11 : R.color.white_color));
            txtSendMail.setCompoundDrawablesRelativeWithIntrinsicBounds(bean.isMailSent() ? ContextCompat.getDrawable(txtSendMail.getContext(), R.drawable.icon_check_green) : null, null, null, null);
            txtSendMail.setCompoundDrawablePadding(Utils.dpToPx(7));
            // Clearing the listener when the mail is sent makes the button inert; binding an
            // unsent bean later attaches the listener again.
            txtSendMail.setOnClickListener(bean.isMailSent() ? null : this);
        }

        @Override
        public void onClick(View v) {
            // Only the adapter position is passed to the listener.
            mAdapter.mOnItemClickListener.onMailClick(getAdapterPosition());
        }
    }

    /**
     * Row linking to another predictor; tapping the block reports that product's id.
     */
    static class IntegratedViewHolder extends CPResultViewHolder<CPResultItem<IntegratedProduct>> implements View.OnClickListener {

        private final LinearLayout block;
        private final TextView txtTitle;

        IntegratedViewHolder(View itemView) {
            super(itemView);
            block = itemView.findViewById(R.id.rl_block);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtTitle.setTypeface(TypefaceUtils.getOpenSensSemiBold(itemView.getContext()));
            block.setOnClickListener(this);
        }

        @Override
        void bindView(CPResultItem<IntegratedProduct> object) {
            IntegratedProduct bean = object.getBean();
            txtTitle.setText(bean.getDisplayName());
        }

        @Override
        public void onClick(View v) {
            // The bean is read from the adapter at click time rather than kept from bind.
            IntegratedProduct bean = (IntegratedProduct) mAdapter.getItem(getAdapterPosition()).getBean();
            mAdapter.mOnItemClickListener.onOtherPredictorClick(bean.getId());
        }
    }

    /**
     * Callbacks for row actions; T is the bean type the college holder passes, while mail and
     * integrated rows report only a position or a product id.
     */
    public interface OnItemClickListener<T> {

        /**
         * Called after the bean's compare flag has been set to the new checkbox state.
         */
        void onComparedCheckChanged(T model);

        void onCollegeTitleClicked(int position, T model);

        void onApplyClicked(int position, T model);

        void onBrochureClicked(int position, T model);

        void onCutOffClicked(int position, T model);

        /**
         * Called instead of onCutOffClicked for MBA or null result types, and receives no
         * position.
         */
        void onEligibilityClicked(T model);

        void onMailClick(int position);

        void onOtherPredictorClick(int id);
    }
}
