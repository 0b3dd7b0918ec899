/*
 * Shows a two-button rating prompt whose taps are reported through RatingPromptListener. onAttach
 * captures the activity used as context. onViewCreated finds the two buttons and sets their fonts.
 * onActivityCreated, which runs after onViewCreated so both buttons are already assigned, restyles
 * their backgrounds and registers this dialog as their click listener. onClick then routes each
 * tap by view id.
 */
package org.brinotra.mobile.views.fragments.dialogfragments;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Two-button rating prompt that reports the user's choice to a listener and leaves dismissal to
 * the caller; a prompt restored with its activity has no listener, so a tap only closes it.
 */
public class RatingPromptDialog extends DialogFragment implements View.OnClickListener {

    private RatingPromptListener promptListener;

    private BaseActivity activity;
    private TextView txtImprovement;
    private TextView txtLoveIt;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_rating_prompt,container,false);
    }

    /**
     * Set before a button is tapped; without a listener, as in a restored prompt, a tap only
     * dismisses.
     */
    public void setRatingPromptListener(RatingPromptListener promptListener){
        this.promptListener=promptListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView txtMessage=view.findViewById(R.id.txtMessage);
        txtMessage.setTypeface(TypefaceUtils.getOpenSens(activity));
        txtLoveIt =view.findViewById(R.id.txtLoveIt);
        txtLoveIt.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        txtImprovement=view.findViewById(R.id.txtImprovements);
        txtImprovement.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The casts require the layout to give both buttons GradientDrawable backgrounds; any
        // other drawable type throws ClassCastException. The green button gets a 2dp radius and no
        // outline, while the other is white with a 1dp light-grey outline.
        txtLoveIt.setBackground(
                new ShapeDrawable()
                        .setGradientDrawable((GradientDrawable) txtLoveIt.getBackground())
                        .shapeColor(ContextCompat.getColor(activity,R.color.color_green_10))
                        .cornerRadius(Utils.dpToPx(2))
                        .createShape(activity)
        );

        txtImprovement.setBackground(new ShapeDrawable()
                .setGradientDrawable((GradientDrawable) txtImprovement.getBackground())
                .shapeColor(ContextCompat.getColor(activity,R.color.white_color))
                .strokeColor(ContextCompat.getColor(activity,R.color.color_light_grey_2))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(2))
                .createShape(activity));
        txtLoveIt.setOnClickListener(this);
        txtImprovement.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        activity = (BaseActivity) context;
        super.onAttach(context);
    }


    @Override
    public void onClick(View view) {
        if (promptListener == null) {
            dismiss();
            return;
        }
        // Ids other than the two buttons fall through with no action.
        switch (view.getId()){
            case R.id.txtLoveIt:
                promptListener.onPositiveClick();
                break;

            case R.id.txtImprovements:
                promptListener.onNegativeClick();
                break;
        }
    }

    /**
     * onPositiveClick fires for the txtLoveIt button and onNegativeClick for txtImprovements;
     * neither call closes the dialog.
     */
    public interface RatingPromptListener{
        void onPositiveClick();
        void onNegativeClick();
    }
}
