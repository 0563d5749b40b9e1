package com.linecorp.andromeda;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import app.chat.api.AppUtilKt;

import jp.quatenex.amp.android.core.jni.AmpJNIWrapper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@code StatInfo} holds the statistics of a call as a JSON object.
 */
public final class StatInfo {

    /**
     * Mutable: compress() adds an "_alt" key here, and a later call with an empty appStat still
     * sends the earlier one.
     */
    private final JSONObject data;

    /**
     * Construct a {@code StatInfo} object with an {@link String}.
     * @param baseString the base information {@link String}. If it is not valid JSON,
     *                  the {@code StatInfo} will be empty.
     */
    public StatInfo(@NonNull String baseString) {
        this(baseString, null);
    }

    /**
     * Any JSON error, in the base or the kit text, discards both and leaves data empty. An empty
     * kitStatInfo adds no "_kit" key.
     */
    private StatInfo(@NonNull String baseString, String kitStatInfo) {
        JSONObject object;
        try {
            object = new JSONObject(baseString);
            if (!TextUtils.isEmpty(kitStatInfo)) {
                object.put("_kit", new JSONObject(kitStatInfo));
            }
        } catch (JSONException e) {
            object = new JSONObject();
        }
        data = object;
    }

    /**
     * If appStat has any value, it appends it as "_alt" object to this.data.
     * @param appStat App stat result as JSON, stored into the "_alt" field.
     * @return compressed data if everything is ok. If compressing failed, the uncompressed data.
     */
    @NonNull
    public final byte[] compress(String appStat) {
        // Any exception, such as an invalid appStat, leaves kitStat null, so the plain JSON bytes
        // are returned.
        byte[] kitStat = null;
        try {
            if (!TextUtils.isEmpty(appStat)) {
                data.put("_alt", new JSONObject(appStat));
            }
            String stat = data.toString();
            AppUtilKt.logAmpInfo("UIState Info", stat);
            // The length passed is the encoded byte count, which differs from stat.length() for
            // non-ASCII text.
            kitStat = AmpJNIWrapper.ampKitCompressStatInfo(stat, stat.getBytes().length);
        } catch (Exception e) { }
        return kitStat == null ? data.toString().getBytes() : kitStat;
    }

    /**
     * This is the public way to get a CallBuilder, whose constructor is package-private.
     */
    public static CallBuilder newBuilder() {
        return new CallBuilder();
    }
}
