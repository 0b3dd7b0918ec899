/*
 * Feeds a ViewPager with up to five admission cards, each showing a college logo, a form name,
 * HTML highlights trimmed to the view's line limit, and an apply button whose look follows the
 * apply status. updateDataSet swaps the list and forces every page to be rebuilt. instantiateItem
 * inflates, binds and measures each page, and once the last page is built it sizes the pager
 * container to the tallest page plus an icon dimension. Read-more and apply clicks go through
 * OnClickListenerImpl to the one OnClickedListener the host sets, if any.
 */
package org.brinotra.mobile.widgets.admission_buddy;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;
import com.onegravity.rteditor.api.format.RTHtml;
import com.onegravity.rteditor.api.format.RTSpanned;
import com.onegravity.rteditor.converter.ConverterHtmlToSpanned;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.AdmissionBuddyListBean;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class AdmissionBuddyPagerAdapter extends PagerAdapter {
    /**
     * Tags that tell OnClickListenerImpl which listener callback to fire.
     */
    private static final int ITEM_CLICKED = 0;
    private static final int APPLY_CLICKED = 1;
    private final BaseActivity activity;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions dOptions;
    private LayoutInflater inflater;
    private List<AdmissionBuddyListBean> items;
    /**
     * Tallest page measured so far. It only grows, so after a data update the container keeps at
     * least the height reached earlier.
     */
    private int height;
    private OnClickedListener listener;

    public AdmissionBuddyPagerAdapter(BaseActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        imageLoader = ImageLoader.getInstance();
        // mutate gives this drawable its own state, so the grey fill does not change other
        // drawables loaded from the same shape resource.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_rectangle);
        drawable.mutate();
        drawable.setColor(ContextCompat.getColor(activity, R.color.black_color15));
        drawable.setUseLevel(false);
        // One grey placeholder covers loading, empty URI and failure. RGB_565 stores two bytes per
        // pixel instead of four, and IN_SAMPLE_INT downsamples by an integer factor.
        dOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(drawable)
                .showImageForEmptyUri(drawable)
                .showImageOnFail(drawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone after notifyDataSetChanged, so
        // updateDataSet rebuilds all pages.
        return PagerAdapter.POSITION_NONE;
    }
    @Override
    public int getCount() {
        // Caps the pager at five pages: eight items give 5, three give 3, and a null list gives 0.
        return items != null ? Math.min(5, items.size()) : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = inflater.inflate(R.layout.layout_view_pager_admission_buddy, null);
        Utils.printLog("ADMISSIOn_BUDDY", " size of list "+items.size());
        setData(layout, items.get(position), position);
        container.addView(layout);
        // Measures with width at most the screen width minus 32dp and unbounded height, so the
        // result is the card's natural height at that width.
        layout.measure(View.MeasureSpec.makeMeasureSpec(container.getContext().getResources().getDisplayMetrics().widthPixels - Utils.dpToPx(32), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int h = layout.getMeasuredHeight();
        if (height < h) {
            Utils.printLog("ADMISSION_BUDDY_CARD", " Height  : " + h);
            height = h;
        }
        // The container is resized only once the last page is built, to the tallest page plus the
        // icon width. For example, pages of 400 and 460 px with a 48 px icon give 508 px.
        if (position == getCount() - 1)
            setHeight(container, height + activity.getResources().getDimensionPixelSize(R.dimen.widget_admission_buddy_icon_width));
        return layout;
    }

    private void setHeight(ViewGroup container, int h) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = h;
        Utils.printLog("ADMISSION_BUDDY", "CONTAINER height : " + h);
        container.setLayoutParams(params);
        container.invalidate();

    }

    private void setData(View parent, AdmissionBuddyListBean model, int position) {
        ImageView imageView = (ImageView) parent.findViewById(R.id.image_view);
        TextView title = (TextView) parent.findViewById(R.id.textview_form_name);
        TextView applyBtn = (TextView) parent.findViewById(R.id.textview_btn_apply);
        TextView highlights = (TextView) parent.findViewById(R.id.textview_highlights);
        ImageView tick = (ImageView) parent.findViewById(R.id.drawable_tick);
        View applyLayout = parent.findViewById(R.id.layout_apply_btn);
        TextView txtReadMore = (TextView) parent.findViewById(R.id.txt_read_more);
        // Read-more reports only its position. Apply also carries the page root, so the host can
        // reach the card's other views.
        txtReadMore.setOnClickListener(new OnClickListenerImpl(ITEM_CLICKED, position));
        txtReadMore.setTypeface(TypefaceUtils.getOpenSens(activity));
        applyLayout.setOnClickListener(new OnClickListenerImpl(APPLY_CLICKED, parent, position));
        title.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        applyBtn.setTypeface(TypefaceUtils.getOpenSens(activity));
        highlights.setTypeface(TypefaceUtils.getOpenSens(activity));
        imageLoader.displayImage(model.getColg_logo(), imageView, dOptions);
        title.setText(model.getForm_name());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            highlights.setText(Html.fromHtml(model.getHighlights(), Html.FROM_HTML_MODE_COMPACT));
        else
            highlights.setText(Html.fromHtml(model.getHighlights()));
        // Replaces the Html.fromHtml text with the rich-text converter's output, cut to the view's
        // maxLines with an empty suffix.
        textEllipsizeWithMoreOption(highlights, highlights.getMaxLines(), "", getSpannedString(model.getHighlights()), position);
        // The apply button shows only when a microsite type is present; otherwise the whole apply
        // layout is hidden.
        if (StringUtils.isTextValid(model.getMicrosite_type()))
            updateApplyButton(model.isApply_status(), applyBtn, tick, applyLayout);
        else {
            applyLayout.setVisibility(View.GONE);
        }
    }

    private void textEllipsizeWithMoreOption(TextView senderView, int maxLine, String more, Spanned text, int position) {
        senderView.setText(text);
        // Measuring against the screen width minus 100dp builds the text layout, so line counts
        // and line ends can be read before the view is laid out.
        senderView.measure(View.MeasureSpec.makeMeasureSpec(activity.getResources().getDisplayMetrics().widthPixels - Utils.dpToPx(100), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A non-positive maxLine skips trimming. Otherwise text reaching the limit is cut at the
        // end of line maxLine minus the suffix length. For example, maxLine 3, with the third line
        // ending at index 120 and an 8-character suffix, keeps the first 112 characters and then
        // appends the suffix.
        if (maxLine > 0 && senderView.getLineCount() >= maxLine) {
            int lineEndIndex = senderView.getLayout().getLineEnd(maxLine - 1);
            Spanned span = null;
            try {
                span = (Spanned) new SpannableStringBuilder(text.subSequence(0, lineEndIndex - (more.length())));
            } catch (Exception e) {
                e.printStackTrace();
                if (lineEndIndex > text.length())
                    lineEndIndex = text.length();
                span = (Spanned) new SpannableStringBuilder(text.subSequence(0, lineEndIndex));
            }
            SpannableBuilder builder = SpannableBuilder.getBuilderForMultipleText();
            // The suffix is set in the regular font, blue, at 12sp.
            builder.addText(more, TypefaceUtils.getTypefaceSpan_OpenSens(senderView.getContext()), ContextCompat.getColor(senderView.getContext(), R.color.color_blue_16), Utils.spToPx(senderView.getContext(), 12.0F));
            span = (Spanned) new SpannableStringBuilder(span).append(builder.build());
            senderView.setText(span);
        }
    }

    private Spanned getSpannedString(String s) {
        new RTApi(activity, new RTProxyImpl(activity));
        // Converts the HTML through the rich-text editor's converter into an RTSpanned and returns
        // its Spanned text.
        RTSpanned rtSpanned = (RTSpanned) new ConverterHtmlToSpanned().convert(new RTHtml(s)).convertTo(RTFormat.SPANNED);
        return (Spanned) rtSpanned.getText();
    }

    private void updateApplyButton(boolean status, TextView textView, ImageView image, View layout) {
        textView.setVisibility(View.VISIBLE);
        Utils.printLog("ADMISSION_BUDDY_CARD", " updating apply button ");
        // An applied card shows grey "Applied" with the tick and a disabled layout, so it takes no
        // further apply clicks. Otherwise it shows white "Apply Now" with no tick.
        textView.setText(status ? "Applied" : "Apply Now");
        textView.setTextColor(ContextCompat.getColor(activity, status ? R.color.color_grey : R.color.white_color));
        image.setVisibility(status ? View.VISIBLE : View.GONE);
        layout.setEnabled(!status);
    }


    /**
     * The list is kept by reference, not copied, and all pages are rebuilt.
     */
    public void updateDataSet(List<AdmissionBuddyListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnClickedListener(OnClickedListener listener) {
        this.listener = listener;
    }

    private class OnClickListenerImpl implements View.OnClickListener {
        private int viewType;
        private View parentView;
        private int position;

        public OnClickListenerImpl(int viewType, int position) {
            this.viewType = viewType;
            this.position = position;
        }

        public OnClickListenerImpl(int viewType, View parentView, int position) {
            this.viewType = viewType;
            this.parentView = parentView;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The listener is read at click time, so it may be set after pages are built; with
            // none set, clicks are ignored.
            if (listener != null) {
                if (viewType == ITEM_CLICKED)
                    listener.onItemClicked(view, position);
                else if (viewType == APPLY_CLICKED)
                    listener.onApplyClicked(parentView, view, position);
            }
        }
    }

    /**
     * onItemClicked receives the read-more view. onApplyClicked receives the page root and the
     * apply layout.
     */
    public interface OnClickedListener {
        void onItemClicked(View view, int position);

        void onApplyClicked(View layout, View btn, int position);
    }
}
