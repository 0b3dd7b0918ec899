/*
 * Backs a RecyclerView list of exam e-book resources, showing each item's cover image and a state
 * chosen from the download database and the file on disk: a text button, a downloading label, or
 * read and delete buttons. onBindViewHolder stores each item's position as a tag on the row and
 * its buttons, and the single onClick handler reads that tag back. Depending on the view tapped,
 * it opens the detail screen, opens the local PDF, opens the download URL, or shows a confirmation
 * dialog. The dialog's confirm action deletes the local file, or first cancels the tracked
 * download through the FileDownloader and clears its database record, and then refreshes the list.
 * runningDownloadPosition is set while an in-progress item is bound and is read by
 * notifyDownloadStart and startDownloadOnPermission; notifyDownloadSuccess and resetVars set it
 * back to -1.
 */
package org.brinotra.mobile.views.adapter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.FileDownloader;
import org.brinotra.mobile.models.ExamViewResourceBean;
import org.brinotra.mobile.util.FileUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.IntentLauncher;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PermissionHelper;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.EbookDetailActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * The adapter is itself the click listener for every row and button, so a single onClick
 * dispatches by view id instead of each holder owning its own listeners.
 */
public class ExamResourcesAdapter extends RecyclerView.Adapter<ExamResourcesAdapter.ViewHolder> implements View.OnClickListener {

    private static final String LOG_TAG = "ExamViewResource";
    private BaseActivity activity;
    private LayoutInflater inflater;
    private ArrayList<ExamViewResourceBean> resourceList;
    private DisplayImageOptions displayImageOptions;
    private ImageLoader imageLoader;
    private FileDownloader downloader;
    private AppDBAdapter dbAdapter;
    private AlertDialog dialog;
    /**
     * Holds the adapter position of the item whose download is in progress, or -1 when there is
     * none. It is assigned only inside updateDownloadView during binding, so it reflects only rows
     * that have already been bound.
     */
    private int runningDownloadPosition = -1;
    private FileDownloader.DownloadProgressListener mListener;
    private boolean isRemovePermission;
    /**
     * This is a scratch path shared by binding, removal and reading. Each of those rebuilds it
     * from the current item's download URL before using it, so its value between calls means
     * nothing.
     */
    private File sourceFile;

    public ExamResourcesAdapter(BaseActivity activity, ArrayList<ExamViewResourceBean> resourceList, FileDownloader downloader, FileDownloader.DownloadProgressListener mListener) {
        this.activity = activity;
        this.resourceList = resourceList;
        this.inflater = LayoutInflater.from(activity);
        // One rectangle filled with the black_color15 resource colour serves as the placeholder
        // while loading, for an empty URL, and when loading fails.
        GradientDrawable drawable = new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(activity, R.color.black_color15)).createShape(activity);
        // Images are cached in memory and on disk, decoded as RGB_565 (two bytes per pixel and no
        // alpha, against four for ARGB_8888) and scaled down by an integer sample factor to fit
        // the target view.
        this.displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(drawable).showImageForEmptyUri(drawable).showImageOnFail(drawable)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        imageLoader = ImageLoader.getInstance();
        this.downloader = downloader;
        this.dbAdapter = AppDBAdapter.getInstance(activity);
        this.mListener = mListener;
    }

    @Override
    public ExamResourcesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_ebook_list_view, null);
        return new ExamResourcesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExamViewResourceBean bean = resourceList.get(position);
        imageLoader.displayImage(bean.getImageUrl(), holder.imageView, displayImageOptions);
        updateDownloadView(holder, bean, position);
        // All four tags are rewritten on every bind because holders are recycled across positions,
        // and onClick uses the tag to look up the bean; a stale tag would act on the wrong item.
        holder.linearLayout.setTag(position);
        holder.txtDownload.setTag(position);
        holder.btnRead.setTag(position);
        holder.btnDelete.setTag(position);
    }

    public void notifyDownloadStart() {
        // This redraws only the row recorded as downloading, so it depends on an earlier bind
        // having set runningDownloadPosition to that row.
        notifyItemChanged(runningDownloadPosition);
    }

    public void notifyDownloadSuccess() {
        // The running position is cleared before the full refresh so each rebind recomputes the
        // row state from the database and disk; a row still in progress sets it again.
        runningDownloadPosition = -1;
        notifyDataSetChanged();
    }

    public void resetVars() {
        this.runningDownloadPosition = -1;
    }

    private void onRemoveClicked(int position) {
        // If storage permission is missing, only the flag is set and no dialog appears; the user
        // has to tap delete again once permission is granted.
        if (isStoragePermissionGranted()) {
            showAlertDialog(activity.getResources().getString(R.string.ebook_remove_alert_msg), (short) 1, position);
        } else {
            isRemovePermission = true;
        }
    }

    private void onDownloadClicked(ExamViewResourceBean bean, int position) {
        startDownload(bean);
    }

    public void startDownloadOnPermission() {
        // This retries the download for the recorded running row, for example after a permission
        // prompt; with the default -1 nothing happens.
        if (runningDownloadPosition > -1) {
            onDownloadClicked(resourceList.get(runningDownloadPosition), runningDownloadPosition);
        }
    }

    private void startDownload(ExamViewResourceBean bean) {

        // Without a network connection, the generalError1 toast is shown and no intent is
        // launched.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.setToastMethod(activity.getString(R.string.generalError1));
        } else {
            downloadEBook(bean);
        }

    }

    private void downloadEBook(ExamViewResourceBean bean) {
        // The URL is handed to IntentLauncher.launchPdf2 with request code 1221 only when
        // StringUtils.isTextValid accepts it; otherwise the tap has no effect.
        if (StringUtils.isTextValid(bean.getDownloadUrl())) {
            IntentLauncher.launchPdf2(activity, bean.getDownloadUrl(), 1221);
        }
    }

    /**
     * Shows a two-button confirmation dialog.
     * forWhich: 1 removes the file, 2 cancels the running download and removes the file,
     * 3 opens the download manager's app settings.
     *
     * @param message
     */
    private void showAlertDialog(final String message, final short forWhich, final int position) {

        // Zero and negative values return before any dialog is built. Values above 3 still show a
        // dialog, but its confirm button only closes it.
        if (forWhich <= 0) {
            return;
        }

        // Only one dialog is kept in the field, so an earlier one is dismissed and cleared before
        // it is replaced.
        if (dialog != null) {
            closeAlertDialog();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_remove_e_book, null);

        TextView alertMsgTv = (TextView) view.findViewById(R.id.alert_msg);
        TextView removeYes = (TextView) view.findViewById(R.id.remove_ebook_yes);
        TextView removeNo = (TextView) view.findViewById(R.id.remove_ebook_no);

        alertMsgTv.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        removeYes.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        removeNo.setTypeface(TypefaceUtils.getRobotoRegular(activity));

        alertMsgTv.setText(message);

        builder.setView(view);
        dialog = builder.create();
        // Neither the back key nor an outside touch dismisses the dialog; only the two buttons do,
        // and both end in closeAlertDialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Cases 1 and 2 keep the yes and no labels from the alert_remove_e_book layout; only case
        // 3 relabels them.
        if (forWhich == 3) {
            removeYes.setText("Enable");
            removeNo.setText("Cancel");
        }

        // The bean reference is taken when the dialog is built, so confirm acts on that object
        // even if the adapter's list is replaced while the dialog is open.
        ExamViewResourceBean resourceBean = resourceList.get(position);
        removeYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (forWhich) {
                    case 1:
                        removeFileFromDirectory(resourceBean);
                        break;
                    case 2:
                        // The timer is stopped first. The download id stored for this bean's id is
                        // then used to remove the download and its database record, and finally
                        // any file at the local path is deleted.
                        downloader.cancelTimer();
                        long id = dbAdapter.getDownloadId(String.valueOf(resourceBean.getId()));
                        downloader.remove(id);
                        dbAdapter.removeDownloadPreference(id);
                        removeFileFromDirectory(resourceBean);
                        break;
                    case 3:
                        IntentLauncher.launchAppDetailSetting(activity, "com.android.providers.downloads");
                        break;
                }
                closeAlertDialog();
            }
        });

        removeNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAlertDialog();
            }
        });

        // The dialog is shown only when it has a window, is not already showing, and the host
        // activity is not finishing.
        if (dialog.getWindow() != null && !dialog.isShowing() && activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void closeAlertDialog() {
        // This dismisses only a dialog that is showing, but it always clears the field, so the
        // next showAlertDialog builds a fresh one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void removeFileFromDirectory(ExamViewResourceBean bean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sourceFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    FileUtils.getEBookRootFolder() + java.io.File.separator + StringUtils.getFileNameFromUrl(bean.getDownloadUrl()));
        } else {
            sourceFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    FileUtils.getEBookRootFolder() + java.io.File.separator + StringUtils.getFileNameFromUrl(bean.getDownloadUrl()));
        }
        // The list refreshes when the file is deleted or was already absent; a failed delete
        // leaves every row unchanged.
        if ((sourceFile != null) && sourceFile.exists()) {
            if (sourceFile.delete()) {
                notifyDataSetChanged();
            }
        } else {
            notifyDataSetChanged();
        }

    }

    private void updateDownloadView(ViewHolder holder, ExamViewResourceBean bean, int position) {
        if (bean != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                sourceFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                        FileUtils.getEBookRootFolder() + java.io.File.separator + StringUtils.getFileNameFromUrl(bean.getDownloadUrl()));
            } else {
                sourceFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        FileUtils.getEBookRootFolder() + java.io.File.separator + StringUtils.getFileNameFromUrl(bean.getDownloadUrl()));
            }
            Utils.printLog(LOG_TAG, " file name " + sourceFile.getName());
            // The order sets priority: an in-progress record for the bean's id, with a downloader
            // present, beats an existing file, which beats nothing. For example, a bean tracked as
            // downloading shows "Downloading X" even if a file already sits at its path.
            if (dbAdapter.isDownloadInProgress(String.valueOf(bean.getId())) && (downloader != null)) {
                // Recording the position here is what lets notifyDownloadStart and
                // startDownloadOnPermission find the downloading row later.
                runningDownloadPosition = position;
                updateViewHolder(holder, 1);
            } else if (sourceFile.exists()) {
                updateViewHolder(holder, 2);
            } else {
                updateViewHolder(holder, 0);
            }
        }
    }

    private boolean isStoragePermissionGranted() {
        // Both external storage permissions are checked together, with request code 102 and the
        // e-book permission message.
        return PermissionHelper.isPermissionGranted(activity, null, activity.getString(R.string.alert_msg_permission_ebook),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 102, null);
    }

    @Override
    public int getItemCount() {
        return resourceList.size();
    }

    public void updateAdapter(ArrayList<ExamViewResourceBean> resourceList) {
        // The caller's list reference is stored as-is, and every row is redrawn.
        this.resourceList = resourceList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per holder, styles the buttons, and registers the adapter as
     * their click listener, so binding only has to update tags and state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView txtDownload;
        LinearLayout layoutReadDelete;
        TextView btnRead;
        LinearLayout linearLayout;
        ImageView btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            // The inflated root itself is the row layout; onClick recognises taps on it by
            // R.id.linearLayout.
            linearLayout = (LinearLayout) itemView;
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            txtDownload = (TextView) itemView.findViewById(R.id.button_download);
            layoutReadDelete = (LinearLayout) itemView.findViewById(R.id.layout_read_delete);
            btnRead = (TextView) itemView.findViewById(R.id.button_read);
            btnDelete = (ImageView) itemView.findViewById(R.id.button_delete);

            txtDownload.setTypeface(TypefaceUtils.getOpenSens(activity));
            btnRead.setTypeface(TypefaceUtils.getOpenSens(activity));

            updateBgDrawable((GradientDrawable) txtDownload.getBackground(), ContextCompat.getColor(activity, R.color.color_red_17));
            updateBgDrawable((GradientDrawable) btnDelete.getBackground(), ContextCompat.getColor(activity, R.color.color_light_grey_6));
            updateBgDrawable((GradientDrawable) btnRead.getBackground(), ContextCompat.getColor(activity, R.color.color_blue_16));

            linearLayout.setOnClickListener(ExamResourcesAdapter.this);
            txtDownload.setOnClickListener(ExamResourcesAdapter.this);
            btnDelete.setOnClickListener(ExamResourcesAdapter.this);
            btnRead.setOnClickListener(ExamResourcesAdapter.this);
        }

        private void updateBgDrawable(GradientDrawable drawable, int borderColor) {
            // mutate() gives this view its own drawable state, so changing the stroke, radius and
            // fill does not alter other views that share the same background resource.
            drawable.mutate();
            drawable.setStroke(Utils.dpToPx(2), borderColor);
            drawable.setCornerRadius(Utils.dpToPx(5));
            // The fill uses the same colour as the 2 dp stroke, so each button appears as one
            // solid colour with 5 dp corners.
            drawable.setColor(borderColor);
        }


    }

    // value: 0 = not downloaded, 1 = downloading, 2 = file present
    private void updateViewHolder(ViewHolder holder, int value) {
        // States 0 and 1 show the single text button and hide the read and delete pair; state 2
        // does the reverse. Any other value leaves the views as they were.
        switch (value) {
            case 0:
                holder.txtDownload.setVisibility(View.VISIBLE);
                holder.layoutReadDelete.setVisibility(View.GONE);
                holder.txtDownload.setText("Read Now");
                break;
            case 1:
                holder.txtDownload.setVisibility(View.VISIBLE);
                holder.layoutReadDelete.setVisibility(View.GONE);
                holder.txtDownload.setText("Downloading   X");
                break;
            case 2:
                holder.txtDownload.setVisibility(View.GONE);
                holder.layoutReadDelete.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Every branch reads the position tag set in onBindViewHolder and returns if the tag is
        // missing or the bean at that position is null.
        switch (view.getId()) {
            case R.id.button_download:
                if(view.getTag() == null){
                    return;
                }
                int position = (int) view.getTag();
                ExamViewResourceBean bean = resourceList.get(position);
                if (bean == null) {
                    return;
                }
                // Tapping the button on a row that is downloading asks to cancel instead of
                // starting again.
                if (dbAdapter.isDownloadInProgress(String.valueOf(bean.getId())) && (downloader != null)) {
                    showAlertDialog("Do you want to cancel the download?", (short) 2, position);
                    break;
                }
                onDownloadClicked(bean, runningDownloadPosition);
                break;
            case R.id.button_delete:
                if(view.getTag() == null){
                    return;
                }
                position = (int) view.getTag();
                ExamViewResourceBean resourceBean = resourceList.get(position);
                if (resourceBean == null) {
                    return;
                }
                onRemoveClicked(position);
                break;
            case R.id.button_read:
                if(view.getTag() == null){
                    return;
                }
                position = (int) view.getTag();
                bean = resourceList.get(position);
                if (bean == null) {
                    return;
                }

                // An analytics event named <type>_read is logged; for example, a bean of type pdf
                // logs pdf_read under examview_resources_listing.
                GTMUtils.gtmButtonClickEvent(activity, "examview_resources_listing", "button_click",
                        bean.getType() + "_read");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    sourceFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                            FileUtils.getEBookRootFolder() + java.io.File.separator + StringUtils.getFileNameFromUrl(bean.getDownloadUrl()));
                } else {
                    sourceFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                            FileUtils.getEBookRootFolder() + java.io.File.separator + StringUtils.getFileNameFromUrl(bean.getDownloadUrl()));
                }
                // The file is opened only if it exists at the same path that updateDownloadView
                // checks; otherwise the tap does nothing.
                if ((sourceFile != null) && sourceFile.exists()) {
                    IntentLauncher.launchPdf(activity, sourceFile, 1221);
                }

                break;
            case R.id.linearLayout:
                if(view.getTag() == null){
                    return;
                }
                position = (int) view.getTag();
                bean = resourceList.get(position);
                if (bean == null) {
                    return;
                }
                GTMUtils.gtmButtonClickEvent(activity, "examview_resources_listing", "button_click",
                        bean.getType() + "_thumbnail_click");

                Intent intent = new Intent(activity, EbookDetailActivity.class);
                Bundle extra = new Bundle();
                extra.putInt("ebook_id", bean.getId());
                extra.putString("launch_from", "examview_resources_listing");
                intent.putExtras(extra);
                // If an EbookDetailActivity already exists in the task, CLEAR_TOP with SINGLE_TOP
                // closes the activities above it and delivers this intent to it instead of
                // stacking a new instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                break;
        }
    }
}
