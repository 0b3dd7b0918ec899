/*
 * Binds a list of FeedData items to RecyclerView rows. For each row it reads the strip text,
 * chapter name and HTML body from the item's StudyEntityStep and the note from the item itself.
 * The adapter never changes the list. A tap on the icon only reports the feed id and chapter exam
 * id through BookmarkCallback, so the host must update the list and notify the adapter before the
 * row disappears.
 */
package org.brinotra.mobile.prepare.bookmarks.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.bookmarks.interf.BookmarkCallback;
import org.brinotra.mobile.prepare.conceptfeed.model.FeedData;
import org.brinotra.mobile.prepare.conceptfeed.model.StudyEntityStep;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Bookmarked feed cards of one subject: strip, chapter, note and the card's HTML. Tapping the
 * bookmark icon asks the host to remove the bookmark.
 */
public class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.BookmarkHolder> {
    private BaseActivity context;
    private List<FeedData> feedDataList;
    private BookmarkCallback bookmarkCallback;

    /**
     * subjectName is the subject the list was filtered on; every card already carries it.
     */
    public BookmarksAdapter(BaseActivity context, List<FeedData> feedDataList, String subjectName, BookmarkCallback bookmarkCallback) {
        // The caller's list is kept by reference, so it must be non-null, and later changes to it
        // show only after a notify call.
        this.context = context;
        this.feedDataList = feedDataList;
        this.bookmarkCallback = bookmarkCallback;
    }

    @NonNull
    @Override
    public BookmarkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookmarkHolder(LayoutInflater.from(context).inflate(R.layout.item_bookmark_cards, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkHolder holder, int position) {
        // Both locals are final so the click listener below can capture the item bound at this
        // position.
        final FeedData feedData = feedDataList.get(position);
        final StudyEntityStep step = feedData.getStudyEntityStep();
        holder.tv_feed_card_strip.setText(step.getStudyEntityStep_stripText());
        holder.tv_timeline_text.setText(step.getChapterName());
        holder.tv_bookmarkText.setText(feedData.getBookmarked_note());
        // The setting is applied again on every bind, so it holds for whichever holder is being
        // reused. The HTML then comes from the step's value string.
        holder.webviewValue.getSettings().setJavaScriptEnabled(true);
        holder.webviewValue.loadData(step.getValue(), "text/html; charset=utf-8", "UTF-8");
        // The icon is set unconditionally, the same for every row.
        holder.iv_bookmark.setImageResource(R.drawable.ic_bookmark_green);
        // Each bind replaces the previous listener, so a recycled row reports the item it
        // currently shows.
        holder.iv_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookmarkCallback.unBookmark(feedData.getFeedId(), step.getChapterExamId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return feedDataList.size();
    }

    /**
     * Finds each child view once, when the row is inflated, so binding does no view lookups.
     */
    static class BookmarkHolder extends RecyclerView.ViewHolder {
        private WebView webviewValue;
        private TextView tv_feed_card_strip, tv_timeline_text, tv_bookmarkText;
        private ImageView iv_bookmark;

        BookmarkHolder(View itemView) {
            super(itemView);
            webviewValue = itemView.findViewById(R.id.webviewValue);
            tv_feed_card_strip = itemView.findViewById(R.id.tv_feed_card_strip);
            tv_timeline_text = itemView.findViewById(R.id.tv_timeline_text);
            tv_bookmarkText = itemView.findViewById(R.id.tv_bookmarkText);
            iv_bookmark = itemView.findViewById(R.id.iv_bookmark);
        }
    }
}
