/*
 * Turns a list of chat items into RecyclerView rows: sent and received text, received images and
 * PDFs, expert cards and date cards. getItemViewType picks the row kind, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it; for chat bubbles it also picks a
 * bubble shape from the kind of the row above. Tapping a PDF row opens the file if it is already
 * in the chat PDF folder. Otherwise the tap runs through onDownloadClicked, startDownload and
 * downloadPDF, which hand the URL to a FileDownloader, record the download in the app database and
 * keep the message in a map keyed by file name. The adapter registers itself as that downloader's
 * progress listener, so onDownloadSuccess gets a file name back and looks the message up in that
 * map. The Context passed in is cast to both BaseActivity and Activity, so it must be an activity
 * of that type.
 */
package org.brinotra.mobile.expertchat.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.expertchat.activity.FullScreenImageActivity;
import org.brinotra.mobile.expertchat.models.BaseMessage;
import org.brinotra.mobile.expertchat.models.DateGroup;
import org.brinotra.mobile.expertchat.models.Expert;
import org.brinotra.mobile.expertchat.models.Message;
import org.brinotra.mobile.helper.FileDownloader;
import org.brinotra.mobile.models.EBookDownload;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.FileUtils;
import org.brinotra.mobile.util.IntentLauncher;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PermissionHelper;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class MessageListAdapter extends RecyclerView.Adapter implements FileDownloader.DownloadProgressListener {
    /**
     * Row view types. Items whose isViewTypeParent is true report one of these through
     * getViewType, and 0 is returned for a negative position.
     */
    public static final int VIEW_TYPE_INVALID = 0;
    public static final int VIEW_TYPE_MESSAGE_SENT = 1;
    public static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;
    public static final int VIEW_TYPE_EXPERT_CARD = 3;
    public static final int VIEW_TYPE_DATE_CARD = 4;
    public static final int VIEW_TYPE_IMAGE_RECEIVED = 5;
    public static final int VIEW_TYPE_PDF_RECEIVED = 6;
    private Context mContext;
    private List<BaseMessage> mMessageList;

    /**
     * Maps the file name taken from a PDF URL to the message being downloaded. It is created in
     * downloadPDF, so it stays null until the first download starts.
     */
    private Map<String, Message> mDownloadList;

    private FileDownloader mFileDownloader;

    private AppDBAdapter mAppDbAdapter;

    /**
     * Shared image options for received image rows. A rounded light grey rectangle is shown while
     * loading, for an empty URI and on failure, and RGB_565 bitmaps use two bytes per pixel
     * instead of four.
     */
    private final DisplayImageOptions displayImageOptions;
    private final ImageLoader imageLoader;

    public MessageListAdapter(Context context, List<BaseMessage> messageList) {
        mContext = context;
        // FileDownloader is built from the context cast to BaseActivity. Registering this adapter
        // sends download callbacks to the onDownload methods below.
        mFileDownloader = new FileDownloader((BaseActivity) mContext);
        mFileDownloader.registerProgressUpdateCallback(this);
        mMessageList = messageList;
        mAppDbAdapter = AppDBAdapter.getInstance(mContext);

        // Placeholder shape with 10 dp corners in the light grey colour; createShape needs the
        // context cast to Activity.
        GradientDrawable mLoader = (new ShapeDrawable())
                .shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(mContext, R.color.color_light_grey_2))
                .cornerRadius(Utils.dpToPx(10))
                .createShape((Activity) mContext);

        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(mLoader)
                .showImageForEmptyUri(mLoader)
                .showImageOnFail(mLoader)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Replaces the list reference only and makes no notify call, so the caller has to tell
     * RecyclerView that the data changed.
     */
    public void setItems(List<BaseMessage> mMessageList){
        this.mMessageList = mMessageList;
    }

    public List<BaseMessage> getItems() {
        return this.mMessageList;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mMessageList == null ? 0 : mMessageList.size();
    }

    // Determines the appropriate ViewType according to the sender of the message.
    @Override
    public int getItemViewType(int position) {
        // updateChatTextBg passes position - 1, so a negative value returns the invalid type
        // before the list is indexed.
        if (position < 0)
            return VIEW_TYPE_INVALID;

        BaseMessage baseMessage = mMessageList.get(position);
        // Items flagged as parents carry their own view type. Any other item must be a Message,
        // and its type string picks the row: "file/pdf" in any letter case gives a PDF row, and
        // any other type gives an image row.
        if (baseMessage.isViewTypeParent())
            return baseMessage.getViewType();

        Message message = (Message) baseMessage;
        if (message.getType().equalsIgnoreCase("file/pdf"))
            return VIEW_TYPE_PDF_RECEIVED;
        else
            return VIEW_TYPE_IMAGE_RECEIVED;
    }

    // Inflates the appropriate layout according to the ViewType.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_message_sent, parent, false);
            return new SentMessageHolder(view);
        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_message_received, parent, false);
            return new ReceivedMessageHolder(view);
        }else if (viewType==VIEW_TYPE_IMAGE_RECEIVED){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image_message_received, parent, false);
            return new ReceivedImageMessageHolder(view);
        }else if (viewType==VIEW_TYPE_PDF_RECEIVED){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_pdf_message_received, parent, false);
            return new ReceivedPDFMessageHolder(view);
        } else if (viewType == VIEW_TYPE_EXPERT_CARD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_expert_view, parent, false);
            return new ExpertViewHolder((view));
        } else if (viewType == VIEW_TYPE_DATE_CARD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_card, parent, false);
            return new DateViewHolder(view);
        }
        // Reached for a view type not listed above, such as VIEW_TYPE_INVALID.
        return null;
    }

    // Passes the message object to a ViewHolder so that the contents can be bound to UI.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseMessage message = mMessageList.get(position);

        // The holder's view type decides the cast, so the item at this position must be of the
        // class that type expects; for example, a date card row must hold a DateGroup.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SentMessageHolder) holder).bind((Message) message);
                // Only the four chat bubble kinds get their background reshaped; expert and date
                // cards keep their layout background.
                updateChatTextBg(position, holder.itemView.findViewById(R.id.item_container));
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                ((ReceivedMessageHolder) holder).bind((Message) message);
                updateChatTextBg(position, holder.itemView.findViewById(R.id.item_container));
                break;
            case VIEW_TYPE_EXPERT_CARD:
                ((ExpertViewHolder) holder).bind((Expert) message);
                break;
            case VIEW_TYPE_DATE_CARD:
                ((DateViewHolder) holder).bind((DateGroup) message);
                break;
            case VIEW_TYPE_IMAGE_RECEIVED:
                ((ReceivedImageMessageHolder)holder).bind((Message)message);
                updateChatTextBg(position, holder.itemView.findViewById(R.id.item_container));
                break;
            case VIEW_TYPE_PDF_RECEIVED:
                ((ReceivedPDFMessageHolder)holder).bind((Message)message);
                updateChatTextBg(position, holder.itemView.findViewById(R.id.item_container));
                break;
        }
    }

    @Override
    public void onDownloadStart(int dowloadId) {
        // The download id is only logged here; the paused, pending and running callbacks below do
        // nothing.
        Utils.printLog("MessageAdapter", "" + dowloadId);
    }

    @Override
    public void onDownloadPaused() {

    }

    @Override
    public void onDownloadPending() {

    }

    @Override
    public void onDownloadRunning(int bytesDownloaded, int bytesTotal, int progress) {

    }

    @Override
    public void onDownloadSuccess(String fileName) {
        Utils.printLog("MessageAdapter", "onDownloadSuccess " + fileName);
        // Looks up the message by the file name the downloader reports. The map is keyed by
        // StringUtils.getFileNameFromUrl of the URL, so the reported name must have that form for
        // the lookup to hit. The list index found is written to the log.
        if (mDownloadList != null && mDownloadList.size() != 0) {
            Message message = mDownloadList.get(fileName);
            int index = mMessageList.indexOf(message);
            Utils.printLog("MessageListAdaper", "index == " + index);
        }
    }

    @Override
    public void onDownloadFailed(int downloadId) {
        Utils.printLog("MessageAdapter", "onDownloadFailed " + downloadId);
    }

    /**
     * Picks the bubble shape. A bubble gets the tailed drawable when the row above is a date card
     * or a text message from the other side, and the rectangular variant otherwise. Example: date
     * card, received text, received text, sent text gives chat_receive, chat_receive_rect,
     * chat_send.
     */
    private void updateChatTextBg(int position, View chatLayout) {
        BaseMessage curItem = mMessageList.get(position);
        if (curItem == null)
            return;
        int drawableId = 0;

        // Row 0 always gets the received bubble, whatever side the item is on.
        if(position == 0){
            chatLayout.setBackgroundResource(R.drawable.chat_receive);
            return;
        }

        // The row above gets its type from getItemViewType, while the current row gets its type
        // from getViewType on the item itself.
        int itemViewTypePrev = getItemViewType(position - 1);
        if (itemViewTypePrev == VIEW_TYPE_INVALID)
            return;

        int viewType = curItem.getViewType();

        switch (viewType) {
            case VIEW_TYPE_MESSAGE_SENT:
                if (itemViewTypePrev == VIEW_TYPE_DATE_CARD || itemViewTypePrev == VIEW_TYPE_MESSAGE_RECEIVED) {
                    drawableId = R.drawable.chat_send;
                } else {
                    drawableId = R.drawable.chat_send_rect;
                }
                break;

            case VIEW_TYPE_MESSAGE_RECEIVED:
            case VIEW_TYPE_IMAGE_RECEIVED:
            case VIEW_TYPE_PDF_RECEIVED:
                if (itemViewTypePrev == VIEW_TYPE_DATE_CARD || itemViewTypePrev == VIEW_TYPE_MESSAGE_SENT)
                    drawableId = R.drawable.chat_receive;
                else
                    drawableId = R.drawable.chat_receive_rect;
        }
        // drawableId stays 0 when the item's own type is not a bubble kind, and then the existing
        // background is kept.
        if (drawableId != 0)
            chatLayout.setBackgroundResource(drawableId);
    }

    /**
     * Sent text bubble with the message and time in the same typeface.
     */
    private class SentMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText;

        SentMessageHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.item_container);
            messageText = itemView.findViewById(R.id.text_message_body);
            timeText = itemView.findViewById(R.id.text_message_time);

            messageText.setTypeface(TypefaceUtils.getOpenSens(mContext));
            timeText.setTypeface(TypefaceUtils.getOpenSens(mContext));
        }

        void bind(final Message message) {
            messageText.setText(message.getMessage());
            // A long press copies the shown text to the clipboard as plain text and shows a
            // "copied" toast; returning true consumes the event.
            messageText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", messageText.getText());
                    clipboard.setPrimaryClip(clip);
                    ((BaseActivity) mContext).showToast("copied");
                    return true;
                }
            });

            // A creation time of 0 hides the time line instead of formatting it.
            if (message.getCreatedAt() == 0) {
                timeText.setVisibility(View.GONE);
            } else {
                // Format the stored timestamp into a readable String using method.
                timeText.setText(DateUtils.getChatDateTime(mContext, message.getCreatedAt()));
                timeText.setVisibility(View.VISIBLE);
            }

            // Status 1 and 2 both show the delivered icon to the right of the time, and any other
            // value shows the sent tick.
            int status = message.getStatus();
            if (status == 2) {
                timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chat_delivered, 0);
            } else if (status == 1) {
                timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chat_delivered, 0);
            } else {
                timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chat_send_tick, 0);
            }

        }
    }

    /**
     * Received text bubble; it binds like the sent holder but shows no status icon.
     */
    private class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText;

        ReceivedMessageHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.item_container);
            messageText = (TextView) itemView.findViewById(R.id.text_message_body);
            timeText = (TextView) itemView.findViewById(R.id.text_message_time);

            messageText.setTypeface(TypefaceUtils.getOpenSens(mContext));
            timeText.setTypeface(TypefaceUtils.getOpenSens(mContext));
        }

        void bind(Message message) {
            messageText.setText(message.getMessage());
            messageText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", messageText.getText());
                    clipboard.setPrimaryClip(clip);
                    ((BaseActivity) mContext).showToast("copied");
                    return true;
                }
            });
            if (message.getCreatedAt() == 0) {
                timeText.setVisibility(View.GONE);
            } else {
                // Format the stored timestamp into a readable String using method.
                timeText.setText(DateUtils.getChatDateTime(mContext, message.getCreatedAt()));
                timeText.setVisibility(View.VISIBLE);
            }
        }
    }
    boolean isRemovePermission;
    /**
     * Runs when a PDF is tapped and its file is not on disk. It stops if storage permission is not
     * yet granted or if the system downloads provider app is disabled, and otherwise starts the
     * download.
     */
    public void onDownloadClicked(Message message) {
        boolean permission = this.isStoragePermissionGranted();
        if (!permission) {
            isRemovePermission = false;
            return;
        }

        if (!Utils.isApplicationEnabled(mContext, "com.android.providers.downloads")) {
            return;
        }

        startDownload(message);
    }

    private static final int PERMISSION_REQUEST_CODE = 102;

    /**
     * Asks PermissionHelper for both read and write external storage, using request code 102 and
     * the ebook permission message as the explanation.
     */
    private boolean isStoragePermissionGranted() {
        return PermissionHelper.isPermissionGranted(((BaseActivity) mContext), null, mContext.getString(R.string.alert_msg_permission_ebook)
                , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE, null);
    }

    /**
     * Logs the free space of the chat PDF folder. With no network it shows a general error toast
     * and stops.
     */
    private void startDownload(Message message) {
        Utils.printLog("MessageListAdapter", "freeSpace: " + new File(FileUtils.getChatPDFRootFolder()).getFreeSpace());

        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ((BaseActivity) mContext).setToastMethod(mContext.getString(R.string.generalError1));
            return;
        }
        downloadPDF(message);
    }


    /**
     * Skips messages with no valid URL and messages whose id hash is already marked as downloading
     * in the database, so a second tap during a download does not queue it again.
     */
    private void downloadPDF(Message message) {
        if (!StringUtils.isTextValid(message.getUrl())) {
            return;
        }

        if (mAppDbAdapter.isChatPdfDownloading("" + message.getId().hashCode())) {
            return;
        }

        // The downloader gets the message text plus the id as its name argument, and the chat PDF
        // folder as its target. The returned key is stored under the id's hash code with the
        // chat-bot label, which is the record the check above reads.
        long downloadKey = mFileDownloader.download(message.getUrl(), message.getMessage() + message.getId(), FileUtils.getChatPDFRootFolder());
        Utils.printLog("id == ", message.getId());
        mAppDbAdapter.updateDownloadPreference(new EBookDownload("" + message.getId().hashCode(), "", downloadKey, "chat-bot", "", "", ""));

        if (mDownloadList == null)
            mDownloadList = new HashMap<>();
        // Keyed by the URL's file name, the same name the PDF row builds when it looks for the
        // file on disk.
        mDownloadList.put(StringUtils.getFileNameFromUrl(message.getUrl()), message);

    }

    /**
     * Expert card showing a name with the role on the next line and an about text, inside a
     * container that gets a 1 dp light grey stroke.
     */
    private class ExpertViewHolder extends RecyclerView.ViewHolder {
        ImageView expert_thumbnail;
        TextView txt_consiler_name_role, expert_about_text;

        View expert_container;
        private SpannableBuilder spannableBuilder;

        ExpertViewHolder(View itemView) {
            super(itemView);
            expert_container = itemView.findViewById(R.id.expert_container);
            expert_thumbnail = (ImageView) itemView.findViewById(R.id.expert_thumbnail);

            txt_consiler_name_role = (TextView) itemView.findViewById(R.id.txt_consiler_name_role);
            expert_about_text = (TextView) itemView.findViewById(R.id.expert_about_text);

            txt_consiler_name_role.setTypeface(TypefaceUtils.getOpenSens(mContext));
            expert_about_text.setTypeface(TypefaceUtils.getOpenSens(mContext));

            // Takes the container's layout background as a GradientDrawable, so that background
            // must be one or the cast fails.
            expert_container.setBackground(new ShapeDrawable()
                    .setGradientDrawable((GradientDrawable) expert_container.getBackground())
                    .strokeColor(ContextCompat.getColor(mContext, R.color.color_light_grey_2))
                    .strokeWidth(Utils.dpToPx(mContext, 1.0F))
                    .createShape((Activity) mContext));

            // One builder per holder, reused on every bind.
            spannableBuilder = SpannableBuilder.getBuilderForMultipleText();
        }

        void bind(Expert mEpExpert) {
            // The role is prefixed with a newline so that it sits under the name.
            txt_consiler_name_role.setText(getNameRoleFormattedString(spannableBuilder, mEpExpert.getName(), "\n" + mEpExpert.getRole()));
            expert_about_text.setText(mEpExpert.getExpertAbout());

        }

        private Spannable getNameRoleFormattedString(SpannableBuilder spannableBuilder, String name, String role) {
            // Adds the name in the name colour at the 12 text size, then the role in the role
            // colour at the 10 text size, to the holder's shared builder, and builds the
            // spannable.
            spannableBuilder.addText(name, ContextCompat.getColor(mContext, R.color.expert_chat_name_color), mContext.getResources().getDimensionPixelSize(R.dimen.text_size_12));
            spannableBuilder.addText(role, ContextCompat.getColor(mContext, R.color.expert_chat_role_color), mContext.getResources().getDimensionPixelSize(R.dimen.text_size_10));
            return spannableBuilder.build();
        }
    }

    private class DateViewHolder extends RecyclerView.ViewHolder {
        TextView text_datacard;

        DateViewHolder(View itemView) {
            super(itemView);
            text_datacard = (TextView) itemView.findViewById(R.id.text_datacard);
            text_datacard.setTypeface(TypefaceUtils.getOpenSens(mContext));
        }

        void bind(DateGroup dateGroup) {
            text_datacard.setText(dateGroup.getDateText());
        }
    }
    /**
     * Received image row: it loads the URL with the shared options and, on tap, opens
     * FullScreenImageActivity with the URL under the key image_url.
     */
    private class ReceivedImageMessageHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        ImageView imgMessage;
        ReceivedImageMessageHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.item_container);
            imgMessage = (ImageView) itemView.findViewById(R.id.img_message);
            timeText = (TextView) itemView.findViewById(R.id.text_message_time);
            timeText.setTypeface(TypefaceUtils.getOpenSens(mContext));
        }

        void bind(final Message message) {
            imageLoader.displayImage(message.getUrl(), imgMessage, displayImageOptions);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, FullScreenImageActivity.class);
                    intent.putExtra("image_url", message.getUrl());
                    mContext.startActivity(intent);
                }
            });
            if (message.getCreatedAt() == 0) {
                timeText.setVisibility(View.GONE);
            } else {
                // Format the stored timestamp into a readable String using method.
                timeText.setText(DateUtils.getChatDateTime(mContext, message.getCreatedAt()));
                timeText.setVisibility(View.VISIBLE);
            }

        }
    }

    private class ReceivedPDFMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText;

        ReceivedPDFMessageHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.item_container);
            messageText = (TextView) itemView.findViewById(R.id.text_message_body);
            timeText = (TextView) itemView.findViewById(R.id.text_message_time);
            messageText.setTypeface(TypefaceUtils.getOpenSens(mContext));
            timeText.setTypeface(TypefaceUtils.getOpenSens(mContext));
        }

        void bind(final Message message) {
            // Concatenating with an empty string shows "null" instead of passing null when the
            // message text is null.
            messageText.setText(""+message.getMessage());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks for the file at the chat PDF folder plus the URL's file name. If it
                    // exists, it opens with request code 1221; otherwise the download path starts.
                    File file = new File(FileUtils.getChatPDFRootFolder() + File.separator +StringUtils.getFileNameFromUrl(message.getUrl()));
                    if (file.exists()) {
                        IntentLauncher.launchPdf((BaseActivity) mContext, file, 1221);
                    } else {
                        onDownloadClicked(message);
                    }
                }
            });
            if (message.getCreatedAt() == 0) {
                timeText.setVisibility(View.GONE);
            } else {
                timeText.setText(DateUtils.getChatDateTime(mContext, message.getCreatedAt()));
                timeText.setVisibility(View.VISIBLE);
            }

        }
    }
}
