/*
 * Reads a QnA vote response into a VoteBean that getVote exposes afterwards. Top-level keys are
 * handled in arrival order. A status key ends parsing unless parseStatusOfQnA yields 2, and an
 * update key returns parseUpdateMessage's code at once. A data key fills a fresh VoteBean from its
 * integer fields.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.qna.VoteContentHelper;
import org.brinotra.mobile.views.BaseActivity;

public class ContentVoteParser extends Parser {

    private VoteContentHelper.VoteBean vote;
    /**
     * Returns 5 once the whole object is read, even without a data key; vote then keeps its value
     * from an earlier call, or null.
     */
    public int parseVoteContent(BaseActivity activity, Reader inReader) {
        JsonReader reader = new JsonReader(inReader);
        int status;
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                switch (name) {
                    case "status":
                        if ((status = super.parseStatusOfQnA(activity, reader)) != 2)
                            return status;
                        break;
                    case "update":
                        // Keys after update are never read, because this returns before the loop
                        // continues.
                        return super.parseUpdateMessage(activity,reader);
                    case "data":
                        if (reader.peek() == JsonToken.NULL) {
                            return 0;
                        }
                        // A new bean is made per data key, so getVote reflects only the last data
                        // object parsed.
                        vote = new VoteContentHelper.VoteBean();
                        reader.beginObject();
                        while (reader.hasNext()){
                            name = reader.nextName();
                            if(reader.peek()== JsonToken.NULL){
                                reader.skipValue();
                                continue;
                            }
                            switch (name){
                                // Every vote field is an int read with nextInt; absent or null
                                // fields leave the bean's defaults.
                                case "question_status": vote.setQuestionStatus(reader.nextInt()); break;
                                case "answer_id": vote.setAnswerId(reader.nextInt()); break;
                                case "answer_status": vote.setAnswerStatus(reader.nextInt()); break;
                                case "upvote": vote.setUpVote(reader.nextInt()); break;
                                case "downvote": vote.setDownVote(reader.nextInt()); break;
                                case "vote": vote.setVote(reader.nextInt()); break;
                                default: reader.skipValue(); break;
                            }
                        }
                        reader.endObject();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            return 5;
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException returns 0, so callers report a failed vote instead of using a
            // half-filled one.
            return 0;
        } finally {
            super.closeJsonReader(reader);
        }
    }

    public VoteContentHelper.VoteBean getVote() {
        return vote;
    }
}
