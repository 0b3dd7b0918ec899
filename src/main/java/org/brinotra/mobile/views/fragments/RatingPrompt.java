/*
 * Shows a title-less rating dialog with a negative and a positive choice, and reports the choice
 * to a RatingDialogCallback instead of acting on it. Its texts come from an optional
 * RatingDataBean. The bean must be set before the dialog is first shown, because it is read only
 * in onCreate. The callback is read at click time, so it can be set at any point.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.RatingDataBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.TintableImageView;

public class RatingPrompt extends Dialog
        implements View.OnClickListener {

    private RatingDialogCallback callback;
    private RatingDataBean ratingDataBean;

    public RatingPrompt(BaseActivity importActivity) {
        super(importActivity);
    }

    public void setCallback(RatingDialogCallback callback) {
        this.callback = callback;
    }

    public void setRatingDataBean(RatingDataBean ratingDataBean) {
        this.ratingDataBean = ratingDataBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView; the window rejects the
        // request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = this.getLayoutInflater();
        View rateView = inflater.inflate(R.layout.rating_prompt_layout, null, false);
        setContentView(rateView);

        // Each choice has an icon and a text view wired to the same listener, so tapping either
        // part gives the same result.
        TintableImageView firstBtn = (TintableImageView) rateView.findViewById(R.id.firstBtn);
        ImageView secondBtn = (ImageView) rateView.findViewById(R.id.secondBtn);
        firstBtn.setOnClickListener(this);
        secondBtn.setOnClickListener(this);

        TextView toptext = (TextView) rateView.findViewById(R.id.toptext);
        toptext.setTypeface(TypefaceUtils.getRobotoMedium(getContext()));

        TextView firstButtonText = (TextView) rateView.findViewById(R.id.firstButtonText);
        firstButtonText.setTypeface(TypefaceUtils.getRobotoMedium(getContext()));
        firstButtonText.setOnClickListener(this);

        TextView secondButtonText = (TextView) rateView.findViewById(R.id.secondButtonText);
        secondButtonText.setTypeface(TypefaceUtils.getRobotoMedium(getContext()));
        secondButtonText.setOnClickListener(this);
        // Without a bean, the layout's own texts stay. The first text view takes the negative text
        // and the second takes the positive text, matching how onClick routes them.
        if(ratingDataBean != null){
            toptext.setText(ratingDataBean.getPromptTitle());
            firstButtonText.setText(ratingDataBean.getPromptNegativingBtuTxt());
            secondButtonText.setText(ratingDataBean.getPromptPositiveBtnTxt());
        }
    }

    @Override
    public void onClick(View v) {
        // With no callback, clicks do nothing. A click never closes the dialog by itself, so the
        // callback has to dismiss it.
        if(callback == null){
            return;
        }
        switch (v.getId()) {
            case R.id.firstBtn:
            case R.id.firstButtonText:
                callback.onNegativeClick();
                break;
            case R.id.secondBtn:
            case R.id.secondButtonText:
                callback.onPositiveClick();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, which cancels the dialog if it is cancelable; only
        // then is the callback told.
        super.onBackPressed();
        if(callback != null){
            callback.onPromptBackPress();
        }
    }

    @Override
    public void dismiss() {
        // Because of this guard, calling dismiss on a dialog that is not showing does nothing.
        // This lets both the callback and the host close it without conflict.
        if(isShowing()){
            super.dismiss();
        }
    }

    public interface RatingDialogCallback {
        void onNegativeClick();
        void onPositiveClick();
        void onPromptBackPress();
    }
}
