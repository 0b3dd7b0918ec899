/*
 * Parses a response into a PremiumCpBean, which callers read through getPremiumCpBean once
 * parseDataReader has returned. parseDataReader walks the top-level object, lets the inherited
 * parseStatus check each key, and passes the "data" object to parseDataField. parseDataField
 * records app_status, sends college_preditor to parseCpFields and sends states to parseState.
 * parseCpFields maps product keys onto a FeatureCpProduct, and parseState turns an array of
 * id/name objects into a SparseArray of names keyed by id. Null values and unrecognized keys are
 * skipped at every level.
 */
package org.brinotra.mobile.premium.home.dashboard.parser;

import android.util.SparseArray;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.premium.home.dashboard.models.FeatureCpProduct;
import org.brinotra.mobile.premium.home.dashboard.models.PremiumCpBean;
import org.brinotra.mobile.views.BaseActivity;

public class PremiumCpParser extends Parser {

    private static final String DATA = "data";
    private static final String APP_STATUS= "app_status";
    private static final String COLLEGE_PREDITOR = "college_preditor";
    private static final String DESCRIPTION = "description";
    private static final String PRICE = "price";
    private static final String OFFER_PRICE = "offer_price";
    private static final String NAME = "name";
    private static final String STATES = "states";
    private static final String ID = "id";
    private static final String TYPE = "type";
    private static final String IS_PAID = "is_paid";
    private static final String IS_PURCHASED = "is_purchased";
    private static final String PRODUCT_EXPIRE_MESSAGE = "product_expire_message";
    private static final String SESSION_EXPIRE_DATE = "session_expire_date";
    private static final String SESSION_RENEW_DATE = "session_renew_date";
    private static final String RESULT_DATE = "result_date";
    private static final String LARGE_DESCRIPTION = "large_description";
    private static final String PARENT_PID = "parent_pid";
    private static final String PARENT_PRODUCT_NAME = "parent_product_name";
    private static final String SHOW_ON_FORM = "show_on_form";
    private static final String IS_LANDING_PAGE = "is_landing_page";
    private static final String IMAGE_THUMBNAIL = "image_thumbnail";
    private static final String PRODUCT_ID = "product_id";

    /**
     * Created by parseDataField. It is null until a response with a non-null "data" object is
     * parsed, and it is kept from a previous parse when the next response lacks one.
     */
    private PremiumCpBean premiumCpBean;
    private BaseActivity activity;
    /**
     * Returns the bean from the most recent parse that reached a "data" object; call it only after
     * parseDataReader.
     */
    public PremiumCpBean getPremiumCpBean() {
        return premiumCpBean;
    }

    @Override
    public int parseDataReader(BaseActivity activity, Reader jsonBuffer) {
        int status;
        JsonReader jsonReader = new JsonReader(jsonBuffer);
        this.activity = activity;

        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String objectName = jsonReader.nextName();
                // Each top-level name goes through parseStatus before its value is read or
                // skipped, "data" included.
                status = super.parseStatus(activity, objectName, jsonReader);
                if (status != 2) {
                    return status;
                }

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (objectName) {
                    case DATA:
                        parseDataField(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();

                }
            }
            jsonReader.endObject();
        } catch (IOException | NumberFormatException ignored) {
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    /**
     * A new bean is built on entry, so a "data" object with none of the expected keys still yields
     * a non-null bean with no fields set.
     */
    private void parseDataField(JsonReader jsonReader) throws IOException {
        premiumCpBean = new PremiumCpBean();
        jsonReader.beginObject();
        while (jsonReader.hasNext()){
            String nextName = jsonReader.nextName();
            if(jsonReader.peek() == JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }

            switch (nextName){
                case APP_STATUS:
                    // nextString also returns the text of a JSON number, so a numeric app_status
                    // is stored as a string.
                    premiumCpBean.setAppStatus(jsonReader.nextString());
                    break;
                case COLLEGE_PREDITOR:
                    // college_preditor must be an object. All of its product fields go into a
                    // single FeatureCpProduct.
                    premiumCpBean.setFeatureCpProduct(parseCpFields(jsonReader));
                    break;
                case STATES:
                    // states must be an array. A null here is skipped by the check above, which
                    // leaves the bean's state map unset.
                    premiumCpBean.setStateMap(parseState(jsonReader));
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }

    /**
     * Maps product keys onto one FeatureCpProduct. price, offer_price, id, parent_pid and
     * product_id use nextInt, and is_paid, is_purchased and show_on_form use nextBoolean.
     * is_landing_page is read as a string, so it must be a JSON string or number.
     */
    private FeatureCpProduct parseCpFields(JsonReader jsonReader) throws IOException {
        FeatureCpProduct featureCpProduct = new FeatureCpProduct();
        jsonReader.beginObject();
        while (jsonReader.hasNext()){
            String nextName = jsonReader.nextName();
            if(jsonReader.peek() == JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }

            switch (nextName){
                case DESCRIPTION:
                    featureCpProduct.setDescription(jsonReader.nextString());
                    break;
                case PRICE:
                    featureCpProduct.setPrice(jsonReader.nextInt());
                    break;
                case OFFER_PRICE:
                    featureCpProduct.setOffer_price(jsonReader.nextInt());
                    break;
                case NAME:
                    featureCpProduct.setName(jsonReader.nextString());
                    break;
                case ID:
                    featureCpProduct.setId(jsonReader.nextInt());
                    break;
                case TYPE:
                    featureCpProduct.setType(jsonReader.nextString());
                    break;
                case IS_PAID:
                    featureCpProduct.setIs_paid(jsonReader.nextBoolean());
                    break;
                case IS_PURCHASED:
                    featureCpProduct.setIs_purchased(jsonReader.nextBoolean());
                    break;
                case PRODUCT_EXPIRE_MESSAGE:
                    featureCpProduct.setProduct_expire_message(jsonReader.nextString());
                    break;
                case SESSION_EXPIRE_DATE:
                    featureCpProduct.setSession_expire_date(jsonReader.nextString());
                    break;
                case SESSION_RENEW_DATE:
                    featureCpProduct.setSession_renew_date(jsonReader.nextString());
                    break;
                case RESULT_DATE:
                    featureCpProduct.setResult_date(jsonReader.nextString());
                    break;
                case LARGE_DESCRIPTION:
                    featureCpProduct.setLarge_description(jsonReader.nextString());
                    break;
                case PARENT_PID:
                    featureCpProduct.setParent_pid(jsonReader.nextInt());
                    break;
                case PARENT_PRODUCT_NAME:
                    featureCpProduct.setParent_product_name(jsonReader.nextString());
                    break;
                case SHOW_ON_FORM:
                    featureCpProduct.setShow_on_form(jsonReader.nextBoolean());
                    break;
                case IS_LANDING_PAGE:
                    featureCpProduct.setIs_landing_page(jsonReader.nextString());
                    break;
                case IMAGE_THUMBNAIL:
                    featureCpProduct.setImage_thumbnail(jsonReader.nextString());
                    break;
                case PRODUCT_ID:
                    featureCpProduct.setProduct_id(jsonReader.nextInt());
                    break;
                default:
                    // Unknown product keys are skipped whole, so each loop pass still consumes
                    // exactly one value.
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return featureCpProduct;
    }

    /**
     * Reads an array of objects such as {"id": 4, "name": "A"} into a SparseArray that maps 4 to
     * "A". An empty array gives an empty SparseArray.
     */
    private SparseArray<String> parseState(JsonReader jsonReader) throws IOException {
        SparseArray<String> stringSparseArray = new SparseArray<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()){
            // Null elements are skipped so that beginObject is called only on an actual object.
            if(jsonReader.peek() == JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }
            jsonReader.beginObject();
            // key is reset to 0 for each element, and the name is stored under whatever key holds
            // when "name" is read. So {"name": "A", "id": 7} stores "A" under 0, and so does an
            // element that has no id.
            Integer key =0 ;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if(jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                switch (name){
                    case ID:
                        key = new Integer(jsonReader.nextInt());
                        break;
                    case NAME:
                        // append is cheap when ids arrive in increasing order and otherwise
                        // inserts at the sorted position. A repeated id replaces the earlier name,
                        // and an element with an id but no name adds nothing.
                        stringSparseArray.append(key, jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        }
        jsonReader.endArray();
        return stringSparseArray;
    }

}
