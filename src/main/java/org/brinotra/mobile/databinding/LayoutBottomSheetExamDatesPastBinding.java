/*
 * Binds the past exam dates bottom sheet to a close image, a LinearLayout and a title TextView;
 * unlike most of the neighbouring bindings, its root is a NestedScrollView. The inflate overloads
 * build the layout and hand its root to bind. bind resolves the three ids in order and builds the
 * instance only when all three are found; otherwise it throws naming the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutBottomSheetExamDatesPastBinding implements ViewBinding {
    /**
     * Typed NestedScrollView, so getRoot returns the scroll container itself and callers can
     * scroll it without a cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView txtTitle;

    private LayoutBottomSheetExamDatesPastBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView cancel, @NonNull LinearLayout linearLayout,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.linearLayout = linearLayout;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomSheetExamDatesPastBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params; a later caller that adds it
        // must provide them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomSheetExamDatesPastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; it only uses parent for layout params, and the addView
        // below needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_exam_dates_past, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomSheetExamDatesPastBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A failed lookup breaks out with id still set to that view's id. If cancel is absent, for
        // example, the linearLayout and txtTitle lookups never run.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is any type other than
            // NestedScrollView.
            return new LayoutBottomSheetExamDatesPastBinding((NestedScrollView) rootView, cancel,
                    linearLayout, txtTitle);
        }
        // getResourceName gives the full resource name of the id that failed, which goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
