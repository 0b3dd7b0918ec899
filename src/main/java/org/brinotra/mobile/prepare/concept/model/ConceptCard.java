/*
 * Holds one concept with its topic and timeline, and can be passed between Android components as a
 * Parcelable. The parser fills a card through its setters; writeToParcel and the Parcel
 * constructor then carry it across, writing and reading the fields in the same fixed order, which
 * differs from the order the fields are declared in. The timeline entries travel inside the same
 * parcel through ConceptTimeLine's own CREATOR.
 */
package org.brinotra.mobile.prepare.concept.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConceptCard implements Parcelable {

    /**
     * Stored as a long but filled by the parser from an int value.
     */
    private long conceptId;
    private String conceptType, conceptText, conceptTitle, description, web_url;
    private List<ConceptTimeLine> timeLine;
    /**
     * Left at 0 and topicName at null when the JSON has no topic object.
     */
    private int topicId;
    private String topicName;
    private double weight;
    private boolean is_ai_available;


    public ConceptCard() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any field added to one must
     * be added at the same place in the other, or every later value is read from the wrong bytes.
     */
    protected ConceptCard(Parcel in) {
        conceptId = in.readLong();
        conceptType = in.readString();
        conceptText = in.readString();
        conceptTitle = in.readString();
        description = in.readString();
        weight = in.readDouble();
        web_url = in.readString();
        // The flag is carried as a byte: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        is_ai_available = in.readByte() != 0;
        topicId = in.readInt();
        topicName = in.readString();
        // Rebuilds the list with ConceptTimeLine.CREATOR, matching writeTypedList in
        // writeToParcel.
        timeLine = in.createTypedArrayList(ConceptTimeLine.CREATOR);
    }


    public long getConceptId() {
        return conceptId;
    }

    public void setConceptId(long conceptId) {
        this.conceptId = conceptId;
    }

    public String getConceptType() {
        return conceptType;
    }

    public void setConceptType(String conceptType) {
        this.conceptType = conceptType;
    }

    public String getConceptText() {
        return conceptText;
    }

    public void setConceptText(String conceptText) {
        this.conceptText = conceptText;
    }

    public String getConceptTitle() {
        return conceptTitle;
    }

    public void setConceptTitle(String conceptTitle) {
        this.conceptTitle = conceptTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ConceptTimeLine> getTimeLine() {
        return timeLine;
    }

    public void setTimeLine(List<ConceptTimeLine> timeLine) {
        this.timeLine = timeLine;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public boolean is_ai_available() {
        return is_ai_available;
    }

    public void setIs_ai_available(boolean is_ai_available) {
        this.is_ai_available = is_ai_available;
    }

    /**
     * Used by Android to rebuild cards from a Parcel and to size arrays of them.
     */
    public static final Creator<ConceptCard> CREATOR = new Creator<ConceptCard>() {
        @Override
        public ConceptCard createFromParcel(Parcel in) {
            return new ConceptCard(in);
        }

        @Override
        public ConceptCard[] newArray(int size) {
            return new ConceptCard[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them: id, type, text, title,
     * description, weight, web_url, the flag as a byte, topic id, topic name, then the timeline
     * list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(conceptId);
        dest.writeString(conceptType);
        dest.writeString(conceptText);
        dest.writeString(conceptTitle);
        dest.writeString(description);
        dest.writeDouble(weight);
        dest.writeString(web_url);
        dest.writeByte((byte) (is_ai_available ? 1 : 0));
        dest.writeInt(topicId);
        dest.writeString(topicName);
        dest.writeTypedList(timeLine);
    }
}
