/*
 * Reads two kinds of JSON answers from a payment flow with Gson's streaming JsonReader.
 * parseRsaKey walks a top-level object, hands the status and update keys to the parent Parser, and
 * keeps the order number, the two encrypted strings and the retry flag in fields, so callers read
 * the getters only after it returns. parsePaymentResponse instead turns a JSON string into a
 * payment response model. Both methods skip null values and unknown keys, and both close the
 * reader through the parent in a finally block.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.brinotra.mobile.models.CCAvenuePaymentResponse;
import org.brinotra.mobile.views.BaseActivity;

public class CCAvenueRSAParser extends Parser
{
    /**
     * Set only by parseRsaKey and never cleared, so a second call on the same instance keeps
     * values from the first call when the new JSON omits a key; the same holds for the three
     * fields below.
     */
    private String encRequest;
    private String encResp;
    private String orderNo;
    private boolean retry;

    public static final String KEY_RETRY = "retry";
    public static final String KEY_ORDER_NO = "orderNo";
    public static final String KEY_ENC_REQUEST = "encRequest";
    public static final String KEY_ENC_RESP = "encResp";
    public static final String KEY_PREPBUDDY_URL = "key_prepbuddy_url";

    /**
     * Returns 5 when an order number arrives together with at least one encrypted string, 0 when
     * either is missing or reading fails, and otherwise whatever code the status or update
     * handling produced. For example {"orderNo":"A1","encResp":"x"} gives 5, while
     * {"orderNo":"A1"} gives 0.
     */
    public int parseRsaKey(BaseActivity activity, Reader reader)
    {
        JsonReader jsonReader = new JsonReader(reader);
        try
        {
            jsonReader.beginObject();
            while (jsonReader.hasNext())
            {
                String name = jsonReader.nextName();
                // A null value is consumed with skipValue so the loop stays aligned on the next
                // name, and the matching field keeps whatever it held before.
                if (jsonReader.peek() == JsonToken.NULL)
                {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name)
                {
                    case "status":
                        // The parent returns 2 to mean keep reading. Any other code ends parsing
                        // at once and is passed back unchanged, and the finally block still closes
                        // the reader.
                        int qnAStatusReturnCode = super.parseStatusOfQnA(activity, jsonReader);
                        if (qnAStatusReturnCode != 2)
                            return qnAStatusReturnCode;
                        break;
                    case "update":
                        // An update key always ends the parse here, so keys after it in the object
                        // are never read and the order-number check below is skipped.
                        int updateStatusReturnCode = super.parseUpdateMessage(activity, jsonReader);
                        return updateStatusReturnCode;
                    case KEY_ORDER_NO:
                        orderNo = jsonReader.nextString();
                        break;
                    case KEY_ENC_REQUEST:
                        encRequest = jsonReader.nextString();
                        break;
                    case KEY_ENC_RESP:
                        encResp = jsonReader.nextString();
                        break;
                    case KEY_RETRY:
                        // nextBoolean needs a JSON true or false. A quoted or numeric value throws
                        // IllegalStateException, which the IOException handler below does not
                        // catch.
                        retry = jsonReader.nextBoolean();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Reached only when no status or update key ended parsing early.
            if (this.orderNo != null)
            {
                if (this.encRequest != null)
                    return 5;
                else if (this.encResp != null)
                    return 5;
                else
                    return 0;
            }
        }
        catch (IOException e)
        {
            // A read failure, including malformed JSON, falls through to the final return of 0.
            e.printStackTrace();
        }
        finally
        {
            super.closeJsonReader(jsonReader);
        }
        return 0;
    }

    /**
     * Returns null only for a null string; otherwise it always returns a model, which may be only
     * partly filled when reading stops on an IOException. Unknown keys and null values leave the
     * matching setters uncalled.
     */
    public CCAvenuePaymentResponse parsePaymentResponse(String responseString)
    {
        if (responseString == null)
        {
            return null;
        }
        JsonReader jsonReader = new JsonReader(new StringReader(responseString));
        CCAvenuePaymentResponse paymentResponse = new CCAvenuePaymentResponse();
        try
        {
            jsonReader.beginObject();
            String name;
            while (jsonReader.hasNext())
            {
                name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL)
                {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name)
                {
                    case "uid":
                        // uid is the only value read as an int. The other keys use nextString,
                        // which also accepts a JSON number and returns its text, so amount_paid
                        // 499 becomes "499".
                        paymentResponse.setUid(jsonReader.nextInt());
                        break;
                    case "mail":
                        paymentResponse.setMail(jsonReader.nextString());
                        break;
                    case "name":
                        paymentResponse.setName(jsonReader.nextString());
                        break;
                    case "order_number":
                        paymentResponse.setOrderNumber(jsonReader.nextString());
                        break;
                    case "amount_paid":
                        paymentResponse.setAmountPaid(jsonReader.nextString());
                        break;
                    case "pack_name":
                        paymentResponse.setPackName(jsonReader.nextString());
                        break;
                    case "product_name":
                        paymentResponse.setProductName(jsonReader.nextString());
                        break;
                    case "pid":
                        paymentResponse.setPid(jsonReader.nextString());
                        break;
                    case "upgraded_with":
                        paymentResponse.setUpgradedWith(jsonReader.nextString());
                        break;
                    case "selling_price":
                        paymentResponse.setSellingPrice(jsonReader.nextString());
                        break;
                    case "response_status":
                        paymentResponse.setResponseStatus(jsonReader.nextString());
                        break;
                    case "transaction_id":
                        paymentResponse.setTransactionId(jsonReader.nextString());
                        break;
                    case "order_date":
                        paymentResponse.setOrderDate(jsonReader.nextString());
                        break;
                    case "pack_id":
                        paymentResponse.setPackId(jsonReader.nextString());
                        break;
                    case "pack_icon":
                        paymentResponse.setPackIcon(jsonReader.nextString());
                        break;
                    case "coupon_code":
                        paymentResponse.setCouponCode(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            super.closeJsonReader(jsonReader);
        }
        return paymentResponse;
    }

    public String getOrderNo()
    {
        return orderNo;
    }

    public String getEncResp()
    {
        return encResp;
    }

    public String getEncRequest()
    {
        return encRequest;
    }

    public boolean isRetry()
    {
        return retry;
    }
}
