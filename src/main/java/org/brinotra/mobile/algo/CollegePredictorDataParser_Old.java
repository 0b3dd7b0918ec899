/*
 * Parses three kinds of JSON response for a college predictor screen with Gson's streaming
 * JsonReader, and keeps the results in instance fields that getters read later. parseProducts
 * fills productList and, unless setSaveProductInDB(false) was called first, writes the products
 * through AppDBAdapter. parseFormResponse fills formBeanList, availableChances and productName,
 * and parseExamList replaces examMap. Each public parse method passes every top-level key to the
 * inherited parseStatus and returns that code at once when it is not 2. The two lists are created
 * once in the constructor and never cleared, so parsing again with the same instance appends to
 * them.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.CollegePredictorFormBean;
import org.brinotra.mobile.models.ProductBean;
import org.brinotra.mobile.util.Pair;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class CollegePredictorDataParser_Old extends Parser {
    private static final String LOG_TAG = "CollegePredictorDataParser_Old";
    /**
     * Keys inside one form field object, matched in parseField; any other key in that object is
     * skipped.
     */
    private static final String FIELD_ID = "field_id";
    private static final String FIELD_TYPE = "field_type";
    private static final String FIELD_LABEL = "field_label";
    private static final String FIELD_MIN = "field_min";
    private static final String FIELD_MAX = "field_max";
    private static final String FIELD_MAX_VALUE = "field_max_select_value";
    private static final String FIELD_OPTION = "field_option";
    private static final String FIELD_DEPENDENCY = "field_dependency";
    private static final String FIELD_VALUE = "field_value";
    private static final String FIELD_IS_OPTIONAL = "field_is_optional";
    private static final String FIELD_ERROR = "field_error";
    /**
     * Top-level key of the form response whose value is kept as text; it becomes an int only in
     * getAvailableChances.
     */
    private static final String CP_AVAILABLE_CHANCE = "cp_available_chance";
    private static final String PRODUCT_NAME = "Product_name";

    /**
     * Keys inside each element of the products array. Switch on a String is case-sensitive, so
     * PRODUCT_NAME and PRODUCT_LIST match only with their capital P.
     */
    private static final String PRODUCT_NID = "product_nid";
    private static final String PRODUCT_LEFT_CHANCE = "product_left_chance";
    private static final String PRODUCT_LIST = "Product_list";
    public static final String FREE_USER = "free_user";

    /**
     * saveProducts uses this activity to get the database adapter, and parseFormResponse and
     * parseExamList pass it to parseStatus. parseProducts passes its own activity argument to
     * parseStatus instead.
     */
    private BaseActivity activity;
    /**
     * Read only by parseProducts. It defaults to true, so products are stored unless this is
     * turned off before parsing.
     */
    private boolean isSaveProductInDB = true;

    private LinkedHashMap<String, String> examMap;
    private ArrayList<CollegePredictorFormBean> formBeanList;
    /**
     * Holds the raw string from the response so that getAvailableChances can decide whether the
     * text is usable before parsing it.
     */
    private String availableChances;
    private ArrayList<ProductBean> productList;
    private String productName;
    private String updateMessage;

    public void setSaveProductInDB(boolean isSaveProductInDB) {
        this.isSaveProductInDB = isSaveProductInDB;
    }

    public CollegePredictorDataParser_Old(BaseActivity activity) {
        this.activity = activity;
        formBeanList = new ArrayList<>();
        productList = new ArrayList<>();
        examMap = new LinkedHashMap<>();
    }

    /**
     * Returns whatever setUpdateMessage last stored; none of the parse methods here set it.
     */
    @Override
    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    /**
     * Reads the response object and offers each name to parseStatus first. The "products" array
     * goes to parseProductsList, and other values are skipped. Returns 5 when productList is
     * non-empty after the read, once saving has run if it is enabled. Returns 0 when the list is
     * empty, when a top-level value is null, or on IOException.
     */
    public int parseProducts(BaseActivity activity, final Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String searchName = jsonReader.nextName();
                int status = super.parseStatus(activity, searchName, jsonReader);
                if (status != 2) {
                    return status;
                }
                // A null top-level value ends the whole parse instead of being skipped, so
                // {"products": null} returns 0 and saves nothing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    return 0;
                }
                if (searchName.equals("products")) {
                    parseProductsList(jsonReader, productList);
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();

            if (productList == null || productList.isEmpty()) {
                return 0;
            }
            // Saving starts only after the whole object has been read. An IOException partway
            // through the array therefore returns 0 before anything is stored.
            if (isSaveProductInDB)
                saveProducts(productList);
            return 5;
        } catch (IOException e) {
            return 0;
        } finally {
            // Runs on every exit, including the early status and null returns.
            super.closeJsonReader(jsonReader);
        }

    }

    /**
     * Appends one ProductBean per array element to the list passed in. A null member is skipped,
     * so the bean keeps its default for that member. Product_list must be an object, and each of
     * its entries becomes a Pair in document order: {"a":"1","b":"2"} gives [(a,1),(b,2)].
     */
    private void parseProductsList(JsonReader jsonReader, ArrayList<ProductBean> products) throws IOException {
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            ProductBean bean = new ProductBean();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case PRODUCT_NID:
                        bean.setProductNid(jsonReader.nextInt());
                        break;
                    case PRODUCT_NAME:
                        bean.setProductName(jsonReader.nextString());
                        break;
                    case PRODUCT_LEFT_CHANCE:
                        bean.setProductLeftChance(jsonReader.nextInt());
                        break;
                    case PRODUCT_LIST:
                        ArrayList<Pair<String, String>> productList = new ArrayList<>();
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            // Java evaluates constructor arguments left to right, so nextName is
                            // read before nextString and each key stays paired with its own value.
                            productList.add(new Pair<>(jsonReader.nextName(),
                                    jsonReader.nextString()));
                        }
                        jsonReader.endObject();
                        bean.setProductList(productList);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            products.add(bean);
        }
        jsonReader.endArray();
    }

    /**
     * Inserts each bean through the adapter returned by AppDBAdapter.getInstance and logs it. An
     * empty list returns before the adapter is obtained.
     */
    private void saveProducts(ArrayList<ProductBean> productList) {
        if (productList.size() <= 0)
            return;
        Iterator<ProductBean> iterator = productList.iterator();
        AppDBAdapter adapter = AppDBAdapter.getInstance(activity);
        while (iterator.hasNext()) {
            ProductBean bean = iterator.next();
            adapter.insertCollegePredictorProduct(bean);
            Utils.printLog(LOG_TAG, "saved bean : " + bean.toString());
        }
    }

    /**
     * Every top-level key other than cp_available_chance and product_name is taken as one form
     * field whose value must be an object. For example,
     * {"cp_available_chance":"2","category":{"field_type":"select"}} sets availableChances to "2"
     * and appends one bean with key "category". Returns 2 on completion, 3 on IOException and 0 on
     * a null top-level value.
     */
    public int parseFormResponse(final Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String searchName = jsonReader.nextName();
                int status = super.parseStatus(activity, searchName, jsonReader);
                if (status != 2) {
                    return status;
                }
                if (jsonReader.peek() == JsonToken.NULL) {
                    return 0;
                }
                switch (searchName) {
                    case CP_AVAILABLE_CHANCE:
                        availableChances = jsonReader.nextString();
                        break;
                    // Matched as this lowercase literal, which differs from the PRODUCT_NAME
                    // constant used inside product elements.
                    case "product_name":
                        this.productName = jsonReader.nextString();
                        break;
                    default:
                        CollegePredictorFormBean bean = new CollegePredictorFormBean();
                        // The JSON key becomes the bean's field key. This is separate from the
                        // field_id that parseField reads inside the object.
                        bean.setFieldKey(searchName);
                        formBeanList.add(parseField(bean, jsonReader));
                }
            }
            jsonReader.endObject();
            return 2;
        } catch (IOException e) {
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
    }

    /**
     * Fills the given bean from one field object and returns that same bean. Scalar members are
     * read with nextString, which in Gson also accepts numbers. field_option goes through the
     * inherited getKeyValueMap. A null member is skipped, so the bean keeps whatever it held for
     * that member.
     */
    private CollegePredictorFormBean parseField(CollegePredictorFormBean bean, JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String fieldName = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (fieldName) {
                case FIELD_ID:
                    bean.setFieldId(jsonReader.nextString());
                    break;
                case FIELD_TYPE:
                    bean.setFieldType(jsonReader.nextString());
                    break;
                case FIELD_LABEL:
                    bean.setFieldLabel(jsonReader.nextString());
                    break;
                case FIELD_MIN:
                    bean.setFieldMin(jsonReader.nextString());
                    break;
                case FIELD_MAX:
                    bean.setFieldMax(jsonReader.nextString());
                    break;
                case FIELD_MAX_VALUE:
                    bean.setFieldMaxSelectValue(jsonReader.nextString());
                    break;
                case FIELD_OPTION:
                    bean.setFieldOption(getKeyValueMap(jsonReader));
                    break;
                case FIELD_IS_OPTIONAL:
                    bean.setFieldIsOptional(jsonReader.nextString());
                    break;
                case FIELD_DEPENDENCY:
                    bean.setDependencyField(jsonReader.nextString());
                    break;
                case FIELD_VALUE:
                    bean.setFieldValue(jsonReader.nextString());
                    break;
                case FIELD_ERROR:
                    bean.setFieldError(jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return bean;
    }

    /**
     * Each non-null top-level value that parseStatus lets through is read with getKeyValueMap and
     * replaces examMap. If several such keys appear, only the last map is kept. Returns 5 on
     * completion, 3 on IOException and 0 on a null value.
     */
    public int parseExamList(final Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String searchName = jsonReader.nextName();
                int status = super.parseStatus(activity, searchName, jsonReader);
                if (status != 2) {
                    return status;
                }
                if (jsonReader.peek() == JsonToken.NULL) {
                    return 0;
                }
                if (examMap == null) {
                    examMap = new LinkedHashMap<>();
                }
                examMap = getKeyValueMap(jsonReader);
            }
            jsonReader.endObject();
        } catch (IOException e) {
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    public LinkedHashMap<String, String> getExamMap() {
        return examMap;
    }

    public ArrayList<CollegePredictorFormBean> getFormBeanList() {
        return formBeanList;
    }


    /**
     * Returns 0 when StringUtils.isTextValid rejects the stored text. Otherwise the text is parsed
     * as a decimal int, so "3" gives 3.
     */
    public int getAvailableChances() {
        if (StringUtils.isTextValid(availableChances)) {
            return Integer.parseInt(availableChances);
        }
        return 0;
    }

    /**
     * This method will return the Product List
     */
    public List<ProductBean> getProductList() {
        // Returns the field itself, which holds every product appended by earlier parseProducts
        // calls on this instance.
        return productList;
    }

    public String getProductName() {
        return productName;
    }
}
