/*
 * Binds topic_follow_list_item: a LinearLayout root with a nested LinearLayout and two text views.
 * Both inflate overloads end in bind. bind finds container_topic, txt_exam and txt_follow in that
 * order and stops at the first one absent, throwing a NullPointerException with its resource name.
 * Otherwise it casts the root and returns an instance whose final fields keep those views.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class TopicFollowListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerTopic;

    @NonNull
    public final TextView txtExam;

    @NonNull
    public final TextView txtFollow;

    private TopicFollowListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerTopic, @NonNull TextView txtExam,
            @NonNull TextView txtFollow) {
        this.rootView = rootView;
        this.containerTopic = containerTopic;
        this.txtExam = txtExam;
        this.txtFollow = txtFollow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicFollowListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicFollowListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for LayoutParams; the addView below attaches on request, which keeps
        // the result the layout root and requires a non-null parent.
        View root = inflater.inflate(R.layout.topic_follow_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicFollowListItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the missing child; e.g.
        // R.id.txt_follow when the first two were found.
        int id;
        missingId: {
            id = R.id.container_topic;
            LinearLayout containerTopic = rootView.findViewById(id);
            if (containerTopic == null) {
                break missingId;
            }

            id = R.id.txt_exam;
            TextView txtExam = rootView.findViewById(id);
            if (txtExam == null) {
                break missingId;
            }

            id = R.id.txt_follow;
            TextView txtFollow = rootView.findViewById(id);
            if (txtFollow == null) {
                break missingId;
            }

            // Built only after all three lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new TopicFollowListItemBinding((LinearLayout) rootView, containerTopic, txtExam,
                    txtFollow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
