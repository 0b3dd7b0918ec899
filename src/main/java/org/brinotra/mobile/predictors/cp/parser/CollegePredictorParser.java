/*
 * Reads college predictor server responses with Gson's streaming JsonReader and keeps the results
 * in fields that callers read through getters after a parse call. parseCP_ProductList walks a
 * top-level object whose "data" member holds banners, two product groups, testimonials and states,
 * and hands each array element to parseBanner, parseProducts or parseTestimonials, and the states
 * array to parseState. parseIntegratedProduct reads a flatter object of products, states, a result
 * type and a dynamic pitch, reusing parseProducts and parseState. Both entry points pass every
 * top-level name to the inherited parseStatus first, return its code unless it is 2, and close the
 * reader in a finally block. Within objects, names whose value is JSON null are dropped, and
 * unknown names are consumed with skipValue so the stream stays aligned.
 */
package org.brinotra.mobile.predictors.cp.parser;

import android.util.Log;
import android.util.SparseArray;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.predictors.cp.model.CollegePredictorHomeBean;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class CollegePredictorParser extends Parser {

    /**
     * Set only when a non-null "data" member is met; whether it is set decides between the 2 and 0
     * results of parseCP_ProductList.
     */
    private CollegePredictorHomeBean cp_bean;
    /**
     * Filled by parseIntegratedProduct from "states" and keyed by state id; stays null if that
     * member never appears.
     */
    private SparseArray stateList;
    /**
     * Copied from the top-level "result" boolean in parseCP_ProductList; false until such a value
     * is read.
     */
    private boolean isProductAvailable;
    /**
     * Replaced with a fresh list at the start of each parseIntegratedProduct call.
     */
    private List<CollegePredictorHomeBean.Product> integratedProductList;
    /**
     * Set from "dynamic_pitch" in parseIntegratedProduct; null until such a member is read.
     */
    private  CollegePredictorHomeBean.DynamicPitch mDyanamicPitch;
    /**
     * Filled in step with mCollegeNo from the "counsellings" object; both lists are created once
     * per parser and only appended to, so parsing a second response adds to the earlier entries.
     */
    private List<String> mCouslingName = new ArrayList<>();
    private List<Integer> mCollegeNo = new ArrayList<>();
    /**
     * Default kept when the integrated response has no result_type member.
     */
    private String integratedResultType = "college_predictor";

    public SparseArray<String> getStateList(){
        return stateList;
    }

    public List<CollegePredictorHomeBean.Product> getIntegratedProductList() {
        return integratedProductList;
    }

    public CollegePredictorHomeBean getCp_bean() {
        return cp_bean;
    }

    public boolean isProductAvailable() {
        return isProductAvailable;
    }

    public CollegePredictorHomeBean.DynamicPitch getmDyanamicPitch() { return mDyanamicPitch; }

    /**
     * Returns parseStatus's code when it is not 2, 3 when reading fails or a number can't be read,
     * and otherwise 2 if cp_bean is set and 0 if not; for example {"result":true} on a new parser
     * sets isProductAvailable to true and returns 0.
     */
    public int parseCP_ProductList(BaseActivity baseActivity, Reader dataReader) {

        JsonReader reader = new JsonReader(dataReader);

        try {

            reader.beginObject();
            while (reader.hasNext()) {

                String field = reader.nextName();
                // Any code other than 2 stops parsing at once, and the finally block still closes
                // the reader.
                int status = super.parseStatus(baseActivity, field, reader);
                if (status != 2) {
                    return status;
                }

                // nextString, nextInt and nextBoolean throw on a JSON null, so a null value is
                // consumed here and its name is dropped.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                Utils.printLog("CP_PARSER", "field : " + field);

                switch (field) {

                    case "data":
                        // Each "data" member builds a new bean that replaces any earlier one.
                        cp_bean = new CollegePredictorHomeBean();
                        reader.beginObject();
                        while (reader.hasNext()) {

                            String field1 = reader.nextName();
                            if (reader.peek() == JsonToken.NULL) {
                                reader.skipValue();
                                continue;
                            }
                            Utils.printLog("CP_PARSER", "field : " + field1);
                            switch (field1) {
                                case "banner":

                                    List<CollegePredictorHomeBean.ToolBannerBean> bannerBeanList = new ArrayList<>();

                                    // parseBanner consumes exactly one object per call, which
                                    // keeps this loop's hasNext checks in step with the array.
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        CollegePredictorHomeBean.ToolBannerBean bannerBean = parseBanner(reader);
                                        if (bannerBean != null) {
                                            bannerBeanList.add(bannerBean);
                                        }
                                    }
                                    reader.endArray();
                                    Utils.printLog("CP_PARSER", "banner list size : " + bannerBeanList.size());

                                    // An empty banner array leaves the setter uncalled, so the
                                    // bean's banner list is not set from it.
                                    if (!bannerBeanList.isEmpty()) {
                                        cp_bean.setToolBannerBeanList(bannerBeanList);
                                    }

                                    break;

                                case "products":
                                    reader.beginObject();
                                    while (reader.hasNext()) {
                                        String field2 = reader.nextName();
                                        if (reader.peek() == JsonToken.NULL) {
                                            reader.skipValue();
                                            continue;
                                        }
                                        Utils.printLog("CP_PARSER", "field : " + field2);

                                        switch (field2) {
                                            // Both product groups go through parseProducts, and
                                            // each list is stored only when it has at least one
                                            // product.
                                            case "most_prefered_predictor":
                                                List<CollegePredictorHomeBean.Product> most_preferred_productList = new ArrayList<>();
                                                reader.beginArray();
                                                while (reader.hasNext()) {
                                                    CollegePredictorHomeBean.Product product = parseProducts(reader);
                                                    if (product != null) {
                                                        most_preferred_productList.add(product);
                                                    }
                                                }
                                                reader.endArray();

                                                if (!most_preferred_productList.isEmpty()) {
                                                    cp_bean.setMost_preferred_productList(most_preferred_productList);
                                                }


                                                Utils.printLog("CP_PARSER", "most preferred list size : " + most_preferred_productList.size());
                                                break;

                                            case "other_predictor":

                                                List<CollegePredictorHomeBean.Product> others_productList = new ArrayList<>();
                                                reader.beginArray();
                                                while (reader.hasNext()) {
                                                    CollegePredictorHomeBean.Product product = parseProducts(reader);
                                                    if (product != null) {
                                                        others_productList.add(product);
                                                    }
                                                }
                                                reader.endArray();

                                                if (!others_productList.isEmpty()) {
                                                    cp_bean.setOthers_productList(others_productList);
                                                }


                                                break;
                                            default:
                                                reader.skipValue();
                                                break;
                                        }
                                    }
                                    // Closes the "products" object after every group in it has
                                    // been read or skipped.
                                    reader.endObject();


                                    break;

                                case "testimonials":

                                    List<CollegePredictorHomeBean.TestimonialsBean> testimonialsBeanList = new ArrayList<>();

                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        CollegePredictorHomeBean.TestimonialsBean testimonialsBean = parseTestimonials(reader);
                                        if (testimonialsBean != null) {
                                            testimonialsBeanList.add(testimonialsBean);
                                        }
                                    }
                                    reader.endArray();
                                    Utils.printLog("CP_PARSER", "Testimonial list size : " + testimonialsBeanList.size());

                                    if (!testimonialsBeanList.isEmpty()) {
                                        cp_bean.setTestimonialsBeanList(testimonialsBeanList);
                                    }
                                    break;
                                case "states" :
                                    // The states become a SparseArray keyed by id stored on the
                                    // bean, whereas parseIntegratedProduct keeps its states in
                                    // stateList instead.
                                    cp_bean.setStateMap(parseState(reader));
                                    break;
                                default:
                                    reader.skipValue();
                                    break;

                            }
                        }
                        reader.endObject();

                        break;
                    case "result":

                        // Expects a JSON boolean; the flag stays false when "result" is absent or
                        // null.
                        this.isProductAvailable = reader.nextBoolean();

                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();

        } catch (IOException | NumberFormatException exe) {
            exe.printStackTrace();
            return 3;
        } finally {
            super.closeJsonReader(reader);
        }

        // cp_bean is a field and is not cleared at the start of this method, so a bean from an
        // earlier call also yields 2.
        if (cp_bean != null) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Reads one testimonial object; the JSON "image" key fills the picture field and other keys
     * not listed are skipped. An empty object {} still yields a bean with nothing set.
     */
    private CollegePredictorHomeBean.TestimonialsBean parseTestimonials(JsonReader reader) throws IOException {
        CollegePredictorHomeBean.TestimonialsBean testimonialsBean = new CollegePredictorHomeBean.TestimonialsBean();

        reader.beginObject();
        while (reader.hasNext()) {

            String field1 = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            Utils.printLog("CP_PARSER", "field : " + field1);

            switch (field1) {
                case "name":
                    testimonialsBean.setName(reader.nextString());
                    break;
                case "image":
                    testimonialsBean.setPic(reader.nextString());
                    break;
                case "comment":
                    testimonialsBean.setComment(reader.nextString());
                    break;
                case "education_stream":
                    testimonialsBean.setEducation_Stream(reader.nextString());
                    break;
                default:
                    reader.skipValue();

            }
        }
        reader.endObject();


        return testimonialsBean;
    }

    /**
     * Maps one product object field by field: product_id, price, id, parent_pid and offer_price
     * are read as ints, is_purchased, show_on_form and is_paid as booleans, and the rest as
     * strings. Keys that are missing leave the bean's own defaults, so {"product_id":4} gives a
     * product with only its id set.
     */
    private CollegePredictorHomeBean.Product parseProducts(JsonReader reader) throws IOException {

        CollegePredictorHomeBean.Product product = new CollegePredictorHomeBean.Product();
        reader.beginObject();
        while (reader.hasNext()) {

            String field3 = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            Utils.printLog("CP_PARSER", "field : " + field3);

            switch (field3) {
                case "product_id":
                    product.setProduct_id(reader.nextInt());
                    break;
                case "name":
                    product.setProduct_name(reader.nextString());
                    break;
                case "price":
                    product.setPrice(reader.nextInt());
                    break;
                case "image_thumbnail":
                    product.setImg_url(reader.nextString());
                    break;
                case "is_purchased":
                    product.setIs_purchased(reader.nextBoolean());
                    break;
                case "large_description":
                    product.setLargeDescription(reader.nextString());
                    break;
                case "description":
                    product.setDescription(reader.nextString());
                    break;
                case "show_on_form":
                    product.setShow_on_form(reader.nextBoolean());
                    break;
                case "is_paid":
                    product.setIs_paid(reader.nextBoolean());
                    break;
                case "id":
                    product.setId(reader.nextInt());
                    break;
                case "session_renew_date":
                    product.setSessionRenewDate(reader.nextString());
                    break;
                case "session_expire_date":
                    product.setSessionExpireDate(reader.nextString());
                    break;
                case "product_expire_message":
                    product.setProductExpireMessage(reader.nextString());
                    break;
                case "parent_pid":
                    product.setParentProductId(reader.nextInt());
                    break;
                case "parent_product_name":
                    product.setParentProductName(reader.nextString());
                    break;
                case "type":
                    product.setType(reader.nextString());
                    break;
                case "offer_price":
                    product.setOfferPrice(reader.nextInt());
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();


        return product;
    }

    /**
     * Reads one banner from its img, title and content keys; the content array of strings becomes
     * the highlight list only when it is non-empty.
     */
    private CollegePredictorHomeBean.ToolBannerBean parseBanner(JsonReader reader) throws IOException {
        CollegePredictorHomeBean.ToolBannerBean bannerBean = new CollegePredictorHomeBean.ToolBannerBean();

        reader.beginObject();
        while (reader.hasNext()) {

            String field2 = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            Utils.printLog("CP_PARSER", "field : " + field2);

            switch (field2) {
                case "img":
                    bannerBean.setBanner_url(reader.nextString());
                    break;
                case "content":

                    List<String> banner_highlights = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Elements are read with nextString and nulls are not skipped at this
                        // level, so each element must be a string or a number.
                        banner_highlights.add(reader.nextString());
                    }
                    reader.endArray();

                    if (!banner_highlights.isEmpty()) {
                        bannerBean.setBanner_highlights(banner_highlights);
                    }

                    break;
                case "title":
                    bannerBean.setBanner_title(reader.nextString());
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();


        return bannerBean;
    }

    /**
     * Builds a SparseArray from an array of objects with id and name, skipping null elements.
     */
    private SparseArray<String> parseState(JsonReader reader) throws IOException {
        SparseArray<String> states = new SparseArray<>();
        reader.beginArray();
        while (reader.hasNext()) {
            if(reader.peek() == JsonToken.NULL){
                reader.skipValue();
                continue;
            }
            reader.beginObject();
            // id restarts at 0 for each element and the name is stored under whatever id has been
            // read so far, so key order matters: {"id":7,"name":"A"} is stored under 7, but
            // {"name":"A","id":7} under 0.
            Integer id = 0;
            while (reader.hasNext()) {
                String field = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (field){
                    case "id" :
                        id = new Integer(reader.nextInt());
                        break;
                    case "name" :
                        // SparseArray.append takes a fast path for rising keys and otherwise
                        // behaves like put, so a repeated id keeps the later name.
                        states.append(id.intValue(), reader.nextString());
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
        }
        reader.endArray();
        return states;
    }

    /**
     * Fills integratedProductList, stateList, integratedResultType and mDyanamicPitch. Returns
     * parseStatus's code when it is not 2, 3 on a read or number failure, and 5 once the whole
     * object has been read.
     */
    public int parseIntegratedProduct(BaseActivity baseActivity, Reader dataReader) {

        // Because the list is created before any reading, an early return or failure still leaves
        // it empty rather than null, and products from an earlier response are dropped.
        integratedProductList = new ArrayList<>();
        JsonReader jsonReader = new JsonReader(dataReader);

        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {

                String field = jsonReader.nextName();
                int status = super.parseStatus(baseActivity, field, jsonReader);
                if (status != 2) {
                    return status;
                }

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (field) {
                    case "products":
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            CollegePredictorHomeBean.Product product = parseProducts(jsonReader);
                            if (product != null) {
                                integratedProductList.add(product);
                            }
                        }
                        jsonReader.endArray();
                        break;
                    case "result":
                        // value is read but not kept here
                        jsonReader.nextBoolean();
                        break;
                    case "result_type":
                        integratedResultType = jsonReader.nextString();
                        break;
                    case "states":
                        stateList = parseState(jsonReader);
                        break;
                    case "dynamic_pitch" :
                        // Besides returning the pitch, parseDynamicPitch appends to mCouslingName
                        // and mCollegeNo.
                        mDyanamicPitch = parseDynamicPitch(jsonReader);
                        Log.d("Dynamic Pitch", "parseCP_ProductList: True");
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }

            jsonReader.endObject();

        } catch (IOException | NumberFormatException e) {
            // Fields assigned before the failure keep their values; unlike parseCP_ProductList, no
            // stack trace is printed.
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }

        return 5;
    }

    /**
     * Reads the pitch object into a new DynamicPitch; counselling data goes to this parser's two
     * lists rather than into the bean.
     */
    private CollegePredictorHomeBean.DynamicPitch parseDynamicPitch(JsonReader jsonReader) throws IOException {
        CollegePredictorHomeBean.DynamicPitch dynamicPitch = new CollegePredictorHomeBean.DynamicPitch();
        jsonReader.beginObject();

        while (jsonReader.hasNext()) {

            String field3 = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (field3) {
                case "and_message" :
                    dynamicPitch.setAnd_message(jsonReader.nextString());
                    break;
                case "congrats_messege" :
                    dynamicPitch.setCongrats_messege(jsonReader.nextString());
                    break;
                case "about" :
                    dynamicPitch.setAbout(jsonReader.nextString());
                    break;
                case "is_thumbs_up" :
                    dynamicPitch.setThumbsup(jsonReader.nextBoolean());
                    break;
                case "branches" :
                    // Branches are set on the pitch only when the array has at least one entry.
                    List<String> branches = new ArrayList<>();
                    jsonReader.beginArray();

                    while (jsonReader.hasNext())
                        branches.add(jsonReader.nextString());

                    jsonReader.endArray();

                    if (!branches.isEmpty())
                        dynamicPitch.setBranches(branches);
                    break;
                case "about_pos" :
                    dynamicPitch.setAbout_pos(jsonReader.nextInt());
                    break;
                case "counsellings" :
                    // counselling name mapped to its college count
                    jsonReader.beginObject();

                    // Names and counts are appended in pairs, so index i of mCouslingName matches
                    // index i of mCollegeNo; {"A":12,"B":4} adds [A, B] and [12, 4]. Nulls aren't
                    // skipped inside this object, so each count must be readable by nextInt.
                    while (jsonReader.hasNext()) {
                        mCouslingName.add(jsonReader.nextName());
                        mCollegeNo.add(jsonReader.nextInt());
                    }

                    jsonReader.endObject();
                    break;
                default:
                    jsonReader.skipValue();
            }
        }

        jsonReader.endObject();

        return dynamicPitch;
    }

    /**
     * Logs and then returns the field itself, so a caller's changes to the list also show up in
     * the parser.
     */
    public List<String> getmCouslingName() {
        Log.d("mCouslingName", "getmCounslinigList: "+mCouslingName);
        return mCouslingName;
    }



    /**
     * Returns the field itself, paired by index with the names from getmCouslingName.
     */
    public List<Integer> getmCollegeNo() {
        Log.d("mCollegeNo", "getmCounslinigList: "+mCollegeNo);
        return mCollegeNo;
    }


    /**
     * Returns "college_predictor" unless a parsed integrated response carried result_type.
     */
    public String getIntegratedResultType() {
        return integratedResultType;
    }
}
