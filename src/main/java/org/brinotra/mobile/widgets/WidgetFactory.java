/*
 * Maps integer view types to new Widget instances for three separate lists: home feed, QnA feed
 * cards and QnA screen widgets. Each call builds a fresh object, and any type without a case
 * returns null, so callers must check the result. Numbering is independent per method: type 1
 * gives a ToolWidget from getWidget but a QuestionCardWidget from getQnaFeedWidget. The raw Widget
 * type is returned, so callers must match its generic arguments themselves.
 */
package org.brinotra.mobile.widgets;

import java.util.Locale;

import org.brinotra.mobile.qna.widgets.QnAAnnouncementWidget;
import org.brinotra.mobile.qna.widgets.QnAContributorsWidget;
import org.brinotra.mobile.qna.widgets.QnAPredictorWidget;
import org.brinotra.mobile.qna.widgets.QnAQuestionWidget;
import org.brinotra.mobile.qna.widgets.QnATopicWidget;
import org.brinotra.mobile.qna.widgets.QuestionCardWidget;
import org.brinotra.mobile.qna.widgets.RecommendedCardWidget;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.widgets.ExamNews.ExamEngineeringUGWidget;
import org.brinotra.mobile.widgets.admission_buddy.AdmissionBuddyWidget;
import org.brinotra.mobile.widgets.engUgCollegeWidget.CollegeEngineeringUGWidget;
import org.brinotra.mobile.widgets.exam_calendar.ExamCalendarWidget;
import org.brinotra.mobile.widgets.explore.ExploreWidget;
import org.brinotra.mobile.widgets.latestNewsFeed.NewsEngineeringUGWidget;
import org.brinotra.mobile.widgets.news_article.NewsArticleWidget;
import org.brinotra.mobile.widgets.qna.QnAWidget;
import org.brinotra.mobile.widgets.tag.TagWidget;
import org.brinotra.mobile.widgets.tools.ToolWidget;
import org.brinotra.mobile.widgets.youtubeVideo.HomeYTVWidget;
import org.brinotra.mobile.widgets.youtubeVideo.YoutubeBannerWidget;

public class WidgetFactory {

    /**
     * Types 2 and 4, like any value outside 1 and 3 to 14, fall to default and yield null.
     */
    public static Widget getWidget(int type) {
        switch (type) {
            case 1:
                return new ToolWidget();
            case 3:
                return new TagWidget();
            case 5:
                return new QnAWidget();
            case 6:
                return new ExamCalendarWidget();
            case 7:
                return new ExploreWidget();
            case 8:
                return new NewsArticleWidget();
            case 9:
                return new AdmissionBuddyWidget();
            case 10:
                return new NewsEngineeringUGWidget();
            case 11:
                return new ExamEngineeringUGWidget();
            case 12:
                return new CollegeEngineeringUGWidget();
            case 13:
                return new YoutubeBannerWidget();
            case 14:
                return new HomeYTVWidget();
            default:
                return null;
        }
    }

    /**
     * Returns the QnA feed card widget for the given view type
     * @param type
     * @return
     */
    public static Widget getQnaFeedWidget(int type){
        // Only 1 and 2 are mapped; any other type leaves the switch and reaches the final return
        // null.
        switch(type){
            case 1:
                return new QuestionCardWidget();
            case 2:
                return new RecommendedCardWidget();
        }

        return null;
    }

    /**
     * Returns the QnA widget for the given view type
     * @param type
     * @return
     */
    public static Widget getQnAWidget(int type) {
        // Logs the requested type before mapping, formatted with the default locale; for example,
        // type 3 logs "[viewType=3]".
        Utils.printLog("AAAA", String.format(Locale.getDefault(), "[viewType=%d]", type));
        switch (type) {
            case 1:
                return new QnATopicWidget();

            case 2:
                return new QnAAnnouncementWidget();

            // Types 3 and 4 both produce QnAQuestionWidget, as two separate instances.
            case 3:
                return new QnAQuestionWidget();
            case 4:
                return new QnAQuestionWidget();

            case 5:
                return new QnAContributorsWidget();
            case 6:
                return new QnAPredictorWidget();

            default:
                return null;
        }
    }
}
