/*
 * Binds each Notifications item of the given list to a row inflated from item_list_notifications,
 * setting its title and body text. The holder looks up both TextViews once per inflated row.
 */
package org.brinotra.mobile.prepare.notifications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.notifications.model.Notifications;

/**
 * Rows of the learn notifications sheet, each with a title and a body.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationHolder> {
    private Context context;
    private List<Notifications> notificationsList;

    /**
     * The list is held by reference and must be non-null, since getItemCount reads its size.
     * Changes to it show only after a notify call.
     */
    public NotificationListAdapter(Context context, List<Notifications> notificationsList) {
        this.context = context;
        this.notificationsList = notificationsList;
    }

    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationHolder(LayoutInflater.from(context).inflate(R.layout.item_list_notifications, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {
        Notifications notifications = notificationsList.get(position);
        // Both texts are set on every bind, so a recycled row never keeps the previous item's
        // text. A null title or body shows as empty.
        holder.tv_title.setText(notifications.getTitle());
        holder.tv_body.setText(notifications.getBody());
    }

    @Override
    public int getItemCount() {
        return notificationsList.size();
    }

    static class NotificationHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_body;

        NotificationHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_body = itemView.findViewById(R.id.tv_body);
        }
    }
}
