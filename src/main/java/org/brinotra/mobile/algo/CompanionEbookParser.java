/*
 * Parses a companion ebook list response into CompanionEbookBean objects plus paging counts.
 * parseCompanionEbookList reads each top-level member that passes the inherited parseStatus check
 * as an object holding "ebooks", "total_records" and "per_page_record", and parseEbookData turns
 * the ebook array into beans. The count fields totalRecord, perPageRecord and totalPages are not
 * declared here, so they come from Parser and this code writes to that inherited state. It returns
 * 5 only when an ebook list with entries was read, and 0 for nulls, empty lists or read errors.
 * When parseStatus returns something other than 2, that result is returned instead.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.models.CompanionEbookBean;
import org.brinotra.mobile.views.CompanionEbookListActivity;

public class CompanionEbookParser extends Parser {

    /**
     * Null until an "ebooks" array is parsed, and each parse replaces it with a new list.
     */
    private ArrayList<CompanionEbookBean> mEbookList;
    private static final String EBOOK_LIST = "ebooks";

    /**
     * JSON member names of one ebook entry, matched exactly, including case.
     */
    private static final String NID = "nid";
    private static final String FID = "fid";
    private static final String TITLE = "title";
    private static final String DESCRIPTION = "description";
    private static final String IMAGE = "image";
    private static final String CATEGORY = "category";
    private static final String DOWNLOAD_LINK = "download_link";
    private static final String DOWNLOAD_COUNT = "download_count";
    private static final String PDF_TYPE = "pdf_type";
    private static final String SIZE = "size";
    private static final String RELATE_CONTENT = "relate_content";
    private static final String RATING = "rating";
    private static final String RATING_COUNT = "rating_count";


    public ArrayList<CompanionEbookBean> getEbookList() {
        return mEbookList;
    }

    /**
     * The activity is passed on only to parseStatus.
     */
    public int parseCompanionEbookList(CompanionEbookListActivity activity, Reader reader) {

        JsonReader jsonReader = new JsonReader(reader);
        int mStatus;

        try {
            jsonReader.beginObject();

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                mStatus = super.parseStatus(activity, name, jsonReader);
                if (mStatus != 2)
                    return mStatus;
                switch (jsonReader.peek()) {
                    case NULL:
                        return 0;
                }

                // Each value that passes the status check is read as an object, and its members
                // carry the list and the paging counts.
                jsonReader.beginObject();

                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case EBOOK_LIST:
                            switch (jsonReader.peek()) {
                                // A null ebook array ends parsing with 0 at once, without reading
                                // later members.
                                case NULL:
                                    return 0;
                            }
                            mEbookList = parseEbookData(jsonReader);
                            break;
                        case "total_records":
                            totalRecord = jsonReader.nextInt();
                            break;
                        // The page count comes from the inherited getTotalPages, given the page
                        // size and the record count read so far, so "total_records" has to come
                        // first to be counted.
                        case "per_page_record":
                            perPageRecord = jsonReader.nextInt();
                            totalPages = getTotalPages(perPageRecord, totalRecord);
                            break;
                        // The continue only moves on to the next member, just as a break would.
                        default:
                            jsonReader.skipValue();
                            continue;
                    }

                }
                jsonReader.endObject();
            }
            jsonReader.endObject();
            if (mEbookList != null && !mEbookList.isEmpty())
                return 5;


        } catch (IOException e) {

            e.printStackTrace();
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 0;
    }


    /**
     * Builds one bean per array element and adds it even when every field was null or unknown.
     */
    private ArrayList<CompanionEbookBean> parseEbookData(JsonReader reader) throws IOException {

        ArrayList<CompanionEbookBean> list = new ArrayList<CompanionEbookBean>();

        reader.beginArray();

        while (reader.hasNext()) {
            reader.beginObject();
            CompanionEbookBean ebookbean = new CompanionEbookBean();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A null field is consumed and its setter is not called, so the bean keeps its
                // default for that field.
                switch (reader.peek()) {
                    case NULL:
                        reader.skipValue();
                        continue;
                }
                switch (name) {
                    case NID:
                        // nid, download_count and size are read as numbers and the rest as
                        // strings. JsonReader also accepts a number written as a quoted string for
                        // nextInt, and a bare number for nextString.
                        ebookbean.setNid(reader.nextInt());
                        break;
                    case FID:
                        ebookbean.setFid(reader.nextString());
                        break;
                    case TITLE:
                        ebookbean.setTitle(reader.nextString());
                        break;
                    case DESCRIPTION:
                        ebookbean.setDescription(reader.nextString());
                        break;
                    case IMAGE:
                        ebookbean.setImage(reader.nextString());
                        break;
                    case DOWNLOAD_LINK:
                        ebookbean.setDownloadLink(reader.nextString());
                        break;
                    case DOWNLOAD_COUNT:
                        ebookbean.setDownloadCount(reader.nextInt());
                        break;
                    case PDF_TYPE:
                        ebookbean.setPdfType(reader.nextString());
                        break;
                    case SIZE:
                        ebookbean.setSize(reader.nextInt());
                        break;
                    case RELATE_CONTENT:
                        ebookbean.setRelateContent(reader.nextString());
                        break;
                    case CATEGORY:
                        ebookbean.setCategory(reader.nextString());
                        break;
                    case RATING:
                        ebookbean.setRating(reader.nextString());
                        break;
                    case RATING_COUNT:
                        ebookbean.setRatingCount(reader.nextString());
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();

            list.add(ebookbean);
        }
        reader.endArray();

        return list;
    }
}
