/*
 * Binds the layout_answer_view layout, which holds an answer block (user image, name row, role,
 * time, description, upvote and comment texts), a first-answer prompt, a divider and a header
 * strip for more answers. inflate creates the tree and hands its root to bind. bind resolves all
 * fifteen children by id in a fixed order before it constructs the instance. Every field is final
 * and non-null once construction finishes, so callers can read or fill views without null checks.
 * A missing id stops bind with an exception that names it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutAnswerViewBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind; getRoot returns it for the caller to place in a parent or
     * list.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout answerLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout headerMoreAnswer;

    @NonNull
    public final ImageView ivUserAnswerImage;

    @NonNull
    public final LinearLayout llFirstAnswer;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final TextView tvAnswerComments;

    @NonNull
    public final TextView tvAnswerDescription;

    @NonNull
    public final TextView tvAnswerRole;

    @NonNull
    public final TextView tvAnswerTime;

    @NonNull
    public final TextView tvAnswerUpvote;

    @NonNull
    public final TextView tvAnswerUsername;

    @NonNull
    public final TextView tvFirstAnswerMsg;

    @NonNull
    public final TextView tvFirstWriteAnswer;

    @NonNull
    public final TextView tvMoreAnswerStrip;

    /**
     * Private, so only bind creates instances. The argument order mirrors the lookup order in
     * bind, so a new view needs a field, a parameter here and a lookup there, all kept in step.
     */
    private LayoutAnswerViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout answerLayout, @NonNull View divider,
            @NonNull LinearLayout headerMoreAnswer, @NonNull ImageView ivUserAnswerImage,
            @NonNull LinearLayout llFirstAnswer, @NonNull LinearLayout nameLayout,
            @NonNull TextView tvAnswerComments, @NonNull TextView tvAnswerDescription,
            @NonNull TextView tvAnswerRole, @NonNull TextView tvAnswerTime,
            @NonNull TextView tvAnswerUpvote, @NonNull TextView tvAnswerUsername,
            @NonNull TextView tvFirstAnswerMsg, @NonNull TextView tvFirstWriteAnswer,
            @NonNull TextView tvMoreAnswerStrip) {
        this.rootView = rootView;
        this.answerLayout = answerLayout;
        this.divider = divider;
        this.headerMoreAnswer = headerMoreAnswer;
        this.ivUserAnswerImage = ivUserAnswerImage;
        this.llFirstAnswer = llFirstAnswer;
        this.nameLayout = nameLayout;
        this.tvAnswerComments = tvAnswerComments;
        this.tvAnswerDescription = tvAnswerDescription;
        this.tvAnswerRole = tvAnswerRole;
        this.tvAnswerTime = tvAnswerTime;
        this.tvAnswerUpvote = tvAnswerUpvote;
        this.tvAnswerUsername = tvAnswerUsername;
        this.tvFirstAnswerMsg = tvFirstAnswerMsg;
        this.tvFirstWriteAnswer = tvFirstWriteAnswer;
        this.tvMoreAnswerStrip = tvMoreAnswerStrip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root carries no parent layout params and
        // must be added by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result is the layout root and not the parent. When
        // attachToParent is true, addView attaches the root by hand, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.layout_answer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAnswerViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup sets id before it searches, so a break always leaves id naming the view that
        // failed. For example, if tv_answer_time were missing, the exception would name
        // tv_answer_time even if later views were absent too.
        missingId: {
            id = R.id.answerLayout;
            // Each lookup result is assigned to a typed local, so a view of another type under
            // that id raises ClassCastException here instead of failing a null check.
            LinearLayout answerLayout = rootView.findViewById(id);
            if (answerLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.header_more_answer;
            LinearLayout headerMoreAnswer = rootView.findViewById(id);
            if (headerMoreAnswer == null) {
                break missingId;
            }

            id = R.id.iv_user_answer_image;
            ImageView ivUserAnswerImage = rootView.findViewById(id);
            if (ivUserAnswerImage == null) {
                break missingId;
            }

            id = R.id.ll_first_answer;
            LinearLayout llFirstAnswer = rootView.findViewById(id);
            if (llFirstAnswer == null) {
                break missingId;
            }

            id = R.id.name_layout;
            LinearLayout nameLayout = rootView.findViewById(id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.tv_answer_comments;
            TextView tvAnswerComments = rootView.findViewById(id);
            if (tvAnswerComments == null) {
                break missingId;
            }

            // This id has a capital D, unlike its neighbours. Resource names are case-sensitive,
            // so the constant must match the layout's id exactly to resolve.
            id = R.id.tv_answer_Description;
            TextView tvAnswerDescription = rootView.findViewById(id);
            if (tvAnswerDescription == null) {
                break missingId;
            }

            id = R.id.tv_answer_role;
            TextView tvAnswerRole = rootView.findViewById(id);
            if (tvAnswerRole == null) {
                break missingId;
            }

            id = R.id.tv_answer_time;
            TextView tvAnswerTime = rootView.findViewById(id);
            if (tvAnswerTime == null) {
                break missingId;
            }

            id = R.id.tv_answer_upvote;
            TextView tvAnswerUpvote = rootView.findViewById(id);
            if (tvAnswerUpvote == null) {
                break missingId;
            }

            id = R.id.tv_answer_username;
            TextView tvAnswerUsername = rootView.findViewById(id);
            if (tvAnswerUsername == null) {
                break missingId;
            }

            id = R.id.tv_first_answer_msg;
            TextView tvFirstAnswerMsg = rootView.findViewById(id);
            if (tvFirstAnswerMsg == null) {
                break missingId;
            }

            id = R.id.tv_first_write_answer;
            TextView tvFirstWriteAnswer = rootView.findViewById(id);
            if (tvFirstWriteAnswer == null) {
                break missingId;
            }

            id = R.id.tv_more_answer_strip;
            TextView tvMoreAnswerStrip = rootView.findViewById(id);
            if (tvMoreAnswerStrip == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast only after all fifteen lookups
            // have succeeded.
            return new LayoutAnswerViewBinding((LinearLayout) rootView, answerLayout, divider,
                    headerMoreAnswer, ivUserAnswerImage, llFirstAnswer, nameLayout,
                    tvAnswerComments, tvAnswerDescription, tvAnswerRole, tvAnswerTime,
                    tvAnswerUpvote, tvAnswerUsername, tvFirstAnswerMsg, tvFirstWriteAnswer,
                    tvMoreAnswerStrip);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
