/*
 * Gives typed access to the icon and two text views of the bottom_sheet_otp_screen layout, which
 * has a RelativeLayout root. Both inflate overloads inflate detached, optionally add the root to
 * the parent, and pass it to bind. bind checks image_icon, txtTime and txtWaitMsg in that order.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class BottomSheetOtpScreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtWaitMsg;

    private BottomSheetOtpScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageIcon, @NonNull TextView txtTime,
            @NonNull TextView txtWaitMsg) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.txtTime = txtTime;
        this.txtWaitMsg = txtWaitMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetOtpScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetOtpScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching here rather than inside inflate keeps the returned view the layout root, which
        // bind needs. A null parent with attachToParent true throws in addView.
        View root = inflater.inflate(R.layout.bottom_sheet_otp_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetOtpScreenBinding bind(@NonNull View rootView) {
        // Each assignment to id comes before its lookup, so after a break id names the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.image_icon;
            ImageView imageIcon = rootView.findViewById(id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = rootView.findViewById(id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txtWaitMsg;
            TextView txtWaitMsg = rootView.findViewById(id);
            if (txtWaitMsg == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The cast requires a RelativeLayout
            // root.
            return new BottomSheetOtpScreenBinding((RelativeLayout) rootView, imageIcon, txtTime,
                    txtWaitMsg);
        }
        // For example, if txtTime is absent, the block is left at the second check and txtWaitMsg
        // is never searched. The message then ends with the resource name of txtTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
