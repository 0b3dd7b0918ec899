/*
 * Reads a coupon check response into the price, discount, actual price, error code and coupon type
 * fields, which the getters expose afterwards. A status key ends parsing with parseStatusOfQnA's
 * code, and otherwise a fully read object gives 5.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.views.BaseActivity;

public class CouponParser extends Parser{

    /**
     * None of these fields are reset between calls, so a key missing from a response leaves the
     * value from an earlier parse.
     */
    private int discount;
    private int price;
    private int actualPrice;
    private int errorCode;
    private String couponType;

    public CouponParser() {
    }

    public int parseProducts(BaseActivity activity, Reader inReader) {
        JsonReader reader=new JsonReader(inReader);
        try
        {
            reader.beginObject();
            while (reader.hasNext()){
                String name=reader.nextName();
                if(reader.peek()== JsonToken.NULL){
                    reader.skipValue();
                    continue;
                }
                switch (name){
                    case "status":
                        // Returns whatever code parseStatusOfQnA gives, so key order matters: for
                        // example, in {"price":100,"status":...,"discount":10} price is set to 100
                        // but discount is never read.
                        return super.parseStatusOfQnA(activity,reader);
                    case "price":
                        price=reader.nextInt();
                        break;
                    case "discount":
                        discount=reader.nextInt();
                        break;
                    case "coupon_type":
                        couponType=reader.nextString();
                        break;
                    case "actual_price":
                        actualPrice=reader.nextInt();
                        break;
                    case "error_code":
                        // error_code is stored even on a successful parse; the return code does
                        // not depend on it.
                        errorCode=reader.nextInt();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // An IOException gives 0 rather than the 3 used by the other parsers here.
            return 0;
        }
        finally {
            super.closeJsonReader(reader);
        }
        return 5;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscount() {
        return discount;
    }

    public String getCouponType() {
        return couponType;
    }

    public int getActualPrice() {
        return actualPrice;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
