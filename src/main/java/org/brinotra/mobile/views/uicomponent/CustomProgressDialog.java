/*
 * Progress dialog that swaps in a custom layout whose image rotates while the dialog is visible.
 * show proceeds only for an Activity context that is not finishing, and on API 17 and up also not
 * destroyed. super.show() runs onCreate the first time, which creates the image view and
 * animation, so the rotation can start right after it. dismiss, hide and cancel stop the rotation
 * before hiding the window, and destroy drops the animation so later shows start none.
 */
package org.brinotra.mobile.views.uicomponent;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import org.brinotra.mobile.R;

public class CustomProgressDialog extends ProgressDialog {

    private ImageView imageView;
    private Animation animation;
    private Context mContext;

    public CustomProgressDialog(Context context) {
        super(context, R.style.Custom_Progress_Dialog);
        mContext = context;
    }

    @Override
    public void setMessage(CharSequence message) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_custom_progress_loader);
        imageView = (ImageView) findViewById(R.id.image_icon);
        animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_rotate);
    }

    @Override
    public void show() {
        if(getWindow()==null || isShowing() || !(mContext instanceof Activity)){
            //Skip when the window is missing, the dialog is already showing or
            //mContext is not an Activity.
            return;
        }

        // Activity.isDestroyed exists only from API 17, hence the two branches.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR1){
            if(mContext!=null && !((Activity)mContext).isFinishing() && !((Activity)mContext).isDestroyed()){
                super.show();
                if (animation != null && imageView != null) {
                    imageView.startAnimation(animation);
                }
            }
        }
        else{
            if(mContext!=null && !((Activity)mContext).isFinishing()){
                super.show();
                if (animation != null && imageView != null) {
                    imageView.startAnimation(animation);
                }
            }
        }
    }

    @Override
    public void dismiss() {
        if (animation != null) {
            animation.cancel();
        }
        // Exceptions thrown while dismissing are printed and swallowed so the caller continues.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hide() {
        if (animation != null) {
            animation.cancel();
        }
        super.hide();
    }

    @Override
    public void cancel() {
        if (animation != null) {
            animation.cancel();
        }
        super.cancel();
    }

    /**
     * After this, dismiss, hide and cancel skip the cancel step, and onCreate does not run again
     * to recreate the animation.
     */
    public void destroy() {
        animation = null;
    }
}
