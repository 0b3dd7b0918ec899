/*
 * Plain bean for one chapter row. The syllabus adapter reads its name, exam id, page number and
 * start date. The id, AI flag and web URL have setters only.
 */
package org.brinotra.mobile.prepare.syllabus.model;

/**
 * Chapter of a syllabus subject; status 3 marks it completed.
 */
public class Chapter {
    private int chapterId;
    private String chapterName;
    private boolean aiAvailable;
    /**
     * Passed as the chapterExamId extra when the chapter's feed is opened.
     */
    private int chapterExamId;
    private String webUrl;
    /**
     * Passed as the chapterPageNo extra.
     */
    private int page_number;
    private int status;
    /**
     * Kept as the raw string and formatted only when shown, through Utility.dateFormat_ddMMMYY.
     */
    private String start_date;

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setAIAvailable(boolean aiAvailable) {
        this.aiAvailable = aiAvailable;
    }

    public int getChapterExamId() {
        return chapterExamId;
    }

    public void setChapterExamId(int chapterExamId) {
        this.chapterExamId = chapterExamId;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getPage_number() {
        return page_number;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }
}
