package org.brinotra.mobile.prepare.conceptfeed.model;

import java.util.List;

/**
 * One page of the concept feed or bookmark list: its cards, paging links and concept count.
 */
public class Feed {
    /**
     * The list and paginator stay null until set, and totalConcepts stays 0.
     */
    private List<FeedData> feedDataList;
    private FeedPaginator feedPaginator;
    private int totalConcepts;

    public List<FeedData> getFeedDataList() {
        return feedDataList;
    }

    public void setFeedDataList(List<FeedData> feedDataList) {
        this.feedDataList = feedDataList;
    }

    public FeedPaginator getFeedPaginator() {
        return feedPaginator;
    }

    public void setFeedPaginator(FeedPaginator feedPaginator) {
        this.feedPaginator = feedPaginator;
    }

    public int getTotalConcepts() {
        return totalConcepts;
    }

    public void setTotalConcepts(int totalConcepts) {
        this.totalConcepts = totalConcepts;
    }
}
