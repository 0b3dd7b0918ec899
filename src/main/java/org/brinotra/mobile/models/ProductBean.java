/*
 * Describes a product with an id, a name, a remaining count and a list of string pairs, and
 * implements Serializable and ToolExam. convertProductListToJson turns the pair list into a flat
 * JSON object string. convertJsonToProductList parses such a string back into a new list, which it
 * returns without storing.
 */
package org.brinotra.mobile.models;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;

import org.brinotra.mobile.interfaces.ToolExam;
import org.brinotra.mobile.util.Pair;
import org.brinotra.mobile.util.Utils;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductBean implements Serializable, ToolExam {

    private static final long serialVersionUID = 1L;

    private int productNid;

    private String productName;

    private int productLeftChance;

    private ArrayList<Pair<String, String>> productList;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductLeftChance() {
        return productLeftChance;
    }

    public void setProductLeftChance(int productLeftChance) {
        this.productLeftChance = productLeftChance;
    }

    public ArrayList<Pair<String, String>> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<Pair<String, String>> productList) {
        this.productList = productList;
    }

    @Override
    public String toString() {
        // Builds the text by repeated concatenation, with one line per field and one key:value
        // line per pair; a null list adds no pair lines.
        String productString = "-------------------\n";
        productString += "prductNid : " + productNid + "\n";
        productString += "prductName : " + productName + "\n";
        productString += "productLeftChance : " + productLeftChance + "\n";
        if (productList != null) {
            for (int i = 0; i < productList.size(); i++) {
                Pair<String, String> pair = productList.get(i);
                productString += (pair.first) + ":" + (pair.second) + "\n";
            }
        }
        return productString;
    }

    public String convertProductListToJson() {
        JSONObject jsonObject = new JSONObject();
        if (productList != null) {
            for (int i = 0; i < productList.size(); i++) {
                Pair<String, String> pair = productList.get(i);
                try {
                    // JSONObject.put replaces an existing key, so when first values repeat only
                    // the last pair survives; for example, (a,1),(a,2) gives {"a":"2"}.
                    jsonObject.put(pair.first, pair.second);
                } catch (JSONException e) {
                    // A pair that put rejects is logged and skipped, and the loop carries on with
                    // the rest.
                    Utils.printLog("ProductBean", "Json exception while converting product list to json :" + e.toString());
                }
            }
        }
        return jsonObject.toString();
    }


    public ArrayList<Pair<String, String>> convertJsonToProductList(String jsonString) {
        ArrayList<Pair<String, String>> list = new ArrayList<>();
        // Streams the text with Gson's JsonReader; the input must be one flat object whose values
        // are strings or numbers, for example {"x":"1","y":2} gives (x,1),(y,2).
        JsonReader reader = new JsonReader(new StringReader(jsonString));
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String key = reader.nextName();
                // A nested object, an array, a boolean or a null value makes nextString throw
                // IllegalStateException, which the IOException handler does not catch.
                String value = reader.nextString();
                Pair<String, String> pair = new Pair<String, String>(key, value);
                list.add(pair);
            }
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            Utils.printLog("ProductBean", "exceprion converting json to prodectlist=" + e.toString());
        }
        return list;
    }

    public int getProductNid() {
        return productNid;
    }

    public void setProductNid(int productNid) {
        this.productNid = productNid;
    }
}
