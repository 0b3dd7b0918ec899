/*
 * A chat list adapter. Each message's isMine() picks the row layout: view type 1 inflates the left
 * layout and type 0 the right layout. Left rows show the name and picture of the User passed in,
 * while right rows show the message's own sender name, role and image. Both kinds share one
 * ImageLoader and one set of display options, which show a placeholder and draw circular avatars.
 * The message list is held by reference, so getItemCount and binding always read its current
 * contents.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.models.btechcompanion.CareerXpressChatBean;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CareerXpressChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity activity;
    /**
     * Assigned as given, so changes the caller makes are seen on the next layout pass.
     */
    private List<CareerXpressChatBean> messages;
    private User user;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;


    public CareerXpressChatAdapter(BaseActivity activity, List<CareerXpressChatBean> messages,
                                   User user) {
        this.activity = activity;
        this.messages = messages;
        this.user = user;
        // The display options are built once here and reused on every bind.
        initImageLoader();
    }

    private void initImageLoader() {
        imageLoader = ImageLoader.getInstance();
        // The same placeholder covers loading, an empty URI and a failure. RGB_565 uses two bytes
        // per pixel, IN_SAMPLE_INT scales down by whole-number factors, and the avatar is drawn as
        // a circle with a 5-pixel white border.
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_placeholder)
                .showImageForEmptyUri(R.drawable.user_placeholder)
                .showImageOnFail(R.drawable.user_placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new CircleBitmapDisplayer(Color.WHITE, 5)).build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes from a message that isMine(), and it gets the left layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_career_xpress_chat_item_left, parent, false);
            return new LeftViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_career_xpress_chat_item_right, parent, false);
            return new RightViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is empty.
        if (messages.size() > 0) {
            if (holder instanceof RightViewHolder) {
                // The " | " separator is added only when a role is present. tvUserRole is
                // cleared otherwise, so a recycled view does not keep an old role.
                if (StringUtils.isTextValid(messages.get(position).getUserRole())) {
                    ((RightViewHolder) holder).tvName.setText(messages.get(position).getName() + " | ");
                    ((RightViewHolder) holder).tvUserRole.setText(messages.get(position).getUserRole());
                } else {
                    ((RightViewHolder) holder).tvName.setText(messages.get(position).getName());
                    ((RightViewHolder) holder).tvUserRole.setText("");
                }

                ((RightViewHolder) holder).tvMsg.setText(Utils.getRichSpannedString(activity,messages.get(position).getContent()));
                ((RightViewHolder) holder).tvTime.setText(DateUtils.convertDate
                        (activity, messages.get(position).getTime(), ""));
                ((RightViewHolder) holder).ivAnswer.setBackground(new ShapeDrawable().setGradientDrawable
                        ((GradientDrawable) ((RightViewHolder) holder).ivAnswer.getBackground()).
                        strokeWidth(1).cornerRadius(Utils.dpToPx(5)).createShape(activity));
                // Right rows load the image URL carried by the message.
                imageLoader.displayImage(messages.get(position).getImgUrl(),
                        ((RightViewHolder) holder).ivAnswer, displayImageOptions);
                // Typefaces are applied on every bind because the holder constructors do not set
                // them.
                setTypeface((RightViewHolder) holder);
            } else {
                ((LeftViewHolder) holder).tvDesc.setText(messages.get(position).getDescription());
                ((LeftViewHolder) holder).tvName.setText("" + user.getUser_name());
                ((LeftViewHolder) holder).tvMsg.setText(messages.get(position).getContent());
                ((LeftViewHolder) holder).tvTime.setText(DateUtils.convertDate
                        (activity, messages.get(position).getTime(), ""));
                ((LeftViewHolder) holder).ivQuestion.setBackground(new ShapeDrawable().setGradientDrawable
                        ((GradientDrawable) ((LeftViewHolder) holder).ivQuestion.getBackground()).
                        strokeWidth(1).cornerRadius(Utils.dpToPx(5)).createShape(activity));
                // Left rows always show the current user's picture, whatever the message contains.
                imageLoader.displayImage(user.getPicture_url(),
                        ((LeftViewHolder) holder).ivQuestion, displayImageOptions);
                setTypeface((LeftViewHolder) holder);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The size check keeps an empty list from being indexed; such a position falls back to
        // type 0.
        if (messages.size() > 0 && messages.get(position).isMine()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Holds the views of the right layout, which is used for messages that are not the user's own.
     */
    class RightViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMsg, tvName, tvTime, tvUserRole;
        private ImageView ivAnswer;

        public RightViewHolder(View itemView) {
            super(itemView);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivAnswer = itemView.findViewById(R.id.iv_answer);
            tvUserRole = itemView.findViewById(R.id.tv_user_role);
        }
    }

    /**
     * Holds the views of the left layout, which is used for the user's own messages; tvDesc shows
     * the message description.
     */
    class LeftViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMsg, tvName, tvTime, tvDesc;
        private ImageView ivQuestion;

        public LeftViewHolder(View itemView) {
            super(itemView);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDesc = itemView.findViewById(R.id.tv_description);
            ivQuestion = itemView.findViewById(R.id.iv_question);
        }
    }

    /**
     * The overload is chosen by the holder's static type, which is set by the casts in
     * onBindViewHolder.
     */
    public void setTypeface(RightViewHolder holder) {
        holder.tvUserRole.setTypeface(TypefaceUtils.getRobotoLight(activity));
        holder.tvTime.setTypeface(TypefaceUtils.getRobotoLight(activity));
        holder.tvMsg.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        holder.tvName.setTypeface(TypefaceUtils.getRobotoRegular(activity));
    }

    public void setTypeface(LeftViewHolder holder) {
        holder.tvDesc.setTypeface(TypefaceUtils.getRobotoLight(activity));
        holder.tvTime.setTypeface(TypefaceUtils.getRobotoLight(activity));
        holder.tvMsg.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        holder.tvName.setTypeface(TypefaceUtils.getRobotoRegular(activity));
    }
}
