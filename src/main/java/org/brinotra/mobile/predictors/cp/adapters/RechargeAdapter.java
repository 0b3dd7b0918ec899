/*
 * Shows recharge products as tappable rows, each offering one more usage at that product's price.
 * Tapping a row stores its product as lastItem and redraws all rows, so the tapped row shows a
 * checked radio and the selected border while the others show the unchecked look. getLastItem
 * returns the current choice, which stays null until a row is tapped.
 */
package org.brinotra.mobile.predictors.cp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.predictors.cp.model.CollegePredictorHomeBean;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> {

    private List<CollegePredictorHomeBean.Product> cpRechargeModels;
    /**
     * Compared by reference in onBindViewHolder, so the selection follows the product object
     * rather than a row position.
     */
    private CollegePredictorHomeBean.Product lastItem;
    private Context context;

    @NonNull
    @Override
    public RechargeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the parent's context, while the drawables in onBindViewHolder
        // come from the context passed to the constructor.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__recharge_row, parent, false);
        return new ViewHolder(rowView);
    }


    public RechargeAdapter(List<CollegePredictorHomeBean.Product> cpRechargeModels, Context context) {
        this.cpRechargeModels = cpRechargeModels;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollegePredictorHomeBean.Product rechargeModel = cpRechargeModels.get(position);

        if (rechargeModel == lastItem) {
            holder.ivRadio.setImageDrawable(context.getDrawable(R.drawable.ic_recharge_radio));
            holder.llTop.setBackground(context.getDrawable(R.drawable.shape_rectangle_recharge_cp_selected));

        } else {
            holder.ivRadio.setImageDrawable(context.getDrawable(R.drawable.ic_recharge_radio_unchecked));
            holder.llTop.setBackground(context.getDrawable(R.drawable.shape_rectangle_recharge_cp));

        }
        // The price is appended after the rupee sign exactly as the product returns it, without
        // number formatting.
        holder.tvOffer.setText("1 more usage @ ₹" + rechargeModel.getPrice());

    }

    @Override
    public int getItemCount() {
        return cpRechargeModels.size();
    }

    public CollegePredictorHomeBean.Product getLastItem() {
        return lastItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llTop;
        private TextView tvOffer;
        private ImageView ivRadio;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llTop = itemView.findViewById(R.id.ll_top);
            tvOffer = itemView.findViewById(R.id.tv_offer);
            ivRadio = itemView.findViewById(R.id.iv_radio);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's current place in the list, so the stored
                    // product matches the row that was tapped.
                    lastItem = cpRechargeModels.get(getAdapterPosition());
                    notifyDataSetChanged();
                }
            });

        }
    }
}
