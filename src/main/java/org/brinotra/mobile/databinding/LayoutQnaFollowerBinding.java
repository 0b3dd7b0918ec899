/*
 * Holds the follower row's thumbnail, follower text and role text under a RelativeLayout root.
 * Either inflate overload inflates the layout and passes the root to bind. bind checks thumbnail,
 * txt_follower and txt_role in that order and throws a NullPointerException naming the first
 * missing id.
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

public final class LayoutQnaFollowerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView txtFollower;

    @NonNull
    public final TextView txtRole;

    private LayoutQnaFollowerBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView thumbnail, @NonNull TextView txtFollower,
            @NonNull TextView txtRole) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.txtFollower = txtFollower;
        this.txtRole = txtRole;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent or attaching, so the root is returned detached.
     */
    @NonNull
    public static LayoutQnaFollowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQnaFollowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so parent only supplies layout parameters. A true
        // attachToParent then adds the root, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_qna_follower, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQnaFollowerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id before checking. So on a missing txt_follower the break
        // carries that id, and txt_role is never looked up.
        missingId: {
            id = R.id.thumbnail;
            ImageView thumbnail = rootView.findViewById(id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.txt_follower;
            TextView txtFollower = rootView.findViewById(id);
            if (txtFollower == null) {
                break missingId;
            }

            id = R.id.txt_role;
            TextView txtRole = rootView.findViewById(id);
            if (txtRole == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed. The RelativeLayout cast throws
            // ClassCastException for any other root type.
            return new LayoutQnaFollowerBinding((RelativeLayout) rootView, thumbnail, txtFollower,
                    txtRole);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
