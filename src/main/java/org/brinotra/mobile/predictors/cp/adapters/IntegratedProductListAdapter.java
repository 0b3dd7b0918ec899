/*
 * Shows purchasable products as single-choice rows, each with a radio, a name and a price line.
 * updateDataSet loads products and marks the first as selected; a tap on a row or its radio moves
 * the selection and then tells the listener. The selection is held twice, in each product's
 * selected flag and in selectedListItemPos, and both change together in onClick. onBindViewHolder
 * draws the selected row with a blue background and white text, the others with grey text, and
 * builds the price line from styled spans.
 */
package org.brinotra.mobile.predictors.cp.adapters;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.predictors.cp.model.CollegePredictorHomeBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;

public class IntegratedProductListAdapter extends RecyclerView.Adapter<IntegratedProductListAdapter.ViewHolder>
        implements View.OnClickListener{

    private static final String LOG_TAG = "IntegratedProductListAdapter";
    private final List<CollegePredictorHomeBean.Product> options = new ArrayList<>();
    /**
     * Index of the selected row; onClick uses it to clear the old product's flag, so it has to
     * point at the one product whose flag is true.
     */
    private int selectedListItemPos;
    private IntegratedProductListClickListener mListener;
    private BaseActivity activity;

    public interface IntegratedProductListClickListener {
        void onClick(CollegePredictorHomeBean.Product clickedItem);
    }

    public IntegratedProductListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void addOnItemClickListener(IntegratedProductListClickListener listener) {
        this.mListener = listener;
    }

    /**
     * A null list leaves the current rows; otherwise the first product is flagged selected.
     * selectedListItemPos is reset here to zero, which matches the first row.
     */
    public void updateDataSet(List<CollegePredictorHomeBean.Product> items) {
        if (items != null) {
            options.clear();
            options.addAll(items);
            selectedListItemPos = 0;
            if (!options.isEmpty())
                options.get(0).setSelected(true);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Leaves selectedListItemPos as it was; updateDataSet sets it back to zero when rows are
        // loaded again.
        options.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.integrated_product_item, parent, false);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CollegePredictorHomeBean.Product product = options.get(position);
        holder.txtProductName.setText(product.getProduct_name());
        holder.radioSelectProduct.setChecked(product.isSelected());
        // Background and name colour follow the product's selected flag, so a row repaints
        // correctly after notifyDataSetChanged.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, product.isSelected() ? R.color.learn_blue_1 :
                R.color.default_integrated_list_color));
        holder.txtProductName.setTextColor(ContextCompat.getColor(activity, product.isSelected() ? R.color.white_color: R.color.color_grey_19));
        // The pattern groups digits in threes with commas, e.g. 1250000 becomes 1,250,000.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        // Offer price first, then the struck-through original price
        SpannableStringBuilder strPrice = new SpannableStringBuilder();
        // Both amounts start with the Rs string resource; the trailing space on the offer price
        // separates it from the original price.
        String priceString = activity.getString(R.string.Rs) + formatter.format(product.getPrice());
        String offeredPrice = activity.getString(R.string.Rs) +  formatter.format(product.getOfferPrice()) +" ";
        strPrice.append(offeredPrice);
        strPrice.append(priceString);
        // Span ranges are found by searching the built text; the offer text comes first, so pos2
        // is normally 0 and pos1 equals the offer text's length, e.g. a 6-character offer text
        // puts pos1 at 6.
        int pos1 = strPrice.toString().indexOf(priceString);
        int pos2 = strPrice.toString().indexOf(offeredPrice);

        strPrice.setSpan(new AbsoluteSizeSpan((int) activity.getResources().getDimension(R.dimen.cp_offered_price)),
                pos2, pos2 + offeredPrice.length(), 0);

        strPrice.setSpan(new StrikethroughSpan(), pos1, pos1 + priceString.length(), 0);

        // On the selected row one white span covers the whole price line; otherwise the offer
        // price is green and the original price black.
        if (product.isSelected()) {
            strPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.white_color)),
                    0, strPrice.toString().length(), 0);
        } else {
            strPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_green)),
                    pos2, pos2 + offeredPrice.length(), 0);

            strPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.black)),
                    pos1, pos1 + priceString.length(), 0);
        }

        // The original price gets its own absolute size from a separate dimension, apart from the
        // size given to the offer price above.
        strPrice.setSpan(new AbsoluteSizeSpan((int) activity.getResources().getDimension(R.dimen.cp_offered_actual_price)),
                pos1, pos1 + priceString.length(), 0);

        holder.txtPrice.setText(strPrice);

        // Position tags let onClick tell which row was tapped, whether the tap hit the row view or
        // its radio.
        holder.itemView.setTag(position);
        holder.radioSelectProduct.setTag(position);
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView txtProductName;
        RadioButton radioSelectProduct;
        TextView txtPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtProductName = (TextView) itemView.findViewById(R.id.txtProductName);
            radioSelectProduct = (RadioButton) itemView.findViewById(R.id.radio_list_item_select);
            txtPrice = (TextView) itemView.findViewById(R.id.txtPrice);
            txtProductName.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            radioSelectProduct.setTypeface(TypefaceUtils.getOpenSens(activity));
            radioSelectProduct.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.drawable_radio_green));
            itemView.setOnClickListener(IntegratedProductListAdapter.this);
            radioSelectProduct.setOnClickListener(IntegratedProductListAdapter.this);
        }
    }


    @Override
    public void onClick(View view) {
        // Views without a position tag are ignored.
        if (view.getTag() == null) {
            return;
        }
        int pos = (int) view.getTag();
        // Tapping the row that is already selected does nothing and the listener is not called.
        if (pos == selectedListItemPos)
            return;

        if ((options == null) || options.isEmpty())
            return;

        CollegePredictorHomeBean.Product selectedItem = options.get(pos);
        if (selectedItem == null)
            return;

        // The old product's flag is cleared before the new one is set, so just one product stays
        // flagged.
        if(selectedListItemPos!=-1){
            options.get(selectedListItemPos).setSelected(false);
        }
        selectedItem.setSelected(true);
        selectedListItemPos = pos;
        // A full redraw repaints both the old and the new row with their new colours and radio
        // state.
        notifyDataSetChanged();
        mListener.onClick(selectedItem);
    }

}
