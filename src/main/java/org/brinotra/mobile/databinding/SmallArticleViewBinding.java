/*
 * Binds the small_article_view layout: an image and two text views under a ConstraintLayout root.
 * Either inflate overload passes the inflated root to bind. bind resolves img_article,
 * tv_article_cta_title and tv_article_read_time in that order and stops at the first one missing,
 * throwing a NullPointerException with that id's resource name. The returned instance holds final
 * references, so it stays tied to the views it was bound to.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class SmallArticleViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgArticle;

    @NonNull
    public final AppCompatTextView tvArticleCtaTitle;

    @NonNull
    public final AppCompatTextView tvArticleReadTime;

    private SmallArticleViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgArticle, @NonNull AppCompatTextView tvArticleCtaTitle,
            @NonNull AppCompatTextView tvArticleReadTime) {
        this.rootView = rootView;
        this.imgArticle = imgArticle;
        this.tvArticleCtaTitle = tvArticleCtaTitle;
        this.tvArticleReadTime = tvArticleReadTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmallArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container LayoutParams and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmallArticleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false keeps the returned view the layout root
        // rather than parent; addView then attaches it on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.small_article_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmallArticleViewBinding bind(@NonNull View rootView) {
        // Holds the id being tried, so on a break it identifies the failing child; e.g.
        // tv_article_read_time if only the first two were found.
        int id;
        missingId: {
            id = R.id.img_article;
            AppCompatImageView imgArticle = rootView.findViewById(id);
            if (imgArticle == null) {
                break missingId;
            }

            id = R.id.tv_article_cta_title;
            AppCompatTextView tvArticleCtaTitle = rootView.findViewById(id);
            if (tvArticleCtaTitle == null) {
                break missingId;
            }

            id = R.id.tv_article_read_time;
            AppCompatTextView tvArticleReadTime = rootView.findViewById(id);
            if (tvArticleReadTime == null) {
                break missingId;
            }

            // The root is cast only after all three children resolve, so a wrong root type
            // surfaces as ClassCastException, not as the missing-id error.
            return new SmallArticleViewBinding((ConstraintLayout) rootView, imgArticle,
                    tvArticleCtaTitle, tvArticleReadTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
