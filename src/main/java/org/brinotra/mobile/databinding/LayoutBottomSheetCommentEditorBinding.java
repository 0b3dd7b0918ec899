/*
 * Binds the comment editor bottom sheet's text input, scroll container and character-count label
 * to final fields. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up the three children by id and throws naming the first one absent, so any instance it returns
 * has every field set. The root must be a LinearLayout, and getRoot returns it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutBottomSheetCommentEditorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edittextComment;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView textViewCharCount;

    /**
     * Private, so instances come only from bind after its null checks.
     */
    private LayoutBottomSheetCommentEditorBinding(@NonNull LinearLayout rootView,
            @NonNull EditText edittextComment, @NonNull NestedScrollView nestedScrollView,
            @NonNull TextView textViewCharCount) {
        this.rootView = rootView;
        this.edittextComment = edittextComment;
        this.nestedScrollView = nestedScrollView;
        this.textViewCharCount = textViewCharCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomSheetCommentEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container; they must come from
        // whoever attaches it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomSheetCommentEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced false here, so parent only supplies layout params; attaching,
        // if asked for, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_comment_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomSheetCommentEditorBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is overwritten before each lookup. A layout lacking textView_charCount passes the
        // first two checks, breaks out with that id, and the message names it.
        missingId: {
            id = R.id.edittext_comment;
            EditText edittextComment = rootView.findViewById(id);
            if (edittextComment == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.textView_charCount;
            TextView textViewCharCount = rootView.findViewById(id);
            if (textViewCharCount == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new LayoutBottomSheetCommentEditorBinding((LinearLayout) rootView, edittextComment,
                    nestedScrollView, textViewCharCount);
        }
        // Reached only through a break; the resource name of the failed id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
