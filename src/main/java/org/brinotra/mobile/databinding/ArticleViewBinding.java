/*
 * Wraps the views of the article_view layout so callers reach them through typed fields instead of
 * repeated lookups. Callers either inflate the layout, which ends in bind, or call bind on a root
 * that is already inflated. bind looks up the nine child IDs in a fixed order and builds the
 * instance only if every one is found. The first absent ID makes bind throw a NullPointerException
 * naming that resource. A root that is not a ConstraintLayout fails the final cast.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ArticleViewBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, which returns it with its concrete
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is a child view found under the root by bind. Being final and set only in
     * the private constructor, the fields stay fixed for the life of the binding.
     */
    @NonNull
    public final AppCompatImageView articleImage;

    @NonNull
    public final AppCompatTextView idArticleDescription;

    @NonNull
    public final View idArticleDivider;

    @NonNull
    public final LinearLayout llTimeAndDate;

    @NonNull
    public final AppCompatTextView tvArticleAuthorName;

    @NonNull
    public final AppCompatTextView tvArticleReadTime;

    @NonNull
    public final AppCompatTextView tvArticleTitle;

    @NonNull
    public final AppCompatTextView tvAuthor;

    @NonNull
    public final AppCompatTextView tvPublishedDate;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after every
     * lookup has returned a non-null view.
     */
    private ArticleViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView articleImage,
            @NonNull AppCompatTextView idArticleDescription, @NonNull View idArticleDivider,
            @NonNull LinearLayout llTimeAndDate, @NonNull AppCompatTextView tvArticleAuthorName,
            @NonNull AppCompatTextView tvArticleReadTime,
            @NonNull AppCompatTextView tvArticleTitle, @NonNull AppCompatTextView tvAuthor,
            @NonNull AppCompatTextView tvPublishedDate) {
        this.rootView = rootView;
        this.articleImage = articleImage;
        this.idArticleDescription = idArticleDescription;
        this.idArticleDivider = idArticleDivider;
        this.llTimeAndDate = llTimeAndDate;
        this.tvArticleAuthorName = tvArticleAuthorName;
        this.tvArticleReadTime = tvArticleReadTime;
        this.tvArticleTitle = tvArticleTitle;
        this.tvAuthor = tvAuthor;
        this.tvPublishedDate = tvPublishedDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root comes back detached and the caller must add it to a hierarchy
     * itself.
     */
    @NonNull
    public static ArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and passes parent only so the inflater can
        // build the root's layout params from it. Attaching is done by hand below because inflate
        // returns the parent rather than the layout root when it attaches, and bind needs the
        // layout root.
        View root = inflater.inflate(R.layout.article_view, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleViewBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when the block is left early it holds the ID that failed.
        int id;
        // A break out of this labeled block skips the return and falls through to the error path
        // below. Finishing every lookup returns from inside the block.
        missingId: {
            id = R.id.article_image;
            // findViewById checks the root itself and then its descendants, and returns null when
            // no view has the ID.
            AppCompatImageView articleImage = rootView.findViewById(id);
            if (articleImage == null) {
                break missingId;
            }

            id = R.id.idArticleDescription;
            AppCompatTextView idArticleDescription = rootView.findViewById(id);
            if (idArticleDescription == null) {
                break missingId;
            }

            id = R.id.idArticleDivider;
            View idArticleDivider = rootView.findViewById(id);
            if (idArticleDivider == null) {
                break missingId;
            }

            id = R.id.ll_time_and_date;
            LinearLayout llTimeAndDate = rootView.findViewById(id);
            if (llTimeAndDate == null) {
                break missingId;
            }

            id = R.id.tv_article_author_name;
            AppCompatTextView tvArticleAuthorName = rootView.findViewById(id);
            if (tvArticleAuthorName == null) {
                break missingId;
            }

            id = R.id.tv_article_read_time;
            AppCompatTextView tvArticleReadTime = rootView.findViewById(id);
            if (tvArticleReadTime == null) {
                break missingId;
            }

            id = R.id.tv_article_title;
            AppCompatTextView tvArticleTitle = rootView.findViewById(id);
            if (tvArticleTitle == null) {
                break missingId;
            }

            id = R.id.tv_author;
            AppCompatTextView tvAuthor = rootView.findViewById(id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_published_date;
            AppCompatTextView tvPublishedDate = rootView.findViewById(id);
            if (tvPublishedDate == null) {
                break missingId;
            }

            // Reached only when all nine views were found. The cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ArticleViewBinding((ConstraintLayout) rootView, articleImage,
                    idArticleDescription, idArticleDivider, llTimeAndDate, tvArticleAuthorName,
                    tvArticleReadTime, tvArticleTitle, tvAuthor, tvPublishedDate);
        }
        // Turns the numeric ID into its full package:id/entry resource name so the message names
        // the view. For example, if tv_author is the first ID missing, the eighth check breaks
        // out, tv_published_date is never searched, and the message names tv_author.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
