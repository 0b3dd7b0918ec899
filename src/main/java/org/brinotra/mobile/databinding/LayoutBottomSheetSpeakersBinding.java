/*
 * Binds the speakers bottom sheet to a title TextView, a close icon, and a LinearLayout that holds
 * the speaker entries. The inflate overloads build the layout and hand its root to bind. bind
 * looks up the three children in order and throws naming the first one absent, so a returned
 * binding never has a null field. The root must be a LinearLayout, and getRoot returns it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutBottomSheetSpeakersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottomSheetTitle;

    @NonNull
    public final ImageView iconCross;

    @NonNull
    public final LinearLayout llSpeakerContainer;

    /**
     * Private; only bind calls it, after every view has been found.
     */
    private LayoutBottomSheetSpeakersBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bottomSheetTitle, @NonNull ImageView iconCross,
            @NonNull LinearLayout llSpeakerContainer) {
        this.rootView = rootView;
        this.bottomSheetTitle = bottomSheetTitle;
        this.iconCross = iconCross;
        this.llSpeakerContainer = llSpeakerContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomSheetSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root carries no container layout params until someone
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomSheetSpeakersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; parent only supplies layout params, and the addView
        // below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_speakers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomSheetSpeakersBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found.
        // If icon_cross is missing, for example, bottom_sheet_title is found first and icon_cross
        // is reported.
        missingId: {
            id = R.id.bottom_sheet_title;
            TextView bottomSheetTitle = rootView.findViewById(id);
            if (bottomSheetTitle == null) {
                break missingId;
            }

            id = R.id.icon_cross;
            ImageView iconCross = rootView.findViewById(id);
            if (iconCross == null) {
                break missingId;
            }

            id = R.id.ll_speaker_container;
            LinearLayout llSpeakerContainer = rootView.findViewById(id);
            if (llSpeakerContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new LayoutBottomSheetSpeakersBinding((LinearLayout) rootView, bottomSheetTitle,
                    iconCross, llSpeakerContainer);
        }
        // getResourceName converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
