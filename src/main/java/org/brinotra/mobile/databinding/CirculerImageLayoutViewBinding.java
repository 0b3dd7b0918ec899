/*
 * Binds the circuler_image_layout_view layout, a FrameLayout root with one ImageView looked up by
 * the imageview ID. Both inflate overloads pass the inflated root to bind. bind throws a
 * NullPointerException naming imageview if that view is missing.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class CirculerImageLayoutViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageview;

    private CirculerImageLayoutViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imageview) {
        this.rootView = rootView;
        this.imageview = imageview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CirculerImageLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CirculerImageLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after a detached inflate means bind receives the layout root. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.circuler_image_layout_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CirculerImageLayoutViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, the error path can only report this ID.
            id = R.id.imageview;
            ImageView imageview = rootView.findViewById(id);
            if (imageview == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new CirculerImageLayoutViewBinding((FrameLayout) rootView, imageview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
