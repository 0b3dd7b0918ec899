/*
 * Fills a RecyclerView with purchasable product groups, one row per list entry, showing the group
 * name and up to three price texts. onBindViewHolder derives the saving from strike_amount and
 * amount, and hides each price text that has nothing to show. It then wires the buy button to open
 * the entry's landing page in LearnWebViewActivity. Row views are looked up once in
 * AllProdcutsHolder and reused on each bind.
 */
package org.brinotra.mobile.prepare.dashboard.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.LearnWebViewActivity;
import org.brinotra.mobile.prepare.Utils.Preferences;
import org.brinotra.mobile.prepare.Utils.Utility;
import org.brinotra.mobile.prepare.dashboard.model.DashboardAllProducts;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class DashboardAllProductsListAdapter extends RecyclerView.Adapter<DashboardAllProductsListAdapter.AllProdcutsHolder> {
    private String TAG = DashboardAllProductsListAdapter.class.getSimpleName();
    private static String FIREBASE_SCREEN_NAME = "learn_dashboard";
    private BaseActivity context;
    private List<DashboardAllProducts> arrayList;

    public DashboardAllProductsListAdapter(BaseActivity mContext, List<DashboardAllProducts> arrayList) {
        this.context = mContext;
        this.arrayList = arrayList;
        // Ids are the row positions returned by getItemId, so an item's id follows its place in
        // the list, not its data.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public AllProdcutsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_dashboard_product_list, parent, false);
        return new AllProdcutsHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AllProdcutsHolder holder, int pos) {
        final DashboardAllProducts dashboardAllProduct = arrayList.get(pos);

        int strike_amount = dashboardAllProduct.getStrike_amount();
        int amount = dashboardAllProduct.getAmount();
        // Saving stays 0 when there is no strike price. For example, strike 1200 and amount 999
        // give 201, shown as "Save ₹201", while strike 900 and amount 999 give -99 and the text is
        // hidden.
        int amountSaved = 0;

        if(strike_amount != 0){
            amountSaved = strike_amount - amount;
        }

        holder.tv_sellableProductGroupName.setText(dashboardAllProduct.getSellableProductGroupName());

        if(amountSaved > 0){
            holder.tv_save_amount.setText("Save \u20B9" + amountSaved);
            holder.tv_save_amount.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            holder.tv_save_amount.setVisibility(View.INVISIBLE);
        }

        if(strike_amount > 0){
            holder.tv_strike_amount.setText("\u20B9" + dashboardAllProduct.getStrike_amount());
            holder.tv_strike_amount.setVisibility(View.VISIBLE);
            // Setting the flags this way replaces any paint flags the text already had with
            // strike-through plus anti-aliasing.
            holder.tv_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.tv_strike_amount.setVisibility(View.INVISIBLE);
        }

        if(amount > 0){
            holder.tv_amount.setText("\u20B9" + amount);
            holder.tv_amount.setVisibility(View.VISIBLE);
        } else {
            holder.tv_amount.setVisibility(View.INVISIBLE);
        }

        holder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String landing_url = dashboardAllProduct.getLanding_url();

                // Rows with a null or empty landing_url do nothing on tap. Otherwise an event
                // tagged with the group id goes to Utility.captureFirebaseEvent, and the page
                // opens with its URL passed through Utility.checkBaseUrl.
                if(landing_url != null && !landing_url.equals("")) {
                    Utility.captureFirebaseEvent(context, "learn_buy_now_product_click", FIREBASE_SCREEN_NAME, "SELLABLE_PRODUCT_GROUP_ID" + dashboardAllProduct.getSellableProductGroupId());

                    Intent mIntent = new Intent(context, LearnWebViewActivity.class);
                    mIntent.putExtra("url", Utility.checkBaseUrl(landing_url));
                    mIntent.putExtra("title", dashboardAllProduct.getSellableProductGroupName());
                    context.startActivity(mIntent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each row its own type, so RecyclerView
        // only reuses a holder for the same position.
        return position;
    }

    /**
     * Opens url in an external viewer with the stored learn token, its "Token" text replaced by
     * "TOKEN_ANDROID", carried as an X-ANDROID header inside the browser headers extra. A null or
     * empty url launches nothing, and any exception is logged and swallowed.
     */
    private void openInBrowser(String url){
        try {
            final String MY_HEADERS = "com.android.browser.headers";
            String tokenLearn = Preferences.getUserTokenLearn(context);
            tokenLearn = tokenLearn.replace("Token","TOKEN_ANDROID");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if(url == null || url.equals("")) {
                return;
            }
            else {
                Bundle bdl = new Bundle();
                bdl.putSerializable("X-ANDROID", tokenLearn);
                intent.putExtra(MY_HEADERS, bdl);
                context.startActivity(intent);
            }
        }catch (Exception ex){
            Utils.printLog(TAG,"->",ex);
        }
    }

    public class AllProdcutsHolder extends RecyclerView.ViewHolder {
        private TextView tv_sellableProductGroupName;
        private TextView tv_strike_amount;
        private TextView tv_amount;
        private TextView tv_save_amount;
        private Button btnBuy;

        /**
         * Views are found once here, so each bind only sets text, visibility and the click
         * listener.
         */
        private AllProdcutsHolder(View v) {
            super(v);
            initViews();
        }

        private void initViews(){
            tv_sellableProductGroupName = itemView.findViewById(R.id.tv_sellableProductGroupName);
            tv_strike_amount = itemView.findViewById(R.id.tv_strike_amount);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_save_amount = itemView.findViewById(R.id.tv_save_amount);
            btnBuy = itemView.findViewById(R.id.btnBuy);
        }
    }
}
