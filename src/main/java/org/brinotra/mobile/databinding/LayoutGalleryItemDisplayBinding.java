/*
 * Holds typed references to a gallery display layout with a RelativeLayout root. Under that root
 * sit an ImageView, two TextViews and a FrameLayout. The inflate methods build the tree and pass
 * its root to bind. bind finds the four children by id in order and throws naming the first one
 * that is missing.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutGalleryItemDisplayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView txtViewCaption;

    @NonNull
    public final TextView txtViewCount;

    /**
     * Typed as a FrameLayout: the view the layout gives this id must be a FrameLayout or subclass,
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout videoView;

    private LayoutGalleryItemDisplayBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView txtViewCaption,
            @NonNull TextView txtViewCount, @NonNull FrameLayout videoView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.txtViewCaption = txtViewCaption;
        this.txtViewCount = txtViewCount;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGalleryItemDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGalleryItemDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root that bind needs, while the parent,
        // if any, still shapes the layout params.
        View root = inflater.inflate(R.layout.layout_gallery_item_display, parent, false);
        // When true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGalleryItemDisplayBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // On a break, id still holds the failed lookup; if txtView_count is absent, the message
        // names that resource.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.txtView_caption;
            TextView txtViewCaption = rootView.findViewById(id);
            if (txtViewCaption == null) {
                break missingId;
            }

            id = R.id.txtView_count;
            TextView txtViewCount = rootView.findViewById(id);
            if (txtViewCount == null) {
                break missingId;
            }

            id = R.id.videoView;
            FrameLayout videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when all four views were found; the root must be a RelativeLayout.
            return new LayoutGalleryItemDisplayBinding((RelativeLayout) rootView, imageView,
                    txtViewCaption, txtViewCount, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
