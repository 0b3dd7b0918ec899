/*
 * Maps the contributor item layout to typed fields: a card view, three text views, a thumbnail
 * image and the FrameLayout root. Both inflate overloads inflate the layout and give its root to
 * bind. bind resolves the five children in declaration order and throws a NullPointerException
 * naming the first missing id. A binding is returned only when every child was found, so no field
 * is null.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutQnaContributorItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by id like the other children. It is distinct from the root unless the root itself
     * carries this id, since findViewById also checks the view it is called on.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView textHelped;

    @NonNull
    public final TextView textHelpedStudent;

    @NonNull
    public final TextView textUser;

    @NonNull
    public final ImageView thumbnail;

    private LayoutQnaContributorItemBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cardView, @NonNull TextView textHelped,
            @NonNull TextView textHelpedStudent, @NonNull TextView textUser,
            @NonNull ImageView thumbnail) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.textHelped = textHelped;
        this.textHelpedStudent = textHelpedStudent;
        this.textUser = textUser;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and without attaching.
     */
    @NonNull
    public static LayoutQnaContributorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQnaContributorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false, so parent only shapes layout parameters. A true attachToParent adds
        // the root below, and then parent must not be null.
        View root = inflater.inflate(R.layout.layout_qna_contributor_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQnaContributorItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The id of each lookup is stored before it runs. So when cardView and the three text
        // views are found but thumbnail is not, the error names thumbnail.
        missingId: {
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.text_helped;
            TextView textHelped = rootView.findViewById(id);
            if (textHelped == null) {
                break missingId;
            }

            id = R.id.text_helped_student;
            TextView textHelpedStudent = rootView.findViewById(id);
            if (textHelpedStudent == null) {
                break missingId;
            }

            id = R.id.text_user;
            TextView textUser = rootView.findViewById(id);
            if (textUser == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = rootView.findViewById(id);
            if (thumbnail == null) {
                break missingId;
            }

            return new LayoutQnaContributorItemBinding((FrameLayout) rootView, cardView, textHelped,
                    textHelpedStudent, textUser, thumbnail);
        }
        // Converts the id into its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
