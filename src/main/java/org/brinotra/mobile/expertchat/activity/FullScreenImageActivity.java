/*
 * Shows one image, taken from the "image_url" extra, full screen with Universal Image Loader,
 * caching it in memory and on disk. The loading listener switches the view among three states: a
 * centred placeholder with a spinner while loading, the placeholder without a spinner on failure
 * or cancel, and the fitted bitmap on success.
 */
package org.brinotra.mobile.expertchat.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.BaseActivity;

public class FullScreenImageActivity extends BaseActivity{

    private DisplayImageOptions displayImageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        // RGB_565 stores two bytes per pixel instead of four, and an integer sample size shrinks
        // large images while decoding. Both keep full-screen bitmaps smaller in memory.
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defalult_image_bg)
                .showImageForEmptyUri(R.drawable.defalult_image_bg)
                .showImageOnFail(R.drawable.defalult_image_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        ImageLoader imageLoader = ImageLoader.getInstance();
        String url = getIntent().getStringExtra("image_url");
        final ProgressBar progressBar = (ProgressBar)findViewById(R.id.progress);
        final ImageView imageView = (ImageView) findViewById(R.id.imageView);
        // The callbacks act on the same view the loader targets, so they can override what the
        // loader itself would set.
        imageLoader.displayImage(url, (ImageView)findViewById(R.id.imageView), displayImageOptions, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                imageView.setImageResource(R.drawable.defalult_image_bg);
                // The placeholder is centred rather than scaled, so it is not stretched across the
                // screen.
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                imageView.setImageResource(R.drawable.defalult_image_bg);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
                // FIT_CENTER scales the image to fit the screen while keeping its aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                imageView.setImageResource(R.drawable.defalult_image_bg);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly without calling the inherited onBackPressed.
        finish();
    }
}
