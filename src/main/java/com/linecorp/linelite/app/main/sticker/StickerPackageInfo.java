/*
 * Parses a sticker package's metadata JSON into a holder of package id, sale flag, keyed titles
 * and authors, prices, validity days and per-sticker sizes. fromJson is the only way to build one,
 * since the constructor is private. Missing required keys raise JSONException, while malformed
 * optional parts are skipped or defaulted.
 */
package com.linecorp.linelite.app.main.sticker;

import java.util.Hashtable;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StickerPackageInfo {
    public final long packageId;
    private boolean onSale;
    private Hashtable titles, authors;
    private Vector<StickerPrice> prices;
    private int validDays;
    public final Vector<StickerInfo> stickers;

    private StickerPackageInfo(long packageId, boolean onSale,
            Hashtable titles, Hashtable authors, Vector<StickerPrice> prices,
            int validDays, Vector<StickerInfo> stickers) {
        this.packageId = packageId;
        this.onSale = onSale;
        this.titles = titles;
        this.authors = authors;
        this.prices = prices;
        this.validDays = validDays;
        this.stickers = stickers;
    }

    /**
     * Null and "" both count as empty.
     */
    private static boolean isNonEmpty(String s) {
        return s == null ? false : s.length() != 0;
    }

    /**
     * packageId, validDays, title, author, price, stickers and onSale are read with get methods,
     * so any missing or mistyped one aborts the parse with JSONException.
     */
    public static final StickerPackageInfo fromJson(JSONObject json)
            throws JSONException {
        long packageId = json.getLong("packageId");
        int validDays = json.getInt("validDays");

        // Titles
        JSONObject titleJson = json.getJSONObject("title");
        JSONArray titleKeys = titleJson.names();
        Hashtable titles = new Hashtable();
        for (int i = 0; i < titleKeys.length(); ++i) {
            String key = (String) titleKeys.get(i);
            String value = titleJson.optString(key, "");
            // A title is kept only when both its key and its string value are non-empty;
            // {"en":"Cats","ja":""} yields just en -> Cats.
            if (isNonEmpty(key) && isNonEmpty(value)) titles.put(key, value);
        }

        // Authors
        JSONObject authorJson = json.getJSONObject("author");
        JSONArray authorKeys = authorJson.names();
        Hashtable authors = new Hashtable();
        for (int i = 0; i < authorKeys.length(); ++i) {
            String key = (String) authorKeys.get(i);
            String value = authorJson.optString(key, "");
            // Authors use the same filter, so empty names or values are dropped.
            if (isNonEmpty(key) && isNonEmpty(value)) authors.put(key, value);
        }

        // Prices
        JSONArray priceArray = json.getJSONArray("price");
        Vector<StickerPrice> prices = new Vector<StickerPrice>();
        for (int i = 0; i < priceArray.length(); ++i) {
            // Elements that are not JSON objects are skipped. Within an object only price is
            // required; symbol, currency and country default to "".
            JSONObject priceJson = priceArray.optJSONObject(i);
            if (priceJson != null) {
                StickerPrice price = new StickerPrice(priceJson.getDouble("price"),
                        priceJson.optString("symbol", ""), priceJson.optString("currency", ""),
                        priceJson.optString("country", ""));
                prices.addElement(price);
            }
        }

        // Stickers
        JSONArray stickerArray = json.getJSONArray("stickers");
        Vector<StickerInfo> stickers = new Vector<StickerInfo>();
        for (int i = 0; i < stickerArray.length(); ++i) {
            JSONObject stickerJson = stickerArray.optJSONObject(i);
            if (stickerJson != null) {
                // id is required, while width and height default to 0 when absent.
                StickerInfo stickerInfo = new StickerInfo(stickerJson.getLong("id"), stickerJson.optInt("width"),
                        stickerJson.optInt("height"));
                stickers.addElement(stickerInfo);
            }
        }

        return new StickerPackageInfo(packageId, json.getBoolean("onSale"), titles,
                authors, prices, validDays, stickers);
    }
}
