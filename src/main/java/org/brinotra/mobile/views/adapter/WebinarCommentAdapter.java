/*
 * Binds webinar chat rows over a list the caller owns, which the add methods change in place.
 * onBindViewHolder decides which chat goes into the "send" views and shows the "reply" block only
 * for answers. bind fills one set of thumbnail, name, message and date views. Older or newer chats
 * are added through addItemsAtTop and addItemsAtEnd. getFirstItem and getLastItem return the chats
 * at the two ends, or null when the list is empty.
 */
package org.brinotra.mobile.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.btechcompanion.WebinarChat;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Webinar chat rows. A question shows in the "send" block; an answer shows the question it answers
 * there and itself in the "reply" block below. The list is the caller's own, shared by reference.
 */
public class WebinarCommentAdapter extends RecyclerView.Adapter<WebinarCommentAdapter.ViewHolder> {
    private final BaseActivity activity;
    private final List<WebinarChat> items;

    public WebinarCommentAdapter(BaseActivity activity, List<WebinarChat> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_webinar_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WebinarChat chat = items.get(position);
        // A chat counts as an answer only if its type is "answer", in any letter case, and it
        // carries a question. An answer without a question is shown like a question, with its own
        // text in the send block.
        boolean isAnswer = "answer".equalsIgnoreCase(chat.getMessageType()) && chat.getQuestion() != null;
        bind(isAnswer ? chat.getQuestion() : chat, holder.thumbnailSend, holder.userNameSend, holder.txtMessageSend, holder.txtDateSend);
        // Visibility is set both ways on every bind because a holder can be reused between
        // question and answer rows.
        holder.layoutReply.setVisibility(isAnswer ? View.VISIBLE : View.GONE);
        holder.verticalLine.setVisibility(isAnswer ? View.VISIBLE : View.GONE);
        if (isAnswer)
            bind(chat, holder.thumbnailReply, holder.userNameReply, holder.txtMessageReply, holder.txtDateReply);
    }

    private void bind(WebinarChat chat, ImageView thumbnail, TextView name, TextView message, TextView date) {
        ImageLoader.getInstance().displayImage(chat.getUserPicture(), thumbnail);
        name.setText(chat.getUserName());
        message.setText(chat.getMessage());
        // The created time is read as seconds and shown as day, short month and 12-hour time with
        // AM/PM.
        date.setText(DateUtils.getFormattedDateFromSecond(chat.getCreated(), "dd MMM, hh:mm a"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public WebinarChat getFirstItem() {
        // Returns null instead of throwing when the list is empty.
        return items.isEmpty() ? null : items.get(0);
    }

    public WebinarChat getLastItem() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public void addItemsAtEnd(List<WebinarChat> chats) {
        // The start position is taken before adding. With 20 items and 5 new ones, positions 20 to
        // 24 are inserted.
        int start = items.size();
        items.addAll(chats);
        notifyItemRangeInserted(start, chats.size());
    }

    public void addItemsAtTop(List<WebinarChat> chats) {
        // The new chats take positions 0 onward, and every existing row moves down by their count.
        items.addAll(0, chats);
        notifyItemRangeInserted(0, chats.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View layoutReply, verticalLine;
        ImageView thumbnailSend, thumbnailReply;
        TextView userNameSend, txtMessageSend, txtDateSend, userNameReply, txtMessageReply, txtDateReply;

        ViewHolder(View itemView) {
            super(itemView);
            layoutReply = itemView.findViewById(R.id.layout_reply);
            verticalLine = itemView.findViewById(R.id.vertical_line);
            thumbnailSend = itemView.findViewById(R.id.thumbnail_send);
            thumbnailReply = itemView.findViewById(R.id.thumbnail_reply);
            userNameSend = itemView.findViewById(R.id.user_name_send);
            txtMessageSend = itemView.findViewById(R.id.txt_message_send);
            txtDateSend = itemView.findViewById(R.id.txt_date_send);
            userNameReply = itemView.findViewById(R.id.user_name_reply);
            txtMessageReply = itemView.findViewById(R.id.txt_message_reply);
            txtDateReply = itemView.findViewById(R.id.txt_date_reply);
        }
    }
}
