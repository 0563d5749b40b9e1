/*
 * Builds a call statistics record by parsing local info into a JSON object and nesting optional
 * metrics and alternative info under fixed keys. After each change, the whole object is logged and
 * compressed again by native code into compressed.
 */
package com.linecorp.andromeda;

import android.text.TextUtils;

import com.linecorp.andromeda.common.AndromedaLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class AndromedaAnalytics {

    public byte[] compressed;

    public JSONObject json;

    /**
     * For example, localInfo {"a":1} with metricsInfo {"b":2} yields {"a":1,"_kit":{"b":2}}, while
     * a null or empty metricsInfo adds no key.
     */
    public AndromedaAnalytics(String localInfo, String metricsInfo) {
        try {
            json = new JSONObject(localInfo);
        } catch (JSONException t) {
            json = new JSONObject();
        }
        try {
            if (!TextUtils.isEmpty(metricsInfo)) {
                json.put("_kit", new JSONObject(metricsInfo));
            }
        } catch (JSONException ignore) {
            // A malformed metricsInfo is skipped; the parsed localInfo is kept.
        }
        String jsonString = json.toString();
        AndromedaLog.log(AndromedaLog.Level.INFO, "Statistics Info", jsonString);
        compressed = nCompressInfo(jsonString);
    }

    public AndromedaAnalytics addAlternativeInfo(String altInfo) {
        try {
            if (!TextUtils.isEmpty(altInfo)) {
                json.put("_alt", new JSONObject(altInfo));
            }
        } catch (JSONException ignore) {
        }
        String jsonString = json.toString();
        // Unlike in the constructor, a logging or compression failure here is swallowed, and
        // compressed keeps its previous value.
        try {
            AndromedaLog.log(AndromedaLog.Level.INFO, "Statistics Info", jsonString);
            compressed = nCompressInfo(jsonString);
        } catch (Throwable ignore) {
        }
        return this;
    }

    private native byte[] nCompressInfo(String localInfo);
}
