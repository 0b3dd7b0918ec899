/*
 * Binds tag_card_view: a FrameLayout root containing a CardView, a RelativeLayout and two text
 * views. Both inflate overloads end in bind. bind resolves container_circular, tag_holder,
 * txt_counter and txt_tag_name in that order; the first missing one ends the search, and its
 * resource name goes into a NullPointerException. On success the root is cast to FrameLayout and
 * all references are stored in final fields.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class TagCardViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by id anywhere in the root's subtree, so the binding records no nesting between this
     * and tagHolder.
     */
    @NonNull
    public final RelativeLayout containerCircular;

    @NonNull
    public final CardView tagHolder;

    @NonNull
    public final TextView txtCounter;

    @NonNull
    public final TextView txtTagName;

    private TagCardViewBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout containerCircular, @NonNull CardView tagHolder,
            @NonNull TextView txtCounter, @NonNull TextView txtTagName) {
        this.rootView = rootView;
        this.containerCircular = containerCircular;
        this.tagHolder = tagHolder;
        this.txtCounter = txtCounter;
        this.txtTagName = txtTagName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TagCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, with no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through addView instead of the inflater keeps the returned view the layout
        // root; a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.tag_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagCardViewBinding bind(@NonNull View rootView) {
        // Tracks the id under test; e.g. if container_circular and tag_holder are found but
        // txt_counter is not, the message names txt_counter and txt_tag_name is never looked up.
        int id;
        missingId: {
            id = R.id.container_circular;
            RelativeLayout containerCircular = rootView.findViewById(id);
            if (containerCircular == null) {
                break missingId;
            }

            id = R.id.tag_holder;
            CardView tagHolder = rootView.findViewById(id);
            if (tagHolder == null) {
                break missingId;
            }

            id = R.id.txt_counter;
            TextView txtCounter = rootView.findViewById(id);
            if (txtCounter == null) {
                break missingId;
            }

            id = R.id.txt_tag_name;
            TextView txtTagName = rootView.findViewById(id);
            if (txtTagName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new TagCardViewBinding((FrameLayout) rootView, containerCircular, tagHolder,
                    txtCounter, txtTagName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
