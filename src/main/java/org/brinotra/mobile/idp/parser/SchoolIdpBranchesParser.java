/*
 * Parses a branches response into SchoolIdpBranches objects, each with an id and a name.
 * parseBranchesData resets the list, walks the top-level keys and passes status keys to the base
 * Parser. It then hands the array under data to parseBranches, which builds one object per
 * element. Callers read getBranches after a return of 5. A return of 3 means an IOException, and
 * any other value is the status from parseStatus, which ends parsing before later keys are read.
 */
package org.brinotra.mobile.idp.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.idp.model.SchoolIdpBranches;
import org.brinotra.mobile.views.BaseActivity;

public class SchoolIdpBranchesParser extends Parser {

    private static final String RESULT = "result";
    private static final String STATUS = "status";
    private static final String DATA = "data";
    private static final String ID = "id";
    private static final String NAME = "name";
    private BaseActivity activity;
    private List<SchoolIdpBranches> branchesList = new ArrayList<>();

    public List<SchoolIdpBranches> getBranches() {
        return branchesList;
    }

    public int parseBranchesData(BaseActivity activity, Reader reader){
        this.activity = activity;
        // A fresh list per call keeps branches from an earlier parse out. A list obtained earlier
        // from getBranches is left as it was.
        this.branchesList = new ArrayList<>();
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String name = jsonReader.nextName();
                // status 2 means the key was not a status key and parsing goes on
                int parserStatus = super.parseStatus(activity, name, jsonReader);
                if (parserStatus != 2) {
                    return parserStatus;
                }
                // A null data value is skipped, leaving the list empty while the method still
                // returns 5.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case DATA:
                        // data must be an array. Any other token makes beginArray throw
                        // IllegalStateException, which is not an IOException and so is not caught
                        // below.
                        List<SchoolIdpBranches> items = parseBranches(jsonReader);
                        branchesList.addAll(items);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return 5;
        } catch (IOException e) {
            return 3;

        } finally {
            super.closeJsonReader(jsonReader);
        }
    }

    private List<SchoolIdpBranches> parseBranches(JsonReader jsonReader) throws IOException {
        List<SchoolIdpBranches> items = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            // A new object per element; an element without id or name keeps the default set by the
            // no-arg constructor.
            SchoolIdpBranches branches = new SchoolIdpBranches();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Null values inside an element are skipped, so a null name never reaches
                // nextString.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case ID:
                        branches.setId(jsonReader.nextInt());
                        break;
                    case NAME:
                        branches.setName(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Added after endObject, so the list follows array order. For example,
            // [{"id":3,"name":"B"},{"id":1}] gives ids 3 and then 1.
            items.add(branches);
        }
        jsonReader.endArray();
        return items;
    }
}
