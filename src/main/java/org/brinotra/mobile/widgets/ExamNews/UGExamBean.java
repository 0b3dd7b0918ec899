/*
 * Holds one exam-news feed entry and moves it between Android components as a Parcel. The entry
 * carries an id, name, news text and link, event dates, an image URL and one nested question. The
 * view-type constructor builds an entry for the feed through its parent. The Parcel constructor
 * and writeToParcel rebuild and flatten the same fields in one fixed order. The nested
 * ExamQuestions type is itself parcelable and travels inside the outer entry's parcel.
 */
package org.brinotra.mobile.widgets.ExamNews;

import android.os.Parcel;
import android.os.Parcelable;

import org.brinotra.mobile.models.HomeFeedBean;

public class UGExamBean extends HomeFeedBean implements Parcelable {

    private long id;
    private String name;
    private String news;
    private String news_url;
    private String next_date;
    private String past_event;
    private String exam_image_url;
    private ExamQuestions question;
    private String upcoming_event;


    public UGExamBean(int viewType) {
        super(viewType);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, five strings, question,
     * then upcoming_event. Reordering either side shifts every later value into the wrong field.
     * No view type is passed to the parent here, and no parent state is read from the parcel.
     */
    protected UGExamBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        news = in.readString();
        news_url = in.readString();
        next_date = in.readString();
        past_event = in.readString();
        exam_image_url = in.readString();
        // The ExamQuestions class loader is passed so the nested CREATOR can be found. A null
        // question written by writeParcelable reads back as null.
        question = in.readParcelable(ExamQuestions.class.getClassLoader());
        upcoming_event = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public String getNews_url() {
        return news_url;
    }

    public void setNews_url(String news_url) {
        this.news_url = news_url;
    }

    public String getNext_date() {
        return next_date;
    }

    public void setNext_date(String next_date) {
        this.next_date = next_date;
    }

    public String getUpcoming_event() {
        return upcoming_event;
    }

    public void setUpcoming_event(String upcoming_event) {
        this.upcoming_event = upcoming_event;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public ExamQuestions getQuestion() {
        return question;
    }

    public void setQuestion(ExamQuestions question) {
        this.question = question;
    }

    public String getPast_event() {
        return past_event;
    }

    public void setPast_event(String past_event) {
        this.past_event = past_event;
    }

    public String getExam_image_url() {
        return exam_image_url;
    }

    public void setExam_image_url(String exam_image_url) {
        this.exam_image_url = exam_image_url;
    }

    @Override
    public String toString() {
        return "UGExamBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", news='" + news + '\'' +
                ", news_url='" + news_url + '\'' +
                ", next_date='" + next_date + '\'' +
                ", past_event='" + past_event + '\'' +
                ", exam_image_url='" + exam_image_url + '\'' +
                ", question=" + question +
                ", upcoming_event='" + upcoming_event + '\'' +
                '}';
    }

    /**
     * Lets the platform rebuild single entries and typed arrays from a parcel, delegating to the
     * Parcel constructor.
     */
    public static final Creator<UGExamBean> CREATOR = new Creator<UGExamBean>() {
        @Override
        public UGExamBean createFromParcel(Parcel in) {
            return new UGExamBean(in);
        }

        @Override
        public UGExamBean[] newArray(int size) {
            return new UGExamBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(news);
        dest.writeString(news_url);
        dest.writeString(next_date);
        dest.writeString(past_event);
        dest.writeString(exam_image_url);
        // The question is written with the caller's flags between exam_image_url and
        // upcoming_event, matching the read order.
        dest.writeParcelable(question, flags);
        dest.writeString(upcoming_event);
    }

    @Override
    public int describeContents() {
        // Returns no special-content flags, since only a long, strings and a nested parcelable are
        // written.
        return 0;
    }

    /**
     * Carries an id and title for the entry's question. Its fields are public as well as exposed
     * through getters and setters, and they are parcelled id first, then title.
     */
    public static class ExamQuestions implements Parcelable{
        public long id;
        public String title;

        public ExamQuestions() {
        }

        /**
         * Must read id then title to mirror writeToParcel below.
         */
        public ExamQuestions(Parcel dest) {
            id = dest.readLong();
            title = dest.readString();
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ExamQuestions> CREATOR = new Creator<ExamQuestions>() {
            @Override
            public ExamQuestions createFromParcel(Parcel in) {
                return new ExamQuestions(in);
            }

            @Override
            public ExamQuestions[] newArray(int size) {
                return new ExamQuestions[size];
            }
        };
    }
}
