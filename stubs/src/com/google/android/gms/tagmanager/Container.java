// Stand-in for Google Tag Manager's Container: the values loaded for one container id, and the custom
// macro and tag callbacks registered on it.
package com.google.android.gms.tagmanager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Container {
    public interface FunctionCallMacroCallback {
        Object getValue(String name, Map<String, Object> parameters);
    }

    public interface FunctionCallTagCallback {
        void execute(String tagName, Map<String, Object> parameters);
    }

    private final String mContainerId;
    private final JSONObject mValues;
    private final Map<String, FunctionCallMacroCallback> mMacroCallbacks = new HashMap<>();
    private final Map<String, FunctionCallTagCallback> mTagCallbacks = new HashMap<>();

    Container(String containerId, JSONObject values) {
        mContainerId = containerId;
        mValues = values;
    }

    /**
     * Stored but never called here, whereas GTM runs it when evaluating.
     */
    public void registerFunctionCallMacroCallback(String customMacroName, FunctionCallMacroCallback callback) {
        mMacroCallbacks.put(customMacroName, callback);
    }

    public void registerFunctionCallTagCallback(String customTagName, FunctionCallTagCallback callback) {
        mTagCallbacks.put(customTagName, callback);
    }
}
