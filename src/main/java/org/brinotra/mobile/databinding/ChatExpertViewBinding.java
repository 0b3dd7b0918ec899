/*
 * Gives typed access to the views of the chat_expert_view layout: a RelativeLayout container, a
 * thumbnail image and two text views, all found under a RelativeLayout root. Every inflate path
 * ends in bind. bind searches four IDs in order and builds the binding only if all are found;
 * otherwise it throws a NullPointerException naming the first absent ID.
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

public final class ChatExpertViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView expertAboutText;

    /**
     * Found with findViewById, which checks the root view itself before its descendants.
     */
    @NonNull
    public final RelativeLayout expertContainer;

    @NonNull
    public final ImageView expertThumbnail;

    @NonNull
    public final TextView txtConsilerNameRole;

    private ChatExpertViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView expertAboutText, @NonNull RelativeLayout expertContainer,
            @NonNull ImageView expertThumbnail, @NonNull TextView txtConsilerNameRole) {
        this.rootView = rootView;
        this.expertAboutText = expertAboutText;
        this.expertContainer = expertContainer;
        this.expertThumbnail = expertThumbnail;
        this.txtConsilerNameRole = txtConsilerNameRole;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatExpertViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatExpertViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the root by hand keeps bind working on the
        // layout root, not the parent. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_expert_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatExpertViewBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so the error path below reports the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.expert_about_text;
            TextView expertAboutText = rootView.findViewById(id);
            if (expertAboutText == null) {
                break missingId;
            }

            id = R.id.expert_container;
            RelativeLayout expertContainer = rootView.findViewById(id);
            if (expertContainer == null) {
                break missingId;
            }

            id = R.id.expert_thumbnail;
            ImageView expertThumbnail = rootView.findViewById(id);
            if (expertThumbnail == null) {
                break missingId;
            }

            id = R.id.txt_consiler_name_role;
            TextView txtConsilerNameRole = rootView.findViewById(id);
            if (txtConsilerNameRole == null) {
                break missingId;
            }

            // Reached only after all four views were found. The cast needs a RelativeLayout root.
            return new ChatExpertViewBinding((RelativeLayout) rootView, expertAboutText,
                    expertContainer, expertThumbnail, txtConsilerNameRole);
        }
        // For example, if only txt_consiler_name_role is absent, the first three lookups pass and
        // the fourth breaks out. The message then names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
