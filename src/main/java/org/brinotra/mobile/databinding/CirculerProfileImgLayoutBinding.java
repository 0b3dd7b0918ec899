/*
 * Binds the circuler_profile_img_layout layout. Its MaterialCardView root is exposed both through
 * getRoot and as cardSpeakerImage, along with one AppCompatImageView found by ID. Inflation always
 * ends in bind, which casts the root first and then requires webinarSpeakerImage. If that view is
 * absent, bind throws a NullPointerException naming it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import org.brinotra.mobile.R;

public final class CirculerProfileImgLayoutBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Same object as rootView, not a separate child view.
     */
    @NonNull
    public final MaterialCardView cardSpeakerImage;

    @NonNull
    public final AppCompatImageView webinarSpeakerImage;

    private CirculerProfileImgLayoutBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardSpeakerImage,
            @NonNull AppCompatImageView webinarSpeakerImage) {
        this.rootView = rootView;
        this.cardSpeakerImage = cardSpeakerImage;
        this.webinarSpeakerImage = webinarSpeakerImage;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CirculerProfileImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CirculerProfileImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A detached inflate followed by a manual addView keeps bind working on the layout root.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.circuler_profile_img_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CirculerProfileImgLayoutBinding bind(@NonNull View rootView) {
        // The root view itself is the speaker image card.
        MaterialCardView cardSpeakerImage = (MaterialCardView) rootView;

        // The cast above runs before this lookup, so a root that is not a MaterialCardView fails
        // with ClassCastException before the ID is checked.
        int id;
        missingId: {
            id = R.id.webinarSpeakerImage;
            AppCompatImageView webinarSpeakerImage = rootView.findViewById(id);
            if (webinarSpeakerImage == null) {
                break missingId;
            }

            return new CirculerProfileImgLayoutBinding((MaterialCardView) rootView,
                    cardSpeakerImage, webinarSpeakerImage);
        }
        // id is assigned only once, so this message always names the resource of
        // webinarSpeakerImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
