/*
 * Parses a paged follower list. parse walks the root object, checks each key through the inherited
 * parseStatus, and for "qna_users_activity" reads the paging counts and the users_details array
 * into Follower objects. It then derives totalPages from the inherited counts. The followers are
 * available through getFollowers, and the call reports success only if at least one follower was
 * parsed.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.models.Follower;
import org.brinotra.mobile.views.BaseActivity;

public class QnAFollowerDataParser extends Parser{

    /**
     * Null until a users_details array has been read. It is then replaced on each read.
     */
    private List<Follower> mFollowers;

    /**
     * Starts a new list each call, so an earlier page's followers are dropped. Any key besides the
     * four handled ones has its value skipped.
     */
    private void parseUserDetail(JsonReader reader) throws IOException {
         mFollowers = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()){
            Follower follower = new Follower();
            reader.beginObject();
            while (reader.hasNext()){
                String name = reader.nextName();
                if(reader.peek() == JsonToken.NULL){
                    reader.skipValue();
                    continue;
                }
                switch (name){
                    case "user_name":
                        follower.setFollower(reader.nextString());
                        // Inside this switch, continue and break both move on to the next key of
                        // the follower object.
                        continue;
                    case "image_url":
                        follower.setThumbnail(reader.nextString());
                        continue;
                    case "uid":
                        follower.setUId(reader.nextInt());
                        continue;
                    case "role":
                        LinkedHashMap<String,String> rolesMap  = new LinkedHashMap<>();
                        reader.beginObject();
                        while(reader.hasNext()){
                            // Role entries are copied in response order, keyed by their JSON name.
                            rolesMap.put(reader.nextName(),reader.nextString());
                        }
                          reader.endObject();
                        follower.setRoles(rolesMap);
                        continue;
                    default:
                        reader.skipValue();
                        continue;

                }
            }
            reader.endObject();
            mFollowers.add(follower);
        }
        reader.endArray();
    }


    /**
     * Returns STATUS_OK_RESPONSECODE only when the follower list is non-empty. It returns a
     * non-success status from parseStatus as is, and 0 in every other case.
     */
    public int parse(BaseActivity activity, Reader response) {
        String name;
        int status = 0;
        JsonReader reader = new JsonReader(response);

        try {
            reader.beginObject();
            while (reader.hasNext()) {
                name = reader.nextName();
                // Every root key goes through parseStatus, not only "status". Any result other
                // than SUCCESS_RESPONSECODE ends the parse.
                status = parseStatus(activity,name,reader);
                if(status != SUCCESS_RESPONSECODE){
                    return status;
                }

                // A null value under a root key ends parsing with 0.
                if(reader.peek() == JsonToken.NULL){
                    return 0;
                }

                if(name.equalsIgnoreCase("qna_users_activity")){
                    reader.beginObject();
                    while (reader.hasNext()){
                        String pageName = reader.nextName();
                        if(reader.peek() == JsonToken.NULL){
                            reader.skipValue();
                            continue;
                        }
                        switch (pageName){
                            case "total_record":
                                totalRecord = reader.nextInt();
                                break;
                            case "per_page_record":
                                perPageRecord = reader.nextInt();
                                break;
                            case "users_details":
                                parseUserDetail(reader);
                                break;
                            default:
                                reader.skipValue();
                                break;
                        }
                    }
                    reader.endObject();
                    // If total_record or per_page_record is missing, the inherited field keeps its
                    // earlier value and still feeds this calculation.
                    totalPages = getTotalPages(perPageRecord,totalRecord);
                }

            }
            status = STATUS_OK_RESPONSECODE;
            // An empty users_details array therefore gives 0, even though the response parsed.
            if(mFollowers!=null && !mFollowers.isEmpty()){
                return STATUS_OK_RESPONSECODE;
            }
            status = 0;

        } catch (Exception e) {
            status = 0;
        }finally {
            closeJsonReader(reader);
        }
        return status;
    }

    public List<Follower> getFollowers(){
        return mFollowers;
    }



}
