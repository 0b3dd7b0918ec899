/*
 * Holds the announcement card item's three text views and its FrameLayout root. Either inflate
 * overload inflates the layout and calls bind. bind finds text_announcement, text_question and
 * text_views in that order and throws a NullPointerException naming the first missing one. Callers
 * with a view inflated elsewhere can call bind directly.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutQnaAnnouncementCardItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textAnnouncement;

    @NonNull
    public final TextView textQuestion;

    @NonNull
    public final TextView textViews;

    private LayoutQnaAnnouncementCardItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView textAnnouncement, @NonNull TextView textQuestion,
            @NonNull TextView textViews) {
        this.rootView = rootView;
        this.textAnnouncement = textAnnouncement;
        this.textQuestion = textQuestion;
        this.textViews = textViews;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the root carries no container layout parameters.
     */
    @NonNull
    public static LayoutQnaAnnouncementCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQnaAnnouncementCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false, so parent only supplies layout parameters. With a true flag
        // the root is added next, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_qna_announcement_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQnaAnnouncementCardItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Breaks from this block jump straight to the error path. Because the block ends in a
        // return, the throw below runs only on a failed lookup.
        missingId: {
            id = R.id.text_announcement;
            TextView textAnnouncement = rootView.findViewById(id);
            if (textAnnouncement == null) {
                break missingId;
            }

            id = R.id.text_question;
            TextView textQuestion = rootView.findViewById(id);
            if (textQuestion == null) {
                break missingId;
            }

            id = R.id.text_views;
            TextView textViews = rootView.findViewById(id);
            if (textViews == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all children are found. A root of another type
            // therefore yields ClassCastException rather than the missing-view error.
            return new LayoutQnaAnnouncementCardItemBinding((FrameLayout) rootView, textAnnouncement,
                    textQuestion, textViews);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
