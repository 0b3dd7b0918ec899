/*
 * Holds typed references to a gallery item layout with a RelativeLayout root and two ImageViews.
 * inflate builds the tree and hands its root to bind. bind finds both images by id and throws on
 * the first missing one, naming its resource.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutGalleryItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageViewGallery;

    @NonNull
    public final ImageView imageViewPlayIcon;

    private LayoutGalleryItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageViewGallery, @NonNull ImageView imageViewPlayIcon) {
        this.rootView = rootView;
        this.imageViewGallery = imageViewGallery;
        this.imageViewPlayIcon = imageViewPlayIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the item's own root, with layout
        // params taken from the parent when one is given.
        View root = inflater.inflate(R.layout.layout_gallery_item, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGalleryItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // A break leaves id at the failed lookup; with imageView_play_icon absent, id is
        // R.id.imageView_play_icon at the throw.
        missingId: {
            id = R.id.imageView_gallery;
            ImageView imageViewGallery = rootView.findViewById(id);
            if (imageViewGallery == null) {
                break missingId;
            }

            id = R.id.imageView_play_icon;
            ImageView imageViewPlayIcon = rootView.findViewById(id);
            if (imageViewPlayIcon == null) {
                break missingId;
            }

            // Reached only when both images were found; the root must be a RelativeLayout or the
            // cast throws.
            return new LayoutGalleryItemBinding((RelativeLayout) rootView, imageViewGallery,
                    imageViewPlayIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
