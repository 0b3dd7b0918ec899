package org.brinotra.mobile.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.BitmapHelper;

/**
 * Crop screen started by Crop: shows the square centre of the image at the intent's data uri and,
 * on done, writes it as a JPEG to the MediaStore.EXTRA_OUTPUT uri and answers RESULT_OK with that
 * uri; an image that cannot be read or written answers RESULT_ERROR.
 */
public class CropImageActivity extends Activity implements View.OnClickListener {

    /**
     * This is a custom result code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    private static final int RESULT_ERROR = 410;
    private static final int MAX_SIDE = 1024;
    private Bitmap cropped;
    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_activity_crop);
        // Read before the image loads so onClick can write the JPEG there.
        output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            Bitmap bitmap = BitmapHelper.loadBitmap(this, getIntent().getData(), MAX_SIDE);
            // A square of the shorter side cut from the middle. For example, an 800x600 bitmap
            // gives side 600, starting at (100, 0).
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        } catch (Exception e) {
            // A missing, unreadable or undecodable image (null bitmap) ends the screen.
            setResult(RESULT_ERROR);
            finish();
            return;
        }
        ((CropImageView) findViewById(R.id.crop_image)).setImageBitmap(cropped);
        findViewById(R.id.btn_done).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            setResult(RESULT_CANCELED);
        } else {
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                // Always written as JPEG at quality 90 of 0–100, whatever the source format was.
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // The same uri is sent back so Crop.getOutput can read it from the result.
                setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
            } catch (IOException e) {
                setResult(RESULT_ERROR);
            }
        }
        // Every branch sets a result before the screen ends.
        finish();
    }
}
