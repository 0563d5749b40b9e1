package com.linecorp.linelite.app.main.sticker;

import java.util.Hashtable;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built only through fromJson. Title and author maps hold only entries whose key and value are
 * both non-empty strings.
 */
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

    private static boolean isNonEmpty(String s) {
        // True only for a non-null string with at least one character.
        return s == null ? false : s.length() != 0;
    }

    public static final StickerPackageInfo fromJson(JSONObject jb)
            throws JSONException {
        long packageId = jb.getLong("packageId");
        int validDays = jb.getInt("validDays");

        // Titles
        JSONObject jt = jb.getJSONObject("title");
        JSONArray ja = jt.names();
        Hashtable titles = new Hashtable();
        for (int i = 0; i < ja.length(); ++i) {
            String key = (String) ja.get(i);
            // A missing value becomes "", which the check below drops, so the title map may end up
            // empty.
            String value = jt.optString(key, "");
            if (isNonEmpty(key) && isNonEmpty(value)) titles.put(key, value);
        }

        // Authors
        JSONObject ja2 = jb.getJSONObject("author");
        JSONArray ja3 = ja2.names();
        Hashtable authors = new Hashtable();
        for (int i = 0; i < ja3.length(); ++i) {
            String key = (String) ja3.get(i);
            String value = ja2.optString(key, "");
            if (isNonEmpty(key) && isNonEmpty(value)) authors.put(key, value);
        }

        // Prices
        JSONArray jp = jb.getJSONArray("price");
        Vector<StickerPrice> prices = new Vector<StickerPrice>();
        for (int i = 0; i < jp.length(); ++i) {
            JSONObject p = jp.optJSONObject(i);
            // Null entries are skipped, so the prices vector can be shorter than the array. Order
            // is kept.
            if (p != null) {
                StickerPrice price = new StickerPrice(p.getDouble("price"),
                        p.optString("symbol", ""), p.optString("currency", ""),
                        p.optString("country", ""));
                prices.addElement(price);
            }
        }

        // Stickers
        JSONArray jsta = jb.getJSONArray("stickers");
        Vector<StickerInfo> stickers = new Vector<StickerInfo>();
        for (int i = 0; i < jsta.length(); ++i) {
            JSONObject st = jsta.optJSONObject(i);
            // Null entries are skipped, so stickers can be shorter than the array.
            if (st != null) {
                StickerInfo stickerInfo = new StickerInfo(st.getLong("id"), st.optInt("width"),
                        st.optInt("height"));
                stickers.addElement(stickerInfo);
            }
        }

        // onSale is read last; a JSONException from any earlier part aborts before it is read.
        return new StickerPackageInfo(packageId, jb.getBoolean("onSale"), titles,
                authors, prices, validDays, stickers);
    }
}
