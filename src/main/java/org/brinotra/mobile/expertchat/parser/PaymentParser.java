/*
 * Reads two payment JSON responses with Gson's JsonReader, an order reply into an Order and a
 * transaction reply into a Paytm object. Both methods follow the same loop: each key goes through
 * the inherited parseStatus first, known keys are read as strings into the model, and unknown keys
 * are skipped. The built object stays in a field for getOrder or getPaytm after the call returns.
 * Unlike ExpertDataParser, a null value for any key stops parsing with code 0.
 */
package org.brinotra.mobile.expertchat.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.payment.model.Order;
import org.brinotra.mobile.payment.model.Paytm;
import org.brinotra.mobile.views.BaseActivity;

public class PaymentParser extends Parser {

    private Order order;

    private Paytm paytm;

    public Paytm getPaytm() {
        return paytm;
    }

    /**
     * Returns the parseStatus code if it is not 2, 0 when any value is null, 5 once the object is
     * fully read, and 3 on IOException.
     */
    public int parseOrder(BaseActivity mContext, Reader jsonData) {
        String  key;
        JsonReader reader = new JsonReader(jsonData);
        try{
            reader.beginObject();
            // A fresh Order is created on each call after the opening brace is read. An early
            // return therefore leaves a partly filled Order in the field.
            order = new Order();
            while (reader.hasNext()){
                key = reader.nextName();
                int val = super.parseStatus(mContext, key, reader);
                if(val!=2) return val;
                // Returns at once on a null value, without skipping it or reading the remaining
                // keys.
                if(reader.peek() == JsonToken.NULL){
                    return 0;
                }
                switch (key){
                    case "ORDER_ID":
                        order.setOrderId(reader.nextString());
                        break;

                    case "CHECKSUMHASH":
                        order.setChecksumHash(reader.nextString());
                        break;

                    case "payment_status":
                        order.setPayment_status(reader.nextString());
                        break;

                    case "info":
                        order.setInfo(reader.nextString());
                        break;

                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            return 5;
        }catch (IOException e){
            e.printStackTrace();
            // IOException maps to 3 here, while ExpertDataParser returns 0 for the same case.
            return 3;
        }finally {
            // Closes the reader on every path, including the early returns inside the loop.
            super.closeJsonReader(reader);
        }
    }

    public Order getOrder() {
        return order;
    }

    /**
     * Same return codes and null handling as parseOrder, but it fills a new Paytm from the
     * transaction keys. Every value, including the amount and the date, is kept as a string.
     */
    public int parsePaymentResponse(BaseActivity mContext, Reader jsonData) {
        String  key;
        JsonReader reader = new JsonReader(jsonData);
        try{
            reader.beginObject();
            // Replaced on every call, so getPaytm returns only the object from the most recent
            // parse.
            paytm = new Paytm();
            while (reader.hasNext()){
                key = reader.nextName();
                int val = super.parseStatus(mContext, key, reader);
                if(val!=2) return val;
                if(reader.peek() == JsonToken.NULL){
                    return 0;
                }
                switch (key){
                    case "STATUS":
                        paytm.setStatus(reader.nextString());
                        break;

                    case "TXNID":
                        paytm.setTxnId(reader.nextString());
                        break;

                    case "ORDERID":
                        paytm.setOrderId(reader.nextString());
                        break;

                    case "TXNAMOUNT":
                        paytm.setTxnAmount(reader.nextString());
                        break;

                    case "TXNDATE":
                        paytm.setTxnDate(reader.nextString());
                        break;

                    case "info":
                        paytm.setInfo(reader.nextString());
                        break;

                    case "validity_message":
                        paytm.setValidityMessage(reader.nextString());
                        break;

                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            return 5;
        }catch (IOException e){
            e.printStackTrace();
            return 3;
        }finally {
            super.closeJsonReader(reader);
        }
    }
}
