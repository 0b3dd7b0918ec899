/*
 * Turns a degree list response into one flat list of DegreeItem entries in which domain headers
 * sit among the degrees. parseDegreeData checks each top-level name with the inherited parseStatus
 * and hands the "results" array to parseDegree. It returns 5 when at least one item was produced,
 * 0 when none was, 3 on a read failure, and parseStatus's own code when that is not 2.
 */
package org.brinotra.mobile.predictors.cp.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.predictors.cp.model.Degree;
import org.brinotra.mobile.predictors.cp.model.DegreeDomain;
import org.brinotra.mobile.predictors.cp.model.DegreeItem;
import org.brinotra.mobile.views.BaseActivity;

public class DegreeDataParser extends Parser {

    /**
     * Replaced on each parseDegreeData call; holds DegreeDomain headers and Degree rows in display
     * order.
     */
    private List<DegreeItem> degreeItems;
    private static final String RESULT = "results";
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String DOMAIN = "domain";
    private static final String DOMAINID = "domain_id";

    public List<DegreeItem> getDegreeItems() {
        return degreeItems;
    }

    public int parseDegreeData(BaseActivity baseActivity, Reader dataReader) {

        JsonReader jsonReader = new JsonReader(dataReader);
        degreeItems = new ArrayList<>();
        try {

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {

                String field = jsonReader.nextName();
                int status = super.parseStatus(baseActivity, field, jsonReader);
                // Any code other than 2 ends parsing and is returned; the reader is still closed
                // in finally.
                if(status != 2){
                    return status;
                }

                if(jsonReader.peek()== JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }

                switch (field) {
                    case RESULT: {
                        // addAll means a repeated "results" member appends to the list rather than
                        // replacing it.
                        degreeItems.addAll(parseDegree(jsonReader));

                        break;
                    }
                    default:
                        jsonReader.skipValue();
                }

            }
            jsonReader.endObject();

        } catch (IOException exe) {
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }

        // An empty or missing "results" array gives 0 here, not 5.
        if(degreeItems != null && !degreeItems.isEmpty()){
            return 5;
        }else{
            return 0;
        }
    }

    // Inserts a domain header before each run of degrees sharing a domain id
    private List<DegreeItem> parseDegree(JsonReader jsonReader) throws IOException {
        List<DegreeItem> degreeItemList = new ArrayList<>();

        jsonReader.beginArray();
        // Starts at -1, so the first degree gets a header unless its domain id is -1.
        int currentDomainId = -1;
        while (jsonReader.hasNext()){
            Degree degree = new Degree();
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String field = jsonReader.nextName();

                if(jsonReader.peek()== JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                switch (field){
                    case ID:
                        degree.setId(jsonReader.nextInt());
                        break;
                    case NAME:
                        degree.setName(jsonReader.nextString());
                        break;
                    case DOMAIN:
                        degree.setDomain(jsonReader.nextString());
                        break;
                    case DOMAINID:
                        degree.setDomainId(jsonReader.nextInt());
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Headers mark changes between consecutive degrees, not distinct domains: domain ids
            // 1, 1, 2, 1 give header, degree, degree, header, degree, header, degree. Each header
            // takes its name from the domain string of the degree that starts the run.
            if(currentDomainId != degree.getDomainId()){
                DegreeDomain degreeDomain = new DegreeDomain();
                degreeDomain.setName(degree.getDomain());
                degreeItemList.add(degreeDomain);
            }
            currentDomainId = degree.getDomainId();
            degreeItemList.add(degree);
        }
        jsonReader.endArray();

        return degreeItemList;
    }
}
