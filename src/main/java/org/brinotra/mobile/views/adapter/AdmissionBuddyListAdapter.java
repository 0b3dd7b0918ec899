/*
 * Shows a scrolling list of admission form cards, each with a name, a logo, HTML highlights cut to
 * the text view's line limit and an apply button, plus a single placeholder row while the list is
 * null or empty. One shared click handler serves every card and reads the row index from the
 * clicked view's tag. An Internal apply click records the row and hands off to the helper, and the
 * activity later calls onApplySuccess or onApplyFailure to finish it. The read-more link opens a
 * bottom sheet that reports its own applies back through updateAppliedPositionData, which runs the
 * same success path.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;
import com.onegravity.rteditor.api.format.RTHtml;
import com.onegravity.rteditor.api.format.RTSpanned;
import com.onegravity.rteditor.converter.ConverterHtmlToSpanned;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.branch_io.BranchIoHelper;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.listeners.BottomSheetStateListener;
import org.brinotra.mobile.models.AdmissionBuddyListBean;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AdmissionBuddyListActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.AdmissionBuddyBottomSheetFragment;
import org.json.JSONException;
import org.json.JSONObject;

public class AdmissionBuddyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, BottomSheetStateListener, AdmissionBuddyBottomSheetFragment.UpdateAdpaterListener {

    /**
     * Row type for the placeholder; cards use the base adapter's default type 0, so the two types
     * never clash.
     */
    private static final int VIEW_TYPE_EMPTY = 1;
    /**
     * Null until the first setData and again after clearList; every reader treats null and empty
     * the same way.
     */
    private List<AdmissionBuddyListBean> mList;
    private BaseActivity mActivity;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;
    private AdmissionBuddyHelper admBuddyhelper;
    private String action_location_prefix;
    /**
     * Blocks a second bottom sheet from opening; set on a read-more click and cleared only when
     * the sheet reports the hidden state.
     */
    private boolean bottomSheetClicked = false;
    /**
     * Nothing here resets this flag, so the apply_success analytics and the Branch event fire at
     * most once per adapter instance.
     */
    private boolean isfiredSuccessEvent = false;
    /**
     * -1 means no apply is pending. An Internal apply click or the bottom sheet sets it, and
     * success or failure clears it.
     */
    private int appliedClickedPosition = -1;
    private String firebase_screen_id = "";
    /**
     * Joined with the 1-based row number for analytics, e.g. row 0 becomes "right_hand_block_1".
     */
    private String inventory = "right_hand_block_";

    /**
     * Builds the image options once so every bind reuses them; the list stays null until setData
     * is called.
     */
    public AdmissionBuddyListAdapter(AdmissionBuddyListActivity activity, AdmissionBuddyHelper aBhelper, String location, int pageNo, int pageSize, String firebase_screen_id) {
        mActivity = activity;
        admBuddyhelper = aBhelper;
        action_location_prefix = location;
        this.firebase_screen_id = firebase_screen_id;
        initializeImageLoaderConfig();
    }

    /**
     * The same tinted drawable stands in while an image loads, when the URL is empty, and when
     * loading fails; images are cached in memory and on disk and decoded as RGB_565, which has no
     * alpha, at an integer downsample.
     */
    private void initializeImageLoaderConfig() {
        imageLoader = ImageLoader.getInstance();
        GradientDrawable loadingDrawable = (GradientDrawable) ContextCompat.getDrawable(mActivity, R.drawable.shape_rectangle);
        // Drawables from one resource share state, so mutate keeps this recolouring from tinting
        // other users of shape_rectangle.
        loadingDrawable.mutate();
        loadingDrawable.setColor(ContextCompat.getColor(mActivity, R.color.black_color15));
        loadingDrawable.setUseLevel(false);
        DisplayImageOptions.Builder builder =
                new DisplayImageOptions.Builder().
                        showImageOnLoading(loadingDrawable).
                        showImageForEmptyUri(loadingDrawable).
                        showImageOnFail(loadingDrawable).
                        cacheInMemory(true).
                        cacheOnDisk(true).
                        bitmapConfig(Bitmap.Config.RGB_565).
                        imageScaleType(ImageScaleType.IN_SAMPLE_INT);
        displayImageOptions = builder.build();
    }

    public List<AdmissionBuddyListBean> getList() {
        return mList;
    }

    /**
     * Appends to the end. When the list was empty, position 0 held the placeholder row, so a full
     * refresh is needed. Otherwise only the new range is announced, e.g. 10 existing plus 5 new
     * gives positions 10 to 14. A null data list makes addAll throw.
     */
    public void setData(List<AdmissionBuddyListBean> data) {

        if (mList == null)
            mList = new ArrayList<>();

        int prevCount = mList.size();
        mList.addAll(prevCount, data);
        if (prevCount == 0)
            notifyDataSetChanged();
        else
            notifyItemRangeInserted(prevCount, data.size());
    }

    public void setAction_location_prefix(String action_location_prefix) {
        this.action_location_prefix = action_location_prefix;
    }

    /**
     * Does nothing unless an apply is pending. It marks the row applied and stores that by form id
     * even when the helper is null. Non-external results show a confirmation and, the first time
     * only, log analytics; external results open the given URL. It then clears the pending row and
     * redraws every row so the button reads "Applied".
     */
    public void onApplySuccess(boolean isExternal, String url) {
        if (appliedClickedPosition != -1) {
            AdmissionBuddyListBean bean = mList.get(appliedClickedPosition);
            bean.setApply_status(true);
            AppDBAdapter.getInstance(mActivity).updateAdmissionBuddyEntry(bean.getForm_id(), bean.isApply_status());
            if (admBuddyhelper != null) {
                if (!isExternal) {
                    String colgName = bean.getForm_name();
                    // A missing form name becomes "" so the dialog never gets null.
                    admBuddyhelper.showConfirmationDialog(TextUtils.isEmpty(colgName) ? "" : colgName);
                    if (!isfiredSuccessEvent) {
                        isfiredSuccessEvent = true;
                        // Uses the pending row before it is reset below, e.g. row 2 is logged as
                        // right_hand_block_3.
                        logFirebaseEvent("apply_success", bean.getForm_id(), bean.getForm_name(), inventory + (appliedClickedPosition + 1));
                        JSONObject data = new JSONObject();
                        // Defaults are "" and 0 when the user never stored these preferences.
                        String domainName = PreferenceUtils.getInstance(mActivity).getString("domain_name", "");
                        int educationLevel = PreferenceUtils.getInstance(mActivity).getInt("education_level", 0);


                        // If a put throws, the exception is printed and the Branch event is
                        // skipped; the rest of the success path still runs.
                        try {
                            data.put("Primary_Education_Interest", domainName);
                            data.put("Education_Level", MappingUtils.getLevelString(educationLevel));
                            BranchIoHelper.setCustomEvent(mActivity, "Leads_apply", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(mActivity, url, "'");
                }
            }
            // Must be cleared before the refresh so a later success call without a new click does
            // nothing.
            appliedClickedPosition = -1;// nullify it
            notifyDataSetChanged();

        }
    }

    /**
     * The bean is left unchanged, so the button stays "Apply Now" after the redraw.
     */
    public void onApplyFailure() {
        appliedClickedPosition = -1;// nullify it
        notifyDataSetChanged();
    }

    /**
     * Setting null rather than emptying means the next setData builds a new list and takes the
     * full-refresh branch.
     */
    public void clearList() {
        mList = null;
        notifyDataSetChanged();
    }

    /**
     * Reports one row when there is no data so the placeholder shows; otherwise every position
     * maps to a list entry.
     */
    @Override
    public int getItemCount() {
        if (mList == null || mList.isEmpty())
            return 1;
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mList == null || mList.isEmpty())
            return VIEW_TYPE_EMPTY;
        return super.getItemViewType(position);
    }

    /**
     * Any type other than VIEW_TYPE_EMPTY gets a card layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_EMPTY:
                holder = new EmptyViewHolder(LayoutInflater.from(
                        parent.getContext()).inflate(
                        R.layout.layout_admission_buddy_empty_view, parent, false));
                break;
            default:
                holder = new RecycleViewHolder(LayoutInflater.from(
                        parent.getContext()).inflate(
                        R.layout.layout_view_pager_admission_buddy, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == VIEW_TYPE_EMPTY) {
            setEmptyViewData((EmptyViewHolder) holder);
        } else {
            setListCardData((RecycleViewHolder) holder, position);
        }
    }

    private void setEmptyViewData(EmptyViewHolder holder) {
        // The message is hard-coded, not taken from resources.
        holder.textView_empty_msg.setText("Currently no college applications are available in this state.");
    }

    /**
     * Position is stored in both tags because holders are recycled and the click handler needs the
     * row of the view it receives.
     */
    private void setListCardData(final RecycleViewHolder holder, int position) {

        AdmissionBuddyListBean bean = mList.get(position);

        holder.textView_form_name.setText(bean.getForm_name());

        // INVISIBLE keeps the view's layout space, and clearing the tag stops a recycled card from
        // opening a sheet for the row it showed before.
        if (TextUtils.isEmpty(bean.getHighlights())) {
            holder.textView_highlight.setVisibility(View.INVISIBLE);
            holder.txtReadMore.setTag(null);
        } else {
            holder.textView_highlight.setVisibility(View.VISIBLE);
            // The tag lets the shared click listener find the bean for this row. It is only set
            // when highlights exist and is cleared otherwise.
            holder.txtReadMore.setTag(position);

            // The two-argument fromHtml exists only from API 24; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.textView_highlight.setText(Html.fromHtml(bean.getHighlights(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.textView_highlight.setText(Html.fromHtml(bean.getHighlights()));
            }

            // textEllipsizeWithMoreOption sets its own spanned text first, so the rich text
            // converter's output replaces the text just set above. The limit comes from the view's
            // configured max lines.
            textEllipsizeWithMoreOption(holder.textView_highlight
                    , holder.textView_highlight.getMaxLines()
                    , ""
                    , getSpannedString(bean.getHighlights())
                    , position);
        }

        // Loads asynchronously with the shared options and shows the tinted placeholder until the
        // logo arrives.
        imageLoader.displayImage(bean.getColg_logo(), holder.image_colg_logo, displayImageOptions);

        holder.layout_apply_btn.setTag(position);

        // The button is enabled only while the row has not been applied to.
        updateApplyButtonDesign(holder, !bean.isApply_status());

        // The cast relies on the card being a direct child of the RecyclerView; each card gets a
        // 10 dp bottom margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.container_View.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, Utils.dpToPx(10));
        holder.container_View.setLayoutParams(layoutParams);


    }

    /**
     * Lays the text out without attaching it, measuring against the screen width minus 100 dp with
     * unbounded height. When the line count reaches maxLine, it keeps the text up to the end of
     * line maxLine minus one, less room for the ellipsis, and appends the styled ellipsis.
     * Example: maxLine 3 with line index 2 ending at char 140 and an empty ellipsis keeps chars 0
     * to 139. A maxLine of 0 or less leaves the full text.
     */
    private void textEllipsizeWithMoreOption(TextView tv, int maxLine, String ellipsisTxt, Spanned expanded, int position) {
        tv.setText(expanded);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(mActivity.getResources().getDisplayMetrics().widthPixels - Utils.dpToPx(100), View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tv.measure(widthSpec, heightSpec);
        if (maxLine > 0 && tv.getLineCount() >= maxLine) {
            // getLayout is only non-null because measure has just run.
            int maxLineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
            SpannableStringBuilder ellipsizeText;
            // The end index can go negative when the ellipsis is longer than the cut, or past the
            // text length. The fallback clamps to the length and drops the ellipsis reserve.
            try {
                ellipsizeText = new SpannableStringBuilder(expanded.subSequence(0, maxLineEndIndex - ellipsisTxt.length()));
            } catch (Exception e) {
                e.printStackTrace();
                if (maxLineEndIndex > expanded.length())
                    maxLineEndIndex = expanded.length();
                ellipsizeText = new SpannableStringBuilder(expanded.subSequence(0, maxLineEndIndex));
            }
            // The ellipsis is drawn in the app typeface, blue, at 12 sp, matching the read-more
            // style.
            SpannableBuilder builder = SpannableBuilder.getBuilderForMultipleText();
            builder.addText(ellipsisTxt, TypefaceUtils.getTypefaceSpan_OpenSens(tv.getContext()), ContextCompat.getColor(tv.getContext(), R.color.color_blue_16), Utils.spToPx(tv.getContext(), 12.0F));
            ellipsizeText.append(builder.build());
            tv.setText(ellipsizeText);
        }
    }

    private Spanned getSpannedString(String desc) {
        // created only for its side effects on the rich text editor setup
        new RTApi(mActivity, new RTProxyImpl(mActivity));

        // HTML is wrapped as RTHtml, turned into an RTSpanned, then converted to the SPANNED
        // format, whose text is cast back to Spanned.
        ConverterHtmlToSpanned converter = new ConverterHtmlToSpanned();
        RTHtml rtHtml = new RTHtml(desc);
        RTSpanned rtSpanned = converter.convert(rtHtml);

        RTSpanned formattedSpanned = (RTSpanned) rtSpanned.convertTo(RTFormat.SPANNED);
        return (Spanned) formattedSpanned.getText();
    }

    /**
     * One listener serves every card. The view id picks the action and the tag holds the row, set
     * at bind time.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.layout_apply_btn:
                if (v.getTag() != null) {
                    // Only the Internal path stores the row, before the apply call, so that
                    // onApplySuccess/onApplyFailure later act on this row.
                    int clickedPosition = (int) v.getTag();
                    AdmissionBuddyListBean bean = mList.get(clickedPosition);
                    // The event name switches to apply_click_external only when an external URL is
                    // opened. An unknown microsite type or a bad URL still logs apply_click with
                    // nothing launched.
                    String clickEvent = "apply_click";
                    Utils.printLog("ACTION_LOCATION", " action location : " + action_location_prefix + clickedPosition);

                    // Matching ignores case; a null type matches neither branch.
                    if (bean.getMicrosite_type() != null && bean.getMicrosite_type().equalsIgnoreCase("Internal")) {
                        appliedClickedPosition = clickedPosition;
                        new CleverTapHelper(mActivity).setCustomProperty("college", bean.getForm_name()).pushEvent("apply_now");
                        if (admBuddyhelper != null)
                            admBuddyhelper.apply(bean.getForm_id(), action_location_prefix + appliedClickedPosition, "", "", bean.getForm_name(), inventory + (appliedClickedPosition + 1));
                    } else if (bean.getMicrosite_type() != null && bean.getMicrosite_type().equalsIgnoreCase("External")) {
                        // Requires the URL to begin with "http", which also accepts https.
                        if (StringUtils.isTextValid(bean.getMicrosite_url()) && bean.getMicrosite_url().startsWith("http")) {
                            AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(mActivity, bean.getMicrosite_url(), null);
                            clickEvent = "apply_click_external";
                        }
                    }
                    Utils.printLog("ADMI_LIST", " clickedInventory  " + inventory + (clickedPosition + 1));
                    logFirebaseEvent(clickEvent, bean.getForm_id(), bean.getForm_name(), inventory + (clickedPosition + 1));
                }
                break;

            case R.id.txt_read_more:
                Object obj = v.getTag();
                // A null tag means the row had no highlights, so no sheet opens.
                if (obj != null && !bottomSheetClicked) {
                    bottomSheetClicked = true;
                    AdmissionBuddyListBean bean = mList.get((int) obj);
                    // The adapter registers as the sheet's state listener, so hiding the sheet
                    // releases the guard. It is also the update listener, so an apply inside the
                    // sheet reaches updateAppliedPositionData.
                    AdmissionBuddyBottomSheetFragment sheetFragment = AdmissionBuddyBottomSheetFragment.newInstance(firebase_screen_id, (int) obj, action_location_prefix, bean);
                    sheetFragment.setListener(this);
                    sheetFragment.setBuddyHelper(admBuddyhelper);
                    sheetFragment.setUpdateAdapterListener(this);
                    sheetFragment.show(mActivity.getSupportFragmentManager(), "adm_buddy_sheet");
                }
                break;
        }
    }

    private void logFirebaseEvent(String clickEvent, int form_id, String form_name, String inventory) {
        Bundle params = new Bundle();
        // Campaign joins id and name, e.g. form 42 named ABC gives "42_ABC".
        params.putString("campaign", form_id + "_" + form_name);
        params.putString("screen_name", firebase_screen_id);
        params.putString("inventory", inventory);
        FireBase.logEvent(mActivity, clickEvent, params);
    }

    @Override
    public void onStateChanged(int state) {
        // Only the hidden state re-enables read-more; dragging or collapsing leaves the guard set.
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            Utils.printLog("ADMISSIONBUDDY", " stateChanged callback state hidden");
            bottomSheetClicked = false;
        }
    }

    /**
     * Passing false disables both views, shows the tick and changes the label to "Applied";
     * passing true reverses all three.
     */
    private void updateApplyButtonDesign(RecycleViewHolder holder, boolean enable) {
        holder.layout_apply_btn.setEnabled(enable);
        holder.textView_btn_apply.setEnabled(enable);
        if (enable) {
            holder.drawable_tick.setVisibility(View.GONE);
            holder.textView_btn_apply.setText("Apply Now");
        } else {
            holder.drawable_tick.setVisibility(View.VISIBLE);
            holder.textView_btn_apply.setText("Applied");
        }
    }

    @Override
    public void updateAppliedPositionData(int appliedPosition, boolean isExternal, String url) {
        this.appliedClickedPosition = appliedPosition;
        onApplySuccess(isExternal, url);
    }

    /**
     * Fonts and the adapter's click listener are set once per created holder, not on each bind.
     */
    class RecycleViewHolder extends RecyclerView.ViewHolder {
        public CardView container_View;
        public ImageView image_colg_logo;
        public TextView textView_form_name;
        public TextView textView_highlight;
        public TextView txtReadMore;
        public LinearLayout layout_apply_btn;
        public ImageView drawable_tick;
        public TextView textView_btn_apply;

        public RecycleViewHolder(View itemView) {
            super(itemView);
            container_View = (CardView) itemView.findViewById(R.id.container_view);
            image_colg_logo = (ImageView) itemView.findViewById(R.id.image_view);
            textView_form_name = (TextView) itemView.findViewById(R.id.textview_form_name);
            textView_highlight = (TextView) itemView.findViewById(R.id.textview_highlights);
            layout_apply_btn = (LinearLayout) itemView.findViewById(R.id.layout_apply_btn);
            drawable_tick = (ImageView) itemView.findViewById(R.id.drawable_tick);
            textView_btn_apply = (TextView) itemView.findViewById(R.id.textview_btn_apply);
            txtReadMore = (TextView) itemView.findViewById(R.id.txt_read_more);

            textView_form_name.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            textView_highlight.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            textView_btn_apply.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            txtReadMore.setTypeface(TypefaceUtils.getOpenSens(mActivity));

            layout_apply_btn.setOnClickListener(AdmissionBuddyListAdapter.this);
            txtReadMore.setOnClickListener(AdmissionBuddyListAdapter.this);
        }
    }

    /**
     * Holds the placeholder message view, styled in the semibold font when the holder is created.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_empty_msg;

        public EmptyViewHolder(View view) {
            super(view);
            textView_empty_msg = (TextView) view.findViewById(R.id.textview_empty_msg);
            textView_empty_msg.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
        }
    }

}
