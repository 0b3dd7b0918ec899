/*
 * Shows a dismissible bottom sheet that lists a webinar's speakers, leaving out any speaker marked
 * as the main speaker. newInstance supplies the list, while the public no-argument constructor
 * leaves it empty, so a sheet built that way shows no rows. onCreateView inflates one row per
 * remaining speaker and adds it to the container.
 */
package org.brinotra.mobile.premium.webinar.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Collections;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.webinar.models.WebinarSpeaker;

public class WebinarSpeakerBottomSheet extends BottomSheetDialogFragment {
    /**
     * Held only in this field, so an instance made with the no-argument constructor shows an empty
     * sheet.
     */
    private List<WebinarSpeaker> webinarSpeakers;

    public WebinarSpeakerBottomSheet() {
        this.webinarSpeakers = Collections.emptyList();
    }

    /**
     * Package-private; code outside this package goes through newInstance.
     */
    WebinarSpeakerBottomSheet(List<WebinarSpeaker> webinarSpeakers) {
        this.webinarSpeakers = webinarSpeakers;
    }

    public static WebinarSpeakerBottomSheet newInstance(List<WebinarSpeaker> webinarSpeakers) {
        return new WebinarSpeakerBottomSheet(webinarSpeakers);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_bottom_sheet_speakers, container, false);
        LinearLayout llSpeakerContainer = view.findViewById(R.id.ll_speaker_container);
        ImageView iConCrossInfo = view.findViewById(R.id.icon_cross);
        // The cross icon closes the sheet.
        iConCrossInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Clears any children the layout declares before speaker rows are added.
        llSpeakerContainer.removeAllViews();
        for (WebinarSpeaker speaker : webinarSpeakers) {
            // Only speakers not flagged as the main speaker get a row.
            if (!speaker.isMainSpeaker()) {
                // Inflated without attaching, because the row is added to the speaker container
                // below instead of the parent container.
                View content_speaker = LayoutInflater.from(getContext()).inflate(R.layout.webinar_speaker_list_view, container, false);
                ImageView webinar_speaker_image = (ImageView) content_speaker.findViewById(R.id.img_speaker_image);
                // The image, name and designation are each set only when present; a null field
                // keeps the row layout's default.
                if (speaker.getImage() != null) {
                    ImageLoader.getInstance().displayImage(speaker.getImage(), webinar_speaker_image);
                }
                TextView tv_speaker_name = content_speaker.findViewById(R.id.tv_speaker_name);
                if (speaker.getName() != null) {
                    tv_speaker_name.setText(speaker.getName());
                }
                TextView tv_speaker_designation = content_speaker.findViewById(R.id.tv_speaker_designation);
                if (speaker.getDesignation() != null) {
                    tv_speaker_designation.setText(speaker.getDesignation());
                }
                llSpeakerContainer.addView(content_speaker);
            }
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
