/*
 * Parses a package's metadata JSON into its package id and a Vector of StickerEntry. Fields read
 * with get* calls throw JSONException when the key is missing or of the wrong type. A metadata
 * file without "packageId", "validDays", "title", "author", "price", "stickers" or "onSale"
 * therefore fails as a whole. Fields read with opt* calls fall back to empty strings or 0 instead.
 */
package com.linecorp.linelite.app.main.sticker;

import java.util.Hashtable;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StickerPackageData {
    public final long packageId;
    public final Vector stickers;
    private StickerPackageData(long packageId, Vector stickers) {
        this.packageId = packageId;
        this.stickers = stickers;
    }

    /**
     * Treats both null and "" as empty.
     */
    private static boolean isNonEmpty(String s) {
        if (s == null) return false;
        return s.length() != 0;
    }

    public static final StickerPackageData parse(JSONObject json)
            throws JSONException {

        long pid = json.getLong("packageId");

        json.getInt("validDays");

        JSONObject titleJson = json.getJSONObject("title");
        JSONArray titleKeys = titleJson.names();
        Hashtable titles = new Hashtable();
        // Keeps only pairs whose key and value are both non-empty. optString returns "" for a
        // missing or null value, so {"en":"Cats","ja":""} keeps only "en".
        for (int i = 0; i < titleKeys.length(); i++) {
            String k = (String) titleKeys.get(i);
            String v = titleJson.optString(k);
            if (isNonEmpty(k) && isNonEmpty(v)) {
                titles.put(k, v);
            }
        }

        JSONObject authorJson = json.getJSONObject("author");
        JSONArray authorKeys = authorJson.names();
        Hashtable authors = new Hashtable();
        for (int i = 0; i < authorKeys.length(); i++) {
            String k = (String) authorKeys.get(i);
            String v = authorJson.optString(k);
            if (isNonEmpty(k) && isNonEmpty(v)) {
                authors.put(k, v);
            }
        }

        JSONArray prices = json.getJSONArray("price");
        Vector retPrice = new Vector();
        for (int i = 0; i < prices.length(); i++) {
            // Array elements that are not JSON objects are skipped. An element that is an object
            // but lacks a numeric "price" throws.
            JSONObject priceJson = prices.optJSONObject(i);
            if (priceJson == null)
                continue;
            priceJson.getDouble("price");
            priceJson.optString("symbol");
            priceJson.optString("currency");
            priceJson.optString("country");
            StickerPrice pp = new StickerPrice(priceJson.getDouble("price"), priceJson.optString("symbol"), priceJson.optString("currency"), priceJson.optString("country"));
            retPrice.addElement(pp);
        }

        JSONArray stickers = json.getJSONArray("stickers");
        Vector retStickers = new Vector();
        for (int i = 0; i < stickers.length(); i++) {
            JSONObject stickerJson = stickers.optJSONObject(i);
            if (stickerJson == null)
                continue;

            // "id" is required for each sticker. The width and height default to 0 when absent.
            long stickerId = stickerJson.getLong("id");
            int stickerWidth = stickerJson.optInt("width");
            int stickerHeight = stickerJson.optInt("height");
            StickerEntry sticker = new StickerEntry(stickerId, stickerWidth,
                    stickerHeight);
            retStickers.addElement(sticker);
        }

        json.getBoolean("onSale");

        return new StickerPackageData(pid, retStickers);
    }
}
