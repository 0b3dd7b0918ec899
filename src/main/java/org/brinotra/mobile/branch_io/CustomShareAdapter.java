/*
 * Fills the share dialog's grid with one square cell for each app that can receive the share,
 * showing the app's label and icon. Each inflated cell keeps a ShareViewHolder in its tag, so
 * recycled views skip the findViewById lookups.
 */
package org.brinotra.mobile.branch_io;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.Utils;

public class CustomShareAdapter extends BaseAdapter {

    private List<ResolveInfo> resolveInfos;

    public CustomShareAdapter(List<ResolveInfo> launchableApps) {
        this.resolveInfos = launchableApps;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never reached for it.
        return resolveInfos == null ? 0 : resolveInfos.size();
    }

    @Override
    public ResolveInfo getItem(int i) {
        return resolveInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        ShareViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_share_adapter, viewGroup, false);
            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) view.getLayoutParams();
            // Cell width is a quarter of the screen width minus 40dp. If dpToPx(40) gave 120 on a
            // 1080-pixel screen, each cell would be (1080-120)/4 = 240 pixels, and the height is
            // set to the same value to make it square. Sizing happens only on inflation, so
            // recycled views keep their first size.
            layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels - Utils.dpToPx(40)) / 4;
            layoutParams.height = layoutParams.width;
            view.setLayoutParams(layoutParams);
            holder = new ShareViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ShareViewHolder) view.getTag();
        }

        ResolveInfo resolveInfo = getItem(i);
        Utils.printLog("HomeListAdapterr", " name " + resolveInfo.loadLabel(context.getPackageManager()));
        holder.textView.setText(resolveInfo.loadLabel(context.getPackageManager()));
        holder.imageView.setImageDrawable(resolveInfo.loadIcon(context.getPackageManager()));
        return view;
    }

    class ShareViewHolder {
        ImageView imageView;
        TextView textView;

        ShareViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.app_icon);
            textView = (TextView) view.findViewById(R.id.app_name);
        }
    }
}
