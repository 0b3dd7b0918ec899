/*
 * Turns JSON responses into product, package item, location, coupon and FAQ model objects, reading
 * them through Gson's streaming JsonReader. parseProducts fills a list of products and an optional
 * FAQ list. parseDashboardResponse fills a single product from the product_detail object. Both
 * hand nested arrays to the private helpers, which each consume one array from the shared reader
 * and return a new list. Results are kept in fields and read afterwards through the getters, so a
 * caller parses first and then reads. The public methods return 5 on success, 0 for empty or null
 * data, 3 on an IOException, or any parseStatus result other than 2.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.models.BtechProduct;
import org.brinotra.mobile.models.CompanionLocationModel;
import org.brinotra.mobile.models.FAQ;
import org.brinotra.mobile.models.PackageItem;
import org.brinotra.mobile.models.btechcompanion.Coupon;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Inherits parseStatus and closeJsonReader from Parser, which every public parse method here
 * calls.
 */
public class CompanionProductDetailParser extends Parser{

    private static final String LOG_TAG = "CompanionProductDetailParser";
    /**
     * Replaced by a new empty list at the start of every parseProducts call, so it holds only the
     * latest response's products.
     */
    private List<BtechProduct> btechProductList;
    /**
     * Created anew at the start of each parseDashboardResponse call and filled from its
     * product_detail object.
     */
    private BtechProduct companionDashboard;
    /**
     * Set only when a parseProducts response carries a non-null faqs key; otherwise it keeps the
     * list from an earlier call, or null if there was none.
     */
    private List<FAQ> faqs;

    /**
     * Key names matched by exact, case-sensitive switch cases; products and the dashboard detail
     * share the product keys such as pid and items.
     */
    private static final String PRODUCTS = "products";
    private static final String PID = "pid";
    private static final String PACK_ID = "pack_id";
    private static final String PACK_NAME = "pack_name";
    private static final String PRICE = "price";
    private static final String COUPON = "coupon";
    private static final String DISABLE = "disable";
    private static final String PACK_ICON = "pack_icon";
    private static final String PACK_IMAGE = "pack_image";
    private static final String OFFER_PRICE = "offer_price";
    private static final String DESCRIPTION = "description";
    private static final String PACK_DESCRIPTION = "pack_description";
    private static final String IS_ENABLE = "is_enable";
    private static final String IS_VISIBLE = "is_visible";

    private static final String TITLE = "title";
    private static final String DESCRIPTIONS = "descriptions";

    /**
     * Keys inside each items entry and its nested locations entries.
     */
    private static final String ITEMS = "items";
    private static final String ITEM_TITLE = "item_title";
    private static final String ITEM_IMAGE = "item_image";
    private static final String ITEM_DESCRIPTION = "item_description";
    private static final String EXTRA_TEXT = "extra_text";
    private static final String LOCATIONS = "locations";
    private static final String LOCATION = "location";
    private static final String LOCATION_ID = "location_id";
    private static final String ITEM_ID = "item_id";
    private static final String FAQS = "faqs";
    private static final String PLACEHOLDER = "placeholder";
    private static final String ITEM_URL = "item_url";
    private static final String PRODUCT_DETAIL = "product_detail";

    public List<FAQ> getFaqs() {
        return faqs;
    }

    public CompanionProductDetailParser(){}

    public List<BtechProduct> getBtechProductList() {
        return btechProductList;
    }

    public BtechProduct getCompanionDashItem() {
        return companionDashboard;
    }

    /**
     * Reads a top-level object whose products array becomes btechProductList and whose faqs array
     * becomes faqs; all other keys are skipped. Returns 5 only if at least one product was read,
     * and 0 when none were or when a top-level value is null.
     */
    public int parseProducts(BaseActivity activity, Reader inReader) {
        JsonReader reader = new JsonReader(inReader);
        int statusCode;
        try {
            btechProductList = new ArrayList<>();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // parseStatus sees every top-level key first; any result other than 2 ends parsing
                // at once with that code, while 2 lets this key be handled below.
                if ((statusCode = super.parseStatus(activity, name, reader)) != 2)
                    return statusCode;
                // A null top-level value stops the whole parse with 0, even if products were
                // already added to btechProductList.
                if (reader.peek() == JsonToken.NULL) {
                    return 0;
                }

                switch (name) {
                    case PRODUCTS:
                        reader.beginArray();
                        while (reader.hasNext()) {
                            reader.beginObject();
                            BtechProduct btechProduct = new BtechProduct();
                            while (reader.hasNext()) {
                                name = reader.nextName();
                                // Null product fields are skipped, so the product keeps its
                                // default for that field and the typed next calls below never meet
                                // a null token.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.skipValue();
                                    continue;
                                }
                                switch (name) {
                                    case PID:
                                        // nextInt also accepts a quoted integer such as "12", so
                                        // pid and pack_id may arrive as numbers or numeric
                                        // strings.
                                        btechProduct.setPid(reader.nextInt());
                                        break;
                                    case PACK_ID:
                                        btechProduct.setPack_id(reader.nextInt());
                                        break;
                                    case PACK_NAME:
                                        btechProduct.setPack_name(reader.nextString());
                                        break;
                                    case PRICE:
                                        // Prices are kept as text, so a value like "499.00"
                                        // reaches the model unchanged and no rounding happens
                                        // here.
                                        btechProduct.setPrice(reader.nextString());
                                        break;
                                    case OFFER_PRICE:
                                        btechProduct.setOffer_price(reader.nextString());
                                        break;
                                    case PACK_ICON:
                                        btechProduct.setPack_icon(reader.nextString());
                                        break;
                                    case PACK_IMAGE:
                                        btechProduct.setPack_image(reader.nextString());
                                        break;
                                    case PACK_DESCRIPTION:
                                        btechProduct.setPack_description(reader.nextString());
                                        break;
                                    case ITEMS:
                                        if (reader.peek() == JsonToken.NULL) {
                                            return 0;
                                        }
                                        // parseItem lets its IOException propagate, so malformed
                                        // items end this method with 3.
                                        btechProduct.setItems_list(parseItem(reader));
                                        break;
                                    case DISABLE:
                                        // nextBoolean needs a JSON true or false here; a number
                                        // such as 1 makes the reader throw.
                                        btechProduct.setDisable(reader.nextBoolean());
                                        break;
                                    case COUPON:
                                        // Each coupon array becomes a fresh list per product.
                                        btechProduct.setCouponList(parseCoupon(reader));
                                        break;
                                    case DESCRIPTION:
                                        // parseDiscription catches its own errors, so a bad
                                        // description array does not turn the result into 3.
                                        btechProduct.setDiscription(parseDiscription(reader));
                                        break;
                                    default:
                                        reader.skipValue();
                                        break;
                                }

                            }
                            // One product is added per array element after all its fields are
                            // read, so the list keeps the JSON array order.
                            btechProductList.add(btechProduct);
                            reader.endObject();
                        }
                        reader.endArray();
                        break;
                    case FAQS:
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                        }
                        // Returns a new list on every faqs key, so a second faqs key in the same
                        // response replaces the first.
                        faqs = parseFaq(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // For example, {"products":[]} reaches here with an empty list and returns 0, while
            // one product object gives 5.
            if (btechProductList != null && !btechProductList.isEmpty())
                return 5;
            else
                return 0;
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException from this method or from the helpers that rethrow it maps to 3;
            // btechProductList may still hold products added before the failure.
            return 3;
        } finally {
            // Runs on every exit, including the early status and null returns, so the reader is
            // closed each time.
            super.closeJsonReader(reader);
        }
    }

    /**
     * Collects each string of a JSON array in order. It catches its own IOException and returns
     * what it gathered so far, so the caller goes on reading from wherever the reader stopped.
     */
    private List<String> parseDiscription(JsonReader reader) {
        List<String> descriptionList = new ArrayList<>();
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                descriptionList.add(reader.nextString());
            }
            reader.endArray();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return descriptionList;
    }

    /**
     * Reads an array of item objects into PackageItem models, one per element in order. Null
     * fields and unknown keys are skipped, and an IOException propagates to the calling public
     * method.
     */
    private List<PackageItem> parseItem(JsonReader reader) throws IOException {
        reader.beginArray();
        List<PackageItem> packageItemlist = new ArrayList<>();
        while (reader.hasNext()) {
            PackageItem item=new PackageItem();
            reader.beginObject();
            while (reader.hasNext()) {
                String field = reader.nextName();
                if(reader.peek()== JsonToken.NULL){
                    reader.skipValue();
                    continue;
                }
                switch (field) {
                    case ITEM_IMAGE:
                        item.setItem_image(reader.nextString());
                        break;
                    case ITEM_TITLE:
                        item.setItem_title(reader.nextString());
                        break;
                    case LOCATIONS:
                        if(reader.peek()==JsonToken.NULL){
                            item.setCompanionLocationModels(null);
                        }
                        // parseCompanionLocations returns a new list, so this value replaces the
                        // one set just above for a null token.
                        item.setCompanionLocationModels(parseCompanionLocations(reader));
                        break;
                    case EXTRA_TEXT:
                        item.setExtra_text(reader.nextString());
                        break;
                    case ITEM_URL:
                        item.setItem_url(reader.nextString());
                        break;
                    case ITEM_DESCRIPTION:
                        item.setItem_description(reader.nextString());
                        break;
                    case ITEM_ID:
                        // item_id is stored as a string; nextString also accepts a bare number, so
                        // 7 becomes "7".
                        item.setItem_id(reader.nextString());
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            packageItemlist.add(item);
        }
        reader.endArray();
        return packageItemlist;
    }

    /**
     * Reads an array of location objects, taking only location and location_id as strings. Like
     * parseDiscription, it catches its own IOException and returns the models built so far.
     */
    private ArrayList<CompanionLocationModel> parseCompanionLocations(JsonReader reader) {
        ArrayList<CompanionLocationModel> models=new ArrayList<>();
        try
        {
            reader.beginArray();
            while (reader.hasNext()){
                CompanionLocationModel model=new CompanionLocationModel();
                reader.beginObject();
                while (reader.hasNext()){
                    String field=reader.nextName();
                    if(reader.peek()==JsonToken.NULL){
                        reader.skipValue();
                        continue;
                    }
                    switch (field){
                        case LOCATION:
                            model.setLocation(reader.nextString());
                            break;
                        case LOCATION_ID:
                            model.setLocationId(reader.nextString());
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                models.add(model);
                reader.endObject();
            }
            reader.endArray();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return models;
    }

    /**
     * Reads the product_detail object of a dashboard response into companionDashboard. It uses the
     * same status, null, IOException and closing rules as parseProducts, but only the product
     * keys; disable, coupon and description inside the detail are skipped.
     */
    public int parseDashboardResponse(BaseActivity activity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        int statusCode;
        try
        {
            companionDashboard=new BtechProduct();
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String field=jsonReader.nextName();
                if((statusCode=super.parseStatus(activity,field,jsonReader))!=2)
                    return statusCode;
                if(jsonReader.peek()==JsonToken.NULL) {
                    return 0;
                }
                // Unlike the switch cases, this match ignores case, so "Product_Detail" is read as
                // well.
                if(field.equalsIgnoreCase(PRODUCT_DETAIL)){
                    jsonReader.beginObject();

                    while (jsonReader.hasNext()){
                        String name=jsonReader.nextName();
                        if(jsonReader.peek()==JsonToken.NULL){
                            jsonReader.skipValue();
                            continue;
                        }
                        switch (name) {
                            case PID:
                                companionDashboard.setPid(jsonReader.nextInt());
                                break;
                            case PACK_ID:
                                companionDashboard.setPack_id(jsonReader.nextInt());
                                break;
                            case PACK_NAME:
                                companionDashboard.setPack_name(jsonReader.nextString());
                                break;
                            case PRICE:
                                companionDashboard.setPrice(jsonReader.nextString());
                                break;
                            case OFFER_PRICE:
                                companionDashboard.setOffer_price(jsonReader.nextString());
                                break;
                            case PACK_ICON:
                                companionDashboard.setPack_icon(jsonReader.nextString());
                                break;
                            case PACK_IMAGE:
                                companionDashboard.setPack_image(jsonReader.nextString());
                                break;
                            case PACK_DESCRIPTION:
                                companionDashboard.setPack_description(jsonReader.nextString());
                                break;
                            case ITEMS:
                                if(jsonReader.peek()== JsonToken.NULL){
                                    return 0;
                                }
                                companionDashboard.setItems_list(parseItem(jsonReader));
                                break;
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                }
            }
            jsonReader.endObject();
            // companionDashboard was assigned at the start, so reaching this point gives 5 even
            // when product_detail was absent.
            if(companionDashboard!=null){
                return 5;
            }
            else
                return 0;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return 3;
        }
        finally {
            super.closeJsonReader(jsonReader);
        }
    }

    /**
     * Reads an array of FAQ objects: title becomes the title, and the descriptions string array
     * becomes the options list. Each FAQ is added after its object closes, so list order follows
     * the JSON.
     */
    private List<FAQ> parseFaq(JsonReader reader) throws IOException {
        reader.beginArray();
        List<FAQ> faqs=new ArrayList<>();
        while (reader.hasNext()){
            FAQ faq = new FAQ();
            reader.beginObject();
            while (reader.hasNext()){
                String name = reader.nextName();
                if(reader.peek()==JsonToken.NULL){
                    reader.skipValue();
                    continue;
                }
                switch (name){
                    case TITLE:
                        faq.setTitle(reader.nextString());
                        break;
                    case DESCRIPTIONS:
                        // Descriptions are read inline as strings, not through parseDiscription,
                        // so an IOException here propagates instead of being swallowed.
                        reader.beginArray();
                        List<String> options=new ArrayList<>();
                        while (reader.hasNext()){
                            options.add(reader.nextString());
                        }
                        reader.endArray();
                        faq.setOptions(options);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            faqs.add(faq);
        }
        reader.endArray();
        return faqs;
    }

    /**
     * Reads an array of coupon objects, taking is_enable and placeholder; other keys are skipped
     * and an IOException propagates.
     */
    private List<Coupon> parseCoupon(JsonReader reader) throws IOException {
        reader.beginArray();
        List<Coupon> couponList=new ArrayList<>();
        while (reader.hasNext()){
            Coupon coupon=new Coupon();
            reader.beginObject();
            while (reader.hasNext()){
                String name=reader.nextName();
                if(reader.peek()==JsonToken.NULL){
                    reader.skipValue();
                    continue;
                }
                switch (name){
                    case IS_ENABLE:
                        // Only the integer 1 enables a coupon; for example 0 or 2 both give false,
                        // and a JSON boolean makes nextInt throw.
                        coupon.setEnable(reader.nextInt()==1);
                        break;
                    case PLACEHOLDER:
                        coupon.setPlaceholder(reader.nextString());
                        break;
                    default:
                        reader.skipValue();
                        break;
                }

            }
            reader.endObject();
            couponList.add(coupon);
        }

        reader.endArray();
        return couponList;
    }

}
