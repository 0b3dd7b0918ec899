/*
 * Reads one address answer as a flat JSON object, filling a single AlmanacAddressBean key by key,
 * and publishes it through getAddressBean only after at least one known address key has held a
 * non-null value.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.models.AlmanacAddressBean;
import org.brinotra.mobile.views.AlmanacAddressActivity;

/**
 * Parses the shipping address of a companion order, in the keys AddressActivity sends it with.
 * Returns 2 with an address, 0 without one, 3 on a read error, or the status code that
 * Parser.parseStatus gives.
 */
public class AlmanacAddressParser extends Parser {
    private AlmanacAddressBean addressBean;

    public int parseExpressData(AlmanacAddressActivity activity, Reader in) {
        JsonReader reader = new JsonReader(in);
        // Built locally and published to addressBean only after a known key is set, so an answer
        // of only unknown or null keys leaves addressBean null.
        AlmanacAddressBean bean = new AlmanacAddressBean();
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Any code but 2 returns at once; fields read before it may already be in the
                // published bean.
                int status = super.parseStatus(activity, name, reader);
                if (status != 2) {
                    return status;
                }
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (name) {
                    case "shipping_address1":
                        bean.setShippingAddress1(reader.nextString());
                        break;
                    case "shipping_address2":
                        bean.setShippingAddress2(reader.nextString());
                        break;
                    case "landmark":
                        bean.setLandmark(reader.nextString());
                        break;
                    case "city":
                        bean.setCity(reader.nextString());
                        break;
                    case "state":
                        bean.setState(reader.nextString());
                        break;
                    case "pincode":
                        bean.setPincode(reader.nextString());
                        break;
                    default:
                        reader.skipValue();
                        // continue rather than break, so an unknown key never publishes the bean.
                        continue;
                }
                addressBean = bean;
            }
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        } finally {
            super.closeJsonReader(reader);
        }
        // 0 means no known field had a value; addressBean is not reset, so a second call on this
        // instance can still give 2 from the earlier parse.
        return addressBean == null ? 0 : 2;
    }

    public AlmanacAddressBean getAddressBean() {
        return addressBean;
    }
}
