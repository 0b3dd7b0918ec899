/*
 * Reads two kinds of coupon responses with Gson's JsonReader and keeps the values in fields that
 * callers read through getters. parseCouponCheck sends each top-level name through the inherited
 * parseStatus, skips nulls and stores price, discount, actual price, promotional text, error code
 * and status. parseUsageCount reads only the result flag and the remaining usage count. Both
 * return 3 on a read failure and 5 after reading the whole object, and close the reader in
 * finally.
 */
package org.brinotra.mobile.predictors.cp.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.views.BaseActivity;

public class CouponParser extends Parser {
    /**
     * These fields are not reset at the start of a parse, so a value missing from a later response
     * keeps the earlier one.
     */
    private int price;
    private int discount;
    private int actual_price;
    private int errorCode;
    private int count;
    private String promotional;

    private String status;
    private boolean result;

    public int getPrice() {
        return price;
    }

    public int getDiscount() {
        return discount;
    }

    public int getActual_price() {
        return actual_price;
    }

    public String getPromotional() {
        return promotional;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Overrides the base getter to return the "status" string read by parseCouponCheck, or null if
     * none was read.
     */
    @Override
    public String getStatus() {
        return status;
    }

    public int parseCouponCheck(BaseActivity activity, Reader reader) {

        JsonReader jsonReader = new JsonReader(reader);

        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {

                String field = jsonReader.nextName();
                // Any code other than 2 is returned at once; the finally block still closes the
                // reader.
                int status = super.parseStatus(activity, field, jsonReader);
                if (status != 2) {
                    return status;
                }

                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (field) {

                    case "price":
                        price = jsonReader.nextInt();
                        break;
                    case "discount":
                        discount = jsonReader.nextInt();
                        break;
                    case "actual_price":
                        actual_price = jsonReader.nextInt();
                        break;
                    case "promotional":
                        promotional = jsonReader.nextString();
                        break;
                    case "error_code":
                        errorCode = jsonReader.nextInt();
                        break;
                    case "status":
                        this.status = jsonReader.nextString();
                        break;

                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();

        } catch (IOException exe) {
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }

        return 5;
    }

    /**
     * Doesn't call parseStatus or skip nulls: a null "result" makes nextBoolean throw
     * IllegalStateException, which the catch turns into 3.
     */
    public int parseUsageCount(BaseActivity activity, Reader reader) {

        JsonReader jsonReader = new JsonReader(reader);

        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {

                String field = jsonReader.nextName();

                switch (field) {

                    case "result":
                        result = jsonReader.nextBoolean();
                        break;
                    case "remaining_usage_count":
                        count = jsonReader.nextInt();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();

        } catch (IOException | IllegalStateException exe) {
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }

        return 5;
    }

    /**
     * remaining_usage_count from the most recent parseUsageCount; 0 if it was never read.
     */
    public int getCount() {
        return count;
    }
}
