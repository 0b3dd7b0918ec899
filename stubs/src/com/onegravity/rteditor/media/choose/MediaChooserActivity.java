// Stand-in for the rich-text editor's MediaChooserActivity: picks a picture from the gallery or takes one
// with the camera (into the cache folder, shared through the app's FileProvider "<package>.provider"),
// then returns the chosen image and finishes.
package com.onegravity.rteditor.media.choose;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.onegravity.rteditor.api.media.RTImage;
import com.onegravity.rteditor.utils.Constants.MediaAction;

import java.io.File;

/**
 * This stub never reads EXTRA_MEDIA_FACTORY. The chosen image is the captured cache file's path or
 * the picked content URI, returned as it is. The library's chooser instead builds and stores the
 * image through that media factory before returning it.
 */
public class MediaChooserActivity extends AppCompatActivity {
    public static final String EXTRA_MEDIA_ACTION = "EXTRA_MEDIA_ACTION";
    public static final String EXTRA_MEDIA_FACTORY = "EXTRA_MEDIA_FACTORY";

    protected MediaChooserManager mMediaChooserMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMediaChooserMgr = new MediaChooserManager(MediaAction.valueOf(getIntent().getStringExtra(EXTRA_MEDIA_ACTION)));
        if (savedInstanceState == null) mMediaChooserMgr.chooseMedia();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == mMediaChooserMgr.mAction.requestCode()) {
            mMediaChooserMgr.processMedia(mMediaChooserMgr.mAction, data);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    public void onImageChosen(RTImage image) {
        setResult(RESULT_OK, new Intent().setData(Uri.parse(image.getFilePath())));
        finish();
    }

    public void onError(String error) {
        setResult(RESULT_CANCELED);
        finish();
    }

    public class MediaChooserManager {
        private final MediaAction mAction;
        private String mOriginalFile;

        MediaChooserManager(MediaAction action) {
            mAction = action;
        }

        void chooseMedia() {
            Intent intent;
            if (mAction == MediaAction.CAPTURE_PICTURE) {
                File file = new File(getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
                mOriginalFile = file.getPath();
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(MediaChooserActivity.this, getPackageName() + ".provider", file))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
            startActivityForResult(intent, mAction.requestCode());
        }

        /** The captured file, or else the URI that the result carries, becomes the chosen image. */
        public void processMedia(MediaAction action, Intent data) {
            String path = action == MediaAction.CAPTURE_PICTURE ? mOriginalFile
                    : data != null && data.getData() != null ? data.getData().toString() : null;
            if (path == null) onError("No image chosen");
            else onImageChosen(new RTImage(path));
        }

        public String getOriginalFile() {
            return mOriginalFile;
        }
    }
}
