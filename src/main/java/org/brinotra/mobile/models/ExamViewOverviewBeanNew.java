/*
 * Holds the data for one exam overview as plain mutable fields: int ids and counts, display
 * strings, lists of languages, dates and articles, a nested editor-field object and five boolean
 * flags. Values go in through setters and come out through matching getters, with no validation,
 * defaults or derived values in between. Implementing Serializable lets the whole object, nested
 * lists included, be written with Java serialization.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization writes every non-static, non-transient field. Each object stored here must
 * therefore be Serializable itself, including the ArticleBean elements and the
 * ExamEditorFieldBean, or writing fails with NotSerializableException.
 */
public class ExamViewOverviewBeanNew implements Serializable {

    /**
     * Int fields start at 0 when never set, so a count of 0 looks the same as one that was never
     * filled in.
     */
    private int quesCount;
    private int examId;
    private int collegeCount;
    private int samplePaperCount;
    private int activeToolId;
    private int oldNid;
    /**
     * isApplied is kept as an int, not a boolean; the class gives no meaning to particular values
     * and only stores and returns them.
     */
    private int isApplied;
    private int appliedId;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    /**
     * Declared after its getter and setter above; Java allows fields anywhere in the class body,
     * so this order has no effect.
     */
    private int topicId;
    /**
     * String fields stay null until set, so callers reading them before a setter runs must handle
     * null.
     */
    private String examName;
    private String examShortName;
    private String examDuration;
    private String activeToolName;
    private String levelExam;
    private String frequencyExam;
    private String conductingBody;
    private String brochureLink;
    private String linkType;
    private String microLink;
    private String brochureType;
    private String status;
    private String collegeMessage;

    public String getCollegeMessage() {
        return collegeMessage;
    }

    public void setCollegeMessage(String collegeMessage) {
        this.collegeMessage = collegeMessage;
    }

    /**
     * languageList and the other list fields are stored by reference. The setter keeps the
     * caller's list and the getter returns that same object, so edits made through either side
     * show up in this bean.
     */
    private  ArrayList<String>languageList;
    /**
     * Each element of upcomingDates is itself a list of strings, so one outer entry groups several
     * string values; the bean does not check how many there are or what they hold.
     */
    private ArrayList<ArrayList<String>> upcomingDates;
    /**
     * Same nested shape as upcomingDates, kept as a separate list.
     */
    private ArrayList<ArrayList<String>> pastDates;
    private ArrayList<ArticleBean> articleList;
    private ExamEditorFieldBean editorFieldBean;
    /**
     * The five flags default to false, so a bean whose setters were never called reports every one
     * of them as false.
     */
    private boolean preparationTips;
    private boolean insights;
    private boolean cutOffCounselling;
    private boolean syllabusPatternTab;
    private boolean howToApply;

    public int getQuesCount() {
        return quesCount;
    }

    public void setQuesCount(int quesCount) {
        this.quesCount = quesCount;
    }

    public int getCollegeCount() {
        return collegeCount;
    }

    public void setCollegeCount(int collegeCount) {
        this.collegeCount = collegeCount;
    }

    public String getFrequencyExam() {
        return frequencyExam;
    }

    public void setFrequencyExam(String frequencyExam) {
        this.frequencyExam = frequencyExam;
    }

    public String getLevelExam() {
        return levelExam;
    }

    public void setLevelExam(String levelExam) {
        this.levelExam = levelExam;
    }

    public String getConductingBody() {
        return conductingBody;
    }

    public void setConductingBody(String conductingBody) {
        this.conductingBody = conductingBody;
    }

    public ArrayList<String> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(ArrayList<String> languageList) {
        this.languageList = languageList;
    }

    public boolean isSyllabusPatternTab() {
        return syllabusPatternTab;
    }

    public void setSyllabusPatternTab(boolean syllabusPatternTab) {
        this.syllabusPatternTab = syllabusPatternTab;
    }

    public boolean isCutOffCounselling() {
        return cutOffCounselling;
    }

    public void setCutOffCounselling(boolean cutOffCounselling) {
        this.cutOffCounselling = cutOffCounselling;
    }

    public boolean isPreparationTips() {
        return preparationTips;
    }

    public void setPreparationTips(boolean preparationTips) {
        this.preparationTips = preparationTips;
    }

    public boolean isInsights() {
        return insights;
    }

    public void setInsights(boolean insights) {
        this.insights = insights;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamShortName() {
        return examShortName;
    }

    public void setExamShortName(String examShortName) {
        this.examShortName = examShortName;
    }

    public int getSamplePaperCount() {
        return samplePaperCount;
    }

    public void setSamplePaperCount(int samplePaperCount) {
        this.samplePaperCount = samplePaperCount;
    }

    public boolean isHowToApply() {
        return howToApply;
    }

    public void setHowToApply(boolean howToApply) {
        this.howToApply = howToApply;
    }

    public String getExamDuration() {
        return examDuration;
    }

    public void setExamDuration(String examDuration) {
        this.examDuration = examDuration;
    }

    public ArrayList<ArticleBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(ArrayList<ArticleBean> articleList) {
        this.articleList = articleList;
    }

    /**
     * activeToolId and activeToolName are set and read separately, so nothing keeps the id and the
     * name in step; set both together when one changes.
     */
    public void setActiveToolId(int activeToolId) {
        this.activeToolId = activeToolId;
    }

    public void setActiveToolName(String activeToolName) {
        this.activeToolName = activeToolName;
    }

    public int getActiveToolId() {
        return activeToolId;
    }

    public String getActiveToolName() {
        return activeToolName;
    }


    public ArrayList<ArrayList<String>> getUpcomingDates() {
        return upcomingDates;
    }

    public void setUpcomingDates(ArrayList<ArrayList<String>> upcomingDates) {
        this.upcomingDates = upcomingDates;
    }

    public ArrayList<ArrayList<String>> getPastDates() {
        return pastDates;
    }

    public void setPastDates(ArrayList<ArrayList<String>> pastDates) {
        this.pastDates = pastDates;
    }

    /**
     * editorFieldBean stays null if never set, and getEditorFieldBean then returns null rather
     * than an empty object.
     */
    public void setEditorFieldBean(ExamEditorFieldBean editorFieldBean) {
        this.editorFieldBean = editorFieldBean;
    }

    public ExamEditorFieldBean getEditorFieldBean() {
        return editorFieldBean;
    }

    public void setBrochureLink(String brochureLink) {
        this.brochureLink = brochureLink;
    }

    public String getBrochureLink() {
        return brochureLink;
    }

    /**
     * oldNid is stored alongside examId as a separate int; neither setter touches the other.
     */
    public void setOldNid(int oldNid) {
        this.oldNid = oldNid;
    }

    public int getOldNid() {
        return oldNid;
    }

    public int getIsApplied() {
        return isApplied;
    }

    public void setIsApplied(int isApplied) {
        this.isApplied = isApplied;
    }

    public int getAppliedId() {
        return appliedId;
    }

    public void setAppliedId(int appliedId) {
        this.appliedId = appliedId;
    }


    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getMicroLink() {
        return microLink;
    }

    public void setMicroLink(String microLink) {
        this.microLink = microLink;
    }

    public String getBrochureType() {
        return brochureType;
    }

    public void setBrochureType(String brochureType) {
        this.brochureType = brochureType;
    }

    /**
     * status is free text; no check limits it to a fixed set of values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
