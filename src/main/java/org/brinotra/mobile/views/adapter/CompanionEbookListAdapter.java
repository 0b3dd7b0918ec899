/*
 * Shows companion e-books in a RecyclerView and manages each row's download button. Each bind
 * chooses the button's state. If the database reports an active download for the book's nid, the
 * adapter re-attaches the progress listener and shows Downloading; otherwise it compares the
 * expected file on external storage with the book's size. Clicking Read Now sends the book through
 * a user-verification check and a network check before its link goes to IntentLauncher.launchPdf2.
 * The link's file name is then recorded in mDownloadList, so getDownloadedEbookNid can map a
 * finished file back to its nid.
 */
package org.brinotra.mobile.views.adapter;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.FileDownloader;
import org.brinotra.mobile.models.CompanionEbookBean;
import org.brinotra.mobile.util.FileUtils;
import org.brinotra.mobile.util.IntentLauncher;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PermissionHelper;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Lists companion e-books with a button whose text drives the click action: "Read Now" starts a
 * download, and "Read" opens the local file. The adapter is its own click listener for that button.
 */
public class CompanionEbookListAdapter extends RecyclerView.Adapter<CompanionEbookListAdapter.EbookListViewHolder>
        implements View.OnClickListener {
    private LayoutInflater mInflater;
    private BaseActivity mActivity;

    private List<CompanionEbookBean> mEbookList;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mDisplayImageOptions;
    /**
     * When false, every row's button is hidden and no click listener is set on it.
     */
    private boolean mShowDownloadButton;
    private FileDownloader mFileDownloader;
    private FileDownloader.DownloadProgressListener mListener;
    private AppDBAdapter mAppDbAdapter;
    /**
     * Shared by updateDownloadView and onClick; each overwrites it with the path for the book it
     * is handling before reading it.
     */
    private File sourceFile;
    private long mDownloadId;
    /**
     * Keyed by the file name taken from the download link, so two books whose links end in the
     * same name share one entry and the later put wins.
     */
    private LinkedHashMap<String, CompanionEbookBean> mDownloadList;

    public CompanionEbookListAdapter(BaseActivity activity, boolean showDownloadButton, FileDownloader fileDownloader, FileDownloader.DownloadProgressListener listener) {
        this.mInflater = LayoutInflater.from(activity);
        this.mActivity = activity;
        this.mShowDownloadButton = showDownloadButton;
        this.mFileDownloader = fileDownloader;
        this.mListener = listener;
        this.mAppDbAdapter = AppDBAdapter.getInstance(activity);
        mDownloadList = new LinkedHashMap<>();
        initImageLoader();
    }

    /**
     * The same grey rectangle stands in while loading, for an empty URI and on failure; covers are
     * cached in memory and on disk and decoded as RGB_565.
     */
    private void initImageLoader() {
        mImageLoader = ImageLoader.getInstance();
        GradientDrawable drb = (GradientDrawable) ContextCompat.getDrawable(mActivity, R.drawable.shape_rectangle);
        // mutate gives this drawable its own state, so the colour set next does not change other
        // drawables loaded from shape_rectangle.
        drb.mutate();
        drb.setColor(ContextCompat.getColor(mActivity, R.color.black_color15));
        drb.setUseLevel(false);
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(drb)
                .showImageForEmptyUri(drb)
                .showImageOnFail(drb)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    /**
     * Appends to the current list, creating it on first use, then refreshes every row.
     */
    public void addAdapterData(List<CompanionEbookBean> ebookList) {
        if (mEbookList == null)
            mEbookList = new ArrayList<>();
        mEbookList.addAll(ebookList);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, and null before the first addAdapterData call.
     */
    public List<CompanionEbookBean> getEbookList() {
        return mEbookList;
    }

    @Override
    public EbookListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EbookListViewHolder(mInflater.inflate(R.layout.list_companion_ebook, parent, false));
    }

    @Override
    public void onBindViewHolder(EbookListViewHolder holder, int position) {
        CompanionEbookBean companionEbookBean = mEbookList.get(position);
        holder.tvEbookName.setText(companionEbookBean.getTitle());

        if (TextUtils.isEmpty(companionEbookBean.getDescription()))
            holder.tvEbookDescription.setVisibility(View.GONE);
        else {
            holder.tvEbookDescription.setVisibility(View.VISIBLE);
            holder.tvEbookDescription.setText(Utils.getRichSpannedString(mActivity, companionEbookBean.getDescription()));
        }

        if (TextUtils.isEmpty(companionEbookBean.getRelateContent()))
            holder.tvCategory.setVisibility(View.GONE);
        else {
            holder.tvCategory.setVisibility(View.VISIBLE);
            holder.tvCategory.setText("Category : " + companionEbookBean.getRelateContent());
        }

        String sizeInMb = null;

        // The int size is turned into a string only to pass the validity check, then parsed back
        // to a long for the MB conversion.
        if (StringUtils.isTextValid("" + companionEbookBean.getSize())) {
            sizeInMb = StringUtils.getSizeInMB(Long.parseLong("" + companionEbookBean.getSize()));
        }

        if (TextUtils.isEmpty(sizeInMb))
            holder.tvSize.setVisibility(View.GONE);
        else
            holder.tvSize.setText("Size : " + sizeInMb);

        holder.tvSize.setVisibility(View.GONE);
        holder.tvDownloadCount.setText("Downloads : " + companionEbookBean.getDownloadCount());
        holder.tvDownloadCount.setVisibility(View.GONE);
        // Also runs when the image URL is empty; the grey placeholder is shown in that case.
        mImageLoader.displayImage(companionEbookBean.getImage(), holder.ivEbook, mDisplayImageOptions);

        // The position is stored as a tag under key_position so onClick, which every row shares,
        // can find the book.
        if (mShowDownloadButton) {
            holder.btnDownload.setOnClickListener(this);
            holder.btnDownload.setTag(R.string.key_position, position);
            updateDownloadView(holder.btnDownload, companionEbookBean);
        } else
            holder.btnDownload.setVisibility(View.GONE);
    }

    /**
     * Chooses the button's label and colour; onClick acts on that label, so the text set here is
     * the state a later click depends on.
     */
    private void updateDownloadView(TextView textView, CompanionEbookBean companionEbookBean) {
        if (companionEbookBean != null) {
            // From API level Q the expected file is in the app's own external Downloads folder;
            // before that it is in the public Downloads folder. In both cases the path is the
            // e-book root folder plus the file name from the download link.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                sourceFile = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), FileUtils.getEBookRootFolder()
                        + File.separator + StringUtils.getFileNameFromUrl(companionEbookBean.getDownloadLink()));
            } else {
                sourceFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), FileUtils.getEBookRootFolder()
                        + File.separator + StringUtils.getFileNameFromUrl(companionEbookBean.getDownloadLink()));
            }

            int fileSize = companionEbookBean.getSize();

            // An in-progress download also needs a downloader to re-attach the listener to;
            // without one the row falls through to the file check.
            if (mAppDbAdapter.isDownloadInProgress(String.valueOf(companionEbookBean.getNid())) && mFileDownloader != null) {
                long downloadId = mAppDbAdapter.getDownloadId(String.valueOf(companionEbookBean.getNid()));
                mFileDownloader.startDownloadingUpdate(downloadId, mListener);
                textView.setText("Downloading");
                updateViewBackgroud(textView, ContextCompat.getColor(mActivity, R.color.color_red_3));
                // Re-registers the file name on each bind, so getDownloadedEbookNid can still
                // resolve it for a download started earlier.
                mDownloadList.put(StringUtils.getFileNameFromUrl(companionEbookBean.getDownloadLink()), companionEbookBean);
            } else {
                // The file counts as ready only when its length equals the book's size exactly.
                // For example, a size of 1048576 with a 524288-byte partial file shows Read Now.
                // The int size is widened to long for the comparison.
                if (sourceFile.exists() && sourceFile.length() == fileSize) {
                    textView.setText("Read");
                    updateViewBackgroud(textView, ContextCompat.getColor(mActivity, R.color.color_blue_12));
                } else {
                    textView.setText("Read Now");
                    updateViewBackgroud(textView, ContextCompat.getColor(mActivity, R.color.color_red_3));
                }
            }
        }
    }

    /**
     * The button's current background must be a GradientDrawable, or the cast fails. The new shape
     * takes the given colour, a stroke width of 1 and a 3 dp corner radius converted to pixels.
     */
    private void updateViewBackgroud(TextView mTextView, int mcolor) {
        mTextView.setBackground(new ShapeDrawable()
                .setGradientDrawable((GradientDrawable) mTextView.getBackground())
                .shapeColor(mcolor)
                .strokeWidth(1)
                .cornerRadius(Utils.dpToPx(3))
                .createShape(mActivity));
    }

    @Override
    public int getItemCount() {
        return mEbookList == null ? 0 : mEbookList.size();
    }

    /**
     * Returns -1 when the file name was never recorded by a download start or by an in-progress
     * bind.
     */
    public int getDownloadedEbookNid(String fileName) {
        CompanionEbookBean companionEbookBean = mDownloadList.get(fileName);
        if (companionEbookBean != null)
            return companionEbookBean.getNid();
        else
            return -1;
    }

    /**
     * Uses the bean field that onClick sets, so it acts on the last book whose button was clicked.
     */
    public void onDownloadClicked() {
        checkBadgeOtp(bean);
    }

    private boolean isStoragePermissionGranted() {
        return PermissionHelper.isPermissionGranted(mActivity, null, mActivity.getString(R.string.alert_msg_permission_ebook),
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 102, null);
    }

    /**
     * The download starts only when a user record exists and its verified status is 1. A missing
     * user is only logged, and any other status does nothing.
     */
    private void checkBadgeOtp(CompanionEbookBean companionEbookBean) {

        if (mAppDbAdapter.getUser() == null) {
            Utils.printLog("User Null : ", "User Null");
        } else {
            if (mAppDbAdapter.getUser().getVerifiedStatus(mActivity) == 1)
                startDownload(companionEbookBean);
        }
    }

    private void startDownload(CompanionEbookBean companionEbookBean) {
        // The free space is only logged; it does not stop the download.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                FileUtils.getEBookRootFolder());
        Utils.printLog("CompanionEbookAdapter", "freeSpace: " + file.getFreeSpace());
        // With no network the user sees the general error toast, and nothing is recorded in
        // mDownloadList.
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            mActivity.setToastMethod(mActivity.getString(R.string.generalError1));
            return;
        }
        downloadEBook(companionEbookBean);
    }

    private void downloadEBook(CompanionEbookBean companionEbookBean) {
        if (StringUtils.isTextValid(companionEbookBean.getDownloadLink())) {
            // 1221 is the request code passed to launchPdf2, the same one onClick uses when
            // opening a local file.
            IntentLauncher.launchPdf2(mActivity, companionEbookBean.getDownloadLink(), 1221);
            mDownloadList.put(StringUtils.getFileNameFromUrl(companionEbookBean.getDownloadLink()), companionEbookBean);
            Utils.printLog("DownloadStart", StringUtils.getFileNameFromUrl(companionEbookBean.getDownloadLink()));
        }
    }

    /**
     * Shows a non-cancelable confirm dialog whose yes action depends on forWhich. For 1 it calls
     * removeFileFromDirectory. For 2 it calls cancelTimer, remove and removeDownloadPreference
     * with mDownloadId, then removeFileFromDirectory. For 3 it relabels the buttons Enable and
     * Cancel and opens the app settings screen for the downloads provider package. A value of zero
     * or less returns without a dialog.
     */
    private void showAlertDialog(String alertMsg, final short forWhich) {

        if (forWhich <= 0)
            return;

        // Only one dialog is held in mDialog, so any earlier one is dismissed first.
        if (mDialog != null)
            closeAlertDialog();

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        LayoutInflater li = LayoutInflater.from(mActivity);
        View dialogView = li.inflate(R.layout.alert_remove_e_book, null);

        TextView tvAlertMsg = dialogView.findViewById(R.id.alert_msg);
        TextView yesText = dialogView.findViewById(R.id.remove_ebook_yes);
        TextView noText = dialogView.findViewById(R.id.remove_ebook_no);
        tvAlertMsg.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
        yesText.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
        noText.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
        tvAlertMsg.setText(alertMsg);

        builder.setView(dialogView);

        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        if (forWhich == 3) {
            yesText.setText("Enable");
            noText.setText("Cancel");
        }

        yesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forWhich == 1) {
                    removeFileFromDirectory();
                } else if (forWhich == 2) {
                    mFileDownloader.cancelTimer();
                    mFileDownloader.remove(mDownloadId);
                    mAppDbAdapter.removeDownloadPreference(mDownloadId);
                    removeFileFromDirectory();
                } else if (forWhich == 3) {
                    IntentLauncher.launchAppDetailSetting(mActivity, "com.android.providers.downloads");
                }
                closeAlertDialog();
            }
        });

        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAlertDialog();
            }
        });

        // The dialog is shown only when it has a window, is not already showing and the activity
        // is not finishing.
        if (mDialog.getWindow() != null)
            if (!mDialog.isShowing()) {
                if (mActivity != null)
                    if (!mActivity.isFinishing())
                        mDialog.show();
            }
    }

    private AlertDialog mDialog;

    /**
     * Dismisses only if showing but always clears the field, so it can be called when no dialog
     * exists.
     */
    public void closeAlertDialog() {
        if (mDialog != null)
            if (mDialog.isShowing())
                mDialog.dismiss();

        mDialog = null;
    }

    private void removeFileFromDirectory() {
    }

    /**
     * Branches on the button's current text, ignoring case: Read Now starts the download path and
     * Read opens the local file. Downloading matches neither, so clicks during a download do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_download) {
            TextView view = (TextView) v;
            final Integer position = (Integer) v.getTag(R.string.key_position);
            CharSequence oldTextCharSquence = view.getText();
            if (TextUtils.isEmpty(oldTextCharSquence) && position == null)
                return;
            // The book is stored in bean before onDownloadClicked reads it.
            bean = mEbookList.get(position);


            if (oldTextCharSquence.toString().equalsIgnoreCase("Read Now")) {
                onDownloadClicked();
            } else if (oldTextCharSquence.toString().equalsIgnoreCase("Read")) {
                // Rebuilds the same path as updateDownloadView; the file is opened only if it
                // still exists, and its size is not checked again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    sourceFile = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), FileUtils.getEBookRootFolder()
                            + File.separator + StringUtils.getFileNameFromUrl(bean.getDownloadLink()));
                } else {
                    sourceFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), FileUtils.getEBookRootFolder()
                            + File.separator + StringUtils.getFileNameFromUrl(bean.getDownloadLink()));
                }
                if (sourceFile != null && sourceFile.exists())
                    IntentLauncher.launchPdf(mActivity, sourceFile, 1221);
            }
        }
    }

    /**
     * The last book whose download button was clicked; null until the first click.
     */
    private CompanionEbookBean bean;


    /**
     * Non-static so the constructor can read mActivity for the fonts, which are set once per
     * holder rather than on each bind.
     */
    class EbookListViewHolder extends RecyclerView.ViewHolder {

        TextView tvEbookName;
        TextView tvEbookDescription;
        TextView tvCategory;
        TextView tvSize;
        TextView tvDownloadCount;
        TextView btnDownload;
        ImageView ivEbook;

        EbookListViewHolder(View view) {
            super(view);
            tvEbookName = (TextView) view.findViewById(R.id.tv_ebook_name);
            tvEbookDescription = (TextView) view.findViewById(R.id.tv_ebook_description);
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            tvSize = (TextView) view.findViewById(R.id.tv_size);
            tvDownloadCount = (TextView) view.findViewById(R.id.tv_download_count);
            btnDownload = view.findViewById(R.id.btn_download);
            ivEbook = view.findViewById(R.id.iv_ebook);

            tvEbookName.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            tvEbookDescription.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            tvCategory.setTypeface(TypefaceUtils.getRobotoLight(mActivity));
            tvSize.setTypeface(TypefaceUtils.getRobotoLight(mActivity));
            tvDownloadCount.setTypeface(TypefaceUtils.getRobotoLight(mActivity));
            btnDownload.setTypeface(TypefaceUtils.getRobotoMedium(mActivity));
        }
    }
}
