/*
 * Data carrier for one home-feed widget. It holds a payload list for each kind of widget (tags,
 * tools, Q&A, news, exams, colleges, videos) plus paging and timestamp metadata, and it extends
 * HomeFeedBean. Equality and hashing use only the inherited getType(). Two beans of the same type
 * are therefore interchangeable in equals-based lookups and hash collections, whatever their lists
 * contain.
 */
package org.brinotra.mobile.widgets;

import java.util.List;

import org.brinotra.mobile.models.AdmissionBuddyListBean;
import org.brinotra.mobile.models.ExamCalendar;
import org.brinotra.mobile.models.Explore;
import org.brinotra.mobile.models.FeedBean;
import org.brinotra.mobile.models.HomeFeedBean;
import org.brinotra.mobile.widgets.ExamNews.UGExamBean;
import org.brinotra.mobile.widgets.engUgCollegeWidget.UGCollegeBean;
import org.brinotra.mobile.widgets.latestNewsFeed.UGNewsBean;
import org.brinotra.mobile.widgets.qna.QnAWidgetBean;
import org.brinotra.mobile.widgets.tag.TagBean;
import org.brinotra.mobile.widgets.tools.HomeTool;
import org.brinotra.mobile.widgets.youtubeVideo.VideosBean;
import org.brinotra.mobile.widgets.youtubeVideo.YoutubeBannerBean;

public class WidgetBean extends HomeFeedBean {

    private int pageNo;
    /**
     * Defaults to -1 rather than 0, so a screen value of 0 is distinct from never having called
     * setWidgetScreen.
     */
    private int widgetScreen = -1;
    private long timeStamp;
    private String widgetType;
    /**
     * Every list field starts as null until its setter runs. Getters return the stored list
     * itself, so callers that change a returned list change this bean.
     */
    private List<TagBean> mTags;
    private List<HomeTool> tools;
    private HomeTool deActiveTool;
    private List<QnAWidgetBean> mQnABean;
    private List<Explore> explores;
    private List<FeedBean> newsArticles;
    private List<FeedBean> articles;
    private List<ExamCalendar> examCalendar;
    private List<AdmissionBuddyListBean> admissionBuddyCollegeBeans;
    private List<UGNewsBean> engineeringUGNews;
    private List<UGExamBean> engineeringUGExams;
    private List<UGCollegeBean> engineeringUGCollege;
    private boolean isUpdated;
    /**
     * Kept separately from timeStamp, so setting one never updates the other.
     */
    private long currentTimestamp;
    private List<YoutubeBannerBean> youtubeBannerBeans;
    private List<VideosBean> ytbVideosBean;

    public int getWidgetScreen() {
        return widgetScreen;
    }

    public void setWidgetScreen(int widgetScreen) {
        this.widgetScreen = widgetScreen;
    }

    public String getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public List<TagBean> getmTags() {
        return mTags;
    }

    public void setmTags(List<TagBean> mTags) {
        this.mTags = mTags;
    }

    public List<HomeTool> getTools() {
        return tools;
    }

    public void setTools(List<HomeTool> tools) {
        this.tools = tools;
    }

    public HomeTool getDeActiveTool() {
        return deActiveTool;
    }

    public void setDeActiveTool(HomeTool deActiveTool) {
        this.deActiveTool = deActiveTool;
    }

    public List<QnAWidgetBean> getmQnABean() {
        return mQnABean;
    }

    public void setmQnABean(List<QnAWidgetBean> mQnABean) {
        this.mQnABean = mQnABean;
    }

    public List<Explore> getExplores() {
        return explores;
    }

    public void setExplores(List<Explore> explores) {
        this.explores = explores;
    }

    public List<FeedBean> getNewsArticles() {
        return newsArticles;
    }

    public void setNewsArticles(List<FeedBean> newsArticles) {
        this.newsArticles = newsArticles;
    }

    public List<ExamCalendar> getExamCalendar() {
        return examCalendar;
    }

    public void setExamCalendar(List<ExamCalendar> examCalendar) {
        this.examCalendar = examCalendar;
    }

    public List<AdmissionBuddyListBean> getAdmissionBuddyCollegeBeans() {
        return admissionBuddyCollegeBeans;
    }

    public void setAdmissionBuddyCollegeBeans(List<AdmissionBuddyListBean> admissionBuddyCollegeBeans) {
        this.admissionBuddyCollegeBeans = admissionBuddyCollegeBeans;
    }

    @Override
    public int hashCode() {
        return getType();
    }

    @Override
    public boolean equals(Object object) {
        if (object != null && object instanceof WidgetBean) {
            return ((WidgetBean) object).getType() == getType();
        } else {
            return super.equals(object);
        }
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    public void setUpdated(boolean updated) {
        isUpdated = updated;
    }

    public long getCurrentTimestamp() {
        return currentTimestamp;
    }

    public void setCurrentTimestamp(long currentTimestamp) {
        this.currentTimestamp = currentTimestamp;
    }

    public List<FeedBean> getArticles(){ return articles; }

    public void setArticles(List<FeedBean> articles){
        this.articles = articles;
    }

    public List<UGNewsBean> getEngineeringUGNews() {
        return engineeringUGNews;
    }

    public void setEngineeringUGNews(List<UGNewsBean> engineeringUGNews) {
        this.engineeringUGNews = engineeringUGNews;
    }

    public List<UGExamBean> getEngineeringUGExams() {
        return engineeringUGExams;
    }

    public void setEngineeringUGExams(List<UGExamBean> engineeringUGExams) {
        this.engineeringUGExams = engineeringUGExams;
    }

    public List<UGCollegeBean> getEngineeringUGCollege() {
        return engineeringUGCollege;
    }

    public void setEngineeringUGCollege(List<UGCollegeBean> engineeringUGCollege) {
        this.engineeringUGCollege = engineeringUGCollege;
    }

    public List<YoutubeBannerBean> getYoutubeBannerBeans() {
        return youtubeBannerBeans;
    }

    public void setYoutubeBannerBeans(List<YoutubeBannerBean> youtubeBannerBeans) {
        this.youtubeBannerBeans = youtubeBannerBeans;
    }

    public List<VideosBean> getYtbVideosBean() {
        return ytbVideosBean;
    }

    public void setYtbVideosBean(List<VideosBean> ytbVideosBean) {
        this.ytbVideosBean = ytbVideosBean;
    }
}
