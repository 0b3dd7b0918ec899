/*
 * Reads a JSON object whose "vid_meanings" member maps each id to an object of string pairs, and
 * stores those pairs in vid_list in arrival order. Each top-level name goes first to the inherited
 * parseStatus, and any result other than 2 ends parsing and is returned unchanged. Every other
 * exit returns 2, including a read error. The map is filled in place, so a second call on the same
 * instance adds to the entries from the first call.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;

import org.brinotra.mobile.views.BaseActivity;

public class CollegePredictorInfoParser_Old extends Parser {

    private static final String KEY_VID_MEANING = "vid_meanings";

    /**
     * The outer key is the vid id from the response, and the inner map holds that id's
     * id-to-meaning strings. It is never null after construction.
     */
    private LinkedHashMap<String, LinkedHashMap<String, String>> vid_list;

    public LinkedHashMap<String, LinkedHashMap<String, String>> getVid_list() {
        return vid_list;
    }

    public CollegePredictorInfoParser_Old() {
        vid_list=new LinkedHashMap<>();
    }

    public int getCollegePredictorInfo(final BaseActivity activity,Reader reader){
        JsonReader jsonReader=new JsonReader(reader);
        try {
            jsonReader.beginObject();

            while (jsonReader.hasNext()){
                String name=jsonReader.nextName();

                int mStatus=super.parseStatus(activity,name,jsonReader);

                if(mStatus!=2)
                    return mStatus;



                switch (jsonReader.peek()){

                    case NULL:
                        // A null value under any top-level name ends parsing at once with 2, so
                        // the members after it are not read.
                        return 2;

                }

                if(name.equalsIgnoreCase(KEY_VID_MEANING)) {

                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        String vid_id=jsonReader.nextName();
                        switch (jsonReader.peek()){

                            // A null entry is consumed and produces no map.
                            case NULL:
                                jsonReader.skipValue();
                                continue;
                        }

                        LinkedHashMap<String,String> vid_meaning=new LinkedHashMap<>();
                        jsonReader.beginObject();

                        while (jsonReader.hasNext()){
                            String id=jsonReader.nextName();
                            switch (jsonReader.peek()){
                                case NULL:
                                    jsonReader.skipValue();
                                    continue;
                            }

                            vid_meaning.put(id,jsonReader.nextString());
                        }
                        jsonReader.endObject();
                        // A repeated vid id replaces the map stored for it earlier.
                        vid_list.put(vid_id,vid_meaning);
                    }
                    jsonReader.endObject();

                } else {
                    jsonReader.skipValue();
                }
            }

            jsonReader.endObject();

            return 2;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeJsonReader(jsonReader);
        }
        return 2;
    }

}
