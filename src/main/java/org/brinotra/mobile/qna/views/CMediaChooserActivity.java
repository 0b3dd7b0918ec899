/*
 * Extends the rich-text editor's media chooser so that a picked or captured picture is compressed
 * on a single background thread and uploaded through the presenter. The returned URL is then
 * handed to the chooser manager as if it were a picked picture. The flow is onActivityResult,
 * ImageCompressTask, the listener's onComplete, uploadImage, onResponse, processMedia, and finally
 * onImageChosen, which dismisses the progress dialog. The isStopProgress flag decides whether
 * stopProgress may dismiss it.
 */
package org.brinotra.mobile.qna.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.onegravity.rteditor.api.media.RTImage;
import com.onegravity.rteditor.media.choose.MediaChooserActivity;
import com.onegravity.rteditor.utils.Constants;

import java.io.File;
import java.io.Reader;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.qna.IImageCompressTaskListener;
import org.brinotra.mobile.qna.ImageCompressTask;
import org.brinotra.mobile.qna.RTEditorFileParser;
import org.brinotra.mobile.qna.RealPathUtil;
import org.brinotra.mobile.qna.presenter.RTEditorPresenter;
import org.brinotra.mobile.qna.presenter.impl.RTEditorPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

public class CMediaChooserActivity extends MediaChooserActivity implements ResponseListener {

    private RTEditorPresenter mPresenter;
    private CustomProgressDialog mProgressDialog;
    private ImageCompressTask imageCompressTask;
    /**
     * One thread, so compressions run one at a time in submission order.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(1);
    /**
     * stopProgress dismisses only while this is true. onResponse clears it before processMedia, so
     * a pause in between leaves the dialog up; onImageChosen and the error paths set it again.
     */
    private boolean isStopProgress;

    private IImageCompressTaskListener iImageCompressTaskListener = new IImageCompressTaskListener() {
        @Override
        public void onComplete(List<File> resultFiles) {
            // Only the first compressed file is uploaded, with request code 1.
            File compressFile = resultFiles.get(0);
            mPresenter.uploadImage(compressFile, 1);
            Utils.printLog("ImageCompressor", "New photo size ==> " + compressFile.length());
        }

        @Override
        public void onError(Throwable error) {
            // Set first so the following stopProgress is allowed to dismiss.
            isStopProgress = true;
            stopProgress();
            Utils.printLog("Throwable", "New photo size ==> " + error);
        }
    };

    public CMediaChooserActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TokenService tokenService = new TokenService(PreferenceUtils.getInstance(this).getTokens());
        mPresenter = new RTEditorPresenterImpl(tokenService, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the dialog again on resume while the presenter reports it is not unsubscribed.
        if (mPresenter != null && !mPresenter.isUnSubscribe()) {
            startProgress();
        }
    }

    @Override
    protected void onPause() {
        stopProgress();
        super.onPause();
    }

    @Override
    public void startProgress() {
        // The dialog is created once, non-cancelable, on first use.
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        if (mProgressDialog != null && mProgressDialog.getWindow() != null && !mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
            // Marks the shown dialog as dismissable by a later stopProgress.
            isStopProgress = true;
        }


    }

    @Override
    public void onResponse(Reader json, int requestCode) {
        final RTEditorFileParser parser = new RTEditorFileParser();
        // Acts only when the parser returns 5; any other result leaves the dialog and state as
        // they are.
        if (parser.parseImage(json) == 5) {

            // processMedia runs on the main thread via runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isStopProgress = false;
                    Intent returnIntent = new Intent();
                    // Wraps the uploaded image URL as intent data, mimicking a gallery pick
                    // result.
                    returnIntent.setData(Uri.parse(parser.getImageUrl()));
                    mMediaChooserMgr.processMedia(Constants.MediaAction.PICK_PICTURE, returnIntent);
                }
            });

        }

    }

    @Override
    public void stopProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing() && isStopProgress)
            mProgressDialog.dismiss();
    }

    @Override
    public void onError(Throwable e, Object... args) {
        // Only allows dismissal; the dialog stays up until the next stopProgress, for example in
        // onPause.
        isStopProgress = true;
        Utils.printLog("TTTT", "EEE::"+e.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful pick or capture is consumed here and never reaches super; every other
        // request or result code falls through below.
        if (resultCode == Activity.RESULT_OK) {
            // picked or captured images are compressed first, then uploaded
            if (requestCode == Constants.MediaAction.PICK_PICTURE.requestCode() && data != null) {

                if (data.getData() != null) {
                    // The content URI is resolved to a file path before compression.
                    imageCompressTask = new ImageCompressTask(this, RealPathUtil.getRealPath(this, data.getData()), iImageCompressTaskListener);
                    mExecutorService.execute(imageCompressTask);
                }
                return;

            } else if (requestCode == Constants.MediaAction.CAPTURE_PICTURE.requestCode()) {
                // Capture shows the progress dialog, then compresses the chooser manager's
                // original file.
                startProgress();
                imageCompressTask = new ImageCompressTask(this, mMediaChooserMgr.getOriginalFile(), iImageCompressTaskListener);
                mExecutorService.execute(imageCompressTask);
                return;

            }
        }

        // in all other cases hand over to super
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onImageChosen(RTImage image) {
        // The chooser processes the image first; then the dialog is dismissed.
        super.onImageChosen(image);
        isStopProgress = true;
        stopProgress();
    }


    @Override
    public void onError(String error) {
        // Chooser-side errors also allow and perform the dismissal.
        super.onError(error);
        isStopProgress = true;
        stopProgress();
    }
}
