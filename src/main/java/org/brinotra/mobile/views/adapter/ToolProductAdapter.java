/*
 * Lays out a scrolling list with a banner pager header at position 0, one row per ToolExam after
 * it, and an optional yes/no footer after the last row. Rows are ProductBean or ToolExamDataBean
 * objects; a row is highlighted when its ids match selectedProductId or selectedExamId, and the
 * adapter position of the last highlighted row bound is kept in selectedPos so that a later tap
 * can rebind that row unhighlighted before the tap is reported. New data is swapped in on the main
 * looper through updateDataSet, while the heading, selection ids and footer settings are plain
 * fields read at the next bind. Item taps go to iListener with the list index and footer answers
 * go to fListener.
 */
package org.brinotra.mobile.views.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.interfaces.ToolExam;
import org.brinotra.mobile.models.ProductBean;
import org.brinotra.mobile.models.ToolExamDataBean;
import org.brinotra.mobile.util.Pair;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.ToolHomeBaseFragment;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class ToolProductAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ToolHomeBaseFragment.Banner> banners;
    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_FOOTER = 2;
    /**
     * selectedPos is an adapter position (list index plus one): -1 until a selected row is bound,
     * and 0 after a click has cleared it.
     */
    private int selectedPos, selectedExamId, selectedProductId;
    private List<ToolExam> products = new ArrayList<>();
    private boolean isFooterAdded;
    private String examName;
    private OnFlowItemClickedListener iListener;
    private OnFooterClickedListener fListener;
    private String txtHeading;
    /**
     * Scratch value written by bindItem for the row currently being bound.
     */
    private boolean isSelected;

    /**
     * The banner list is shared with every ToolBannerHolder this adapter creates.
     */
    public ToolProductAdapter(List<ToolHomeBaseFragment.Banner> banners) {
        this.banners = banners;
        selectedPos = -1;
    }

    /**
     * These chainable setters only store values; the values show at the next bind, so rows already
     * on screen need a notify to change.
     */
    public ToolProductAdapter setSelectedExam(int selectedExamId) {
        this.selectedExamId = selectedExamId;
        return this;
    }

    public ToolProductAdapter setSelectedProduct(int selectedProductId) {
        this.selectedProductId = selectedProductId;
        return this;
    }

    public ToolProductAdapter setHeadingText(String txtHeading) {
        this.txtHeading = txtHeading;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_flow_item, parent, false), parent.getContext());
        } else if (viewType == VIEW_TYPE_HEADER) {
            return new ToolBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tool_banner_header, parent, false), parent.getContext());
        } else if (viewType == VIEW_TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_path_finder_footer, parent, false), parent.getContext());
        }
        // getItemViewType only ever returns 0, 1 or 2, so this adapter's own types never reach
        // this line.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item positions are shifted by one for the header: adapter position 3 binds
        // products.get(2).
        if (holder.getItemViewType() == VIEW_TYPE_ITEM)
            bindItem((ProductHolder) holder, position - 1);
        else if (holder.getItemViewType() == VIEW_TYPE_HEADER)
            bindHeader((ToolBannerHolder) holder);
        else if (holder.getItemViewType() == VIEW_TYPE_FOOTER)
            bindFooter((FooterViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        // With no products nothing is shown at all, not even the header or the footer.
        if (products.isEmpty()) {
            return 0;
        } else if (isFooterAdded) {
            return products.size() + 2;
        } else {
            return products.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if (isFooterAdded && (position == (products.size() + 1))) {
            return VIEW_TYPE_FOOTER;
        } else
            return VIEW_TYPE_ITEM;
    }

    private void bindHeader(ToolBannerHolder holder) {
        holder.txtHeading.setText(txtHeading);
        // Posts a refresh of this holder's banner pager adapter 2 ms later on the binding thread's
        // looper, so it runs after the current bind pass finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.mAdapter.notifyDataSetChanged();
            }
        }, 2);
    }

    private void bindItem(final ProductHolder holder, final int position) {
        ToolExam item = products.get(position);
        if (item instanceof ProductBean) {
            ProductBean productBean = (ProductBean) item;

            // A product counts as selected when its nid equals selectedProductId, or when the
            // first entry of its product list, whose first value is parsed as an integer, equals
            // selectedExamId; that list must be non-empty and that value numeric text.
            isSelected = (productBean.getProductNid() == selectedProductId) ||
                    (Integer.parseInt((String) ((Pair) productBean.getProductList().get(0)).first) == selectedExamId);

            holder.textView.setText(productBean.getProductName());
        } else if (item instanceof ToolExamDataBean) {
            ToolExamDataBean examDataBean = (ToolExamDataBean) item;

            // Exam rows match on exam id alone.
            isSelected = (examDataBean.getExamId() == selectedExamId);

            holder.textView.setText(examDataBean.getExamName());
        }

        // Turns the list index back into an adapter position, so onClick can notify exactly that
        // row.
        if (isSelected)
            selectedPos = position + 1;

        // The highlight is shown through the TextView's selected state, set on every bind so a
        // recycled row never keeps an old highlight.
        holder.textView.setSelected(isSelected);
    }

    private void bindFooter(final FooterViewHolder holder) {
        // examName is whatever setPathFinderFooter last stored.
        holder.txtYesMsg.setText("I would like to know what all colleges I can get with my academic and " + examName + " score details");
    }

    /**
     * A null list is ignored and the old data stays. The notify is posted to the main looper so
     * this can be called from any thread; the list is swapped in that posted task, just before the notify.
     */
    public void updateDataSet(List<ToolExam> products) {
        if (products != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToolProductAdapter.this.products = products;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Only changes the fields; the footer appears or disappears at the next data-set notify, for
     * example one from updateDataSet.
     */
    public void setPathFinderFooter(boolean isAdd, String examName) {
        isFooterAdded = isAdd;
        this.examName = examName;
    }

    public void addItemClickedListener(OnFlowItemClickedListener listener) {
        this.iListener = listener;
    }

    public void addFooterClickedListener(OnFooterClickedListener listener) {
        this.fListener = listener;
    }

    private class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView textView;

        private ProductHolder(View itemView, Context context) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text1);
            textView.setTypeface(TypefaceUtils.getRobotoRegular(context));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (iListener != null) {
                //uncheck previous item.
                if (selectedPos > 0) {
                    selectedProductId = selectedExamId = 0;
                    notifyItemChanged(selectedPos);
                    selectedPos = 0;
                }

                // -1 is RecyclerView.NO_POSITION, returned while the row has no current adapter
                // position; such a tap is dropped, though the old highlight has already been
                // cleared.
                if (getAdapterPosition() == -1) return;
                iListener.onItemClicked(v, getAdapterPosition() - 1 /*-1 for header*/);
            }
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView txtYes, txtNo, txtYesMsg, txtNoMsg;

        private FooterViewHolder(View view, Context context) {
            super(view);

            txtYes = (TextView) view.findViewById(R.id.yesTxt);
            txtNo = (TextView) view.findViewById(R.id.noTxt);
            txtYesMsg = (TextView) view.findViewById(R.id.yesMsgTxt);
            txtNoMsg = (TextView) view.findViewById(R.id.noMsgTxt);

            txtYes.setTypeface(TypefaceUtils.getRobotoRegular(context));
            txtNo.setTypeface(TypefaceUtils.getRobotoRegular(context));

            txtYesMsg.setTypeface(TypefaceUtils.getRobotoLight(context));
            txtNoMsg.setTypeface(TypefaceUtils.getRobotoLight(context));

            View viewYes = view.findViewById(R.id.layoutYes);
            View viewNo = view.findViewById(R.id.layoutNo);
            viewYes.setOnClickListener(this);
            viewNo.setOnClickListener(this);

            // The yes and no areas both get a white fill, a 1dp stroke and 2dp corners built over
            // their layout GradientDrawable backgrounds; the context must be an Activity for the
            // createShape cast.
            ShapeDrawable drawable = new ShapeDrawable()
                    .setGradientDrawable((GradientDrawable) viewYes.getBackground())
                    .strokeColor(ContextCompat.getColor(context, R.color.black_color30))
                    .shapeColor(ContextCompat.getColor(context, R.color.white_color))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(2));

            viewYes.setBackground(drawable.createShape((Activity) context));

            viewNo.setBackground(new ShapeDrawable()
                    .setGradientDrawable((GradientDrawable) viewNo.getBackground())
                    .strokeColor(ContextCompat.getColor(context, R.color.black_color30))
                    .shapeColor(ContextCompat.getColor(context, R.color.white_color))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(2))
                    .createShape((Activity) context));
        }

        @Override
        public void onClick(View v) {
            // Without a footer listener a tap changes nothing, not even the selected state.
            if (fListener == null) return;
            int id = v.getId();
            if (id == R.id.layoutYes) {
                fListener.onItemClicked(v, getAdapterPosition(), "yes");
                // The chosen answer lives only in the selected state of these two views;
                // bindFooter never resets it.
                txtNo.setSelected(false);
                txtYes.setSelected(true);
            } else if (id == R.id.layoutNo) {
                fListener.onItemClicked(v, getAdapterPosition(), "no");
                txtNo.setSelected(true);
                txtYes.setSelected(false);
            }
        }
    }

    private class ToolBannerHolder extends RecyclerView.ViewHolder implements ViewPager.OnPageChangeListener {

        final ViewPager mViewPager;
        final ImageView indicator1, indicator2;
        final TextView txtHeading;
        final ToolBannerPagerAdapter mAdapter;

        private ToolBannerHolder(View itemView, Context context) {
            super(itemView);
            mViewPager = (ViewPager) itemView.findViewById(R.id.BANNER_PAGER);
            indicator1 = (ImageView) itemView.findViewById(R.id.BANNER_INDICATOR_1);
            indicator2 = (ImageView) itemView.findViewById(R.id.BANNER_INDICATOR_2);
            txtHeading = (TextView) itemView.findViewById(R.id.fullVersionTxt);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // The pager spans the full screen width; its height is 32% of screen height below
            // density 2.0 and 25% otherwise, so a 1920-pixel-tall screen at density 3.0 gives 480
            // pixels.
            param.width = context.getResources().getDisplayMetrics().widthPixels;
            if (context.getResources().getDisplayMetrics().density < 2.0f) {
                param.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.32);
            } else {
                param.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.25);
            }
            mViewPager.setLayoutParams(param);

            // Each header holder builds its own pager adapter over the shared banner list, then
            // starts the indicators on page 0.
            mAdapter = new ToolBannerPagerAdapter(context, banners);
            mViewPager.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            mViewPager.addOnPageChangeListener(this);
            UIHelper.setIndicator(0, indicator1, indicator2);

            txtHeading.setTypeface(TypefaceUtils.getRobotoMedium(context));
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int page) {
            // UIHelper.setIndicator gets the newly selected page along with the two indicator
            // views.
            UIHelper.setIndicator(page, indicator1, indicator2);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    public interface OnFlowItemClickedListener {
        /**
         * pos is the product index, already adjusted for the header.
         */
        void onItemClicked(View view, int pos);
    }

    public interface OnFooterClickedListener {
        /**
         * ans is "yes" or "no"; pos is the footer's adapter position.
         */
        void onItemClicked(View view, int pos, String ans);
    }
}
