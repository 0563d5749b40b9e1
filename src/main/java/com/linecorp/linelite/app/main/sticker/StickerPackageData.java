package com.linecorp.linelite.app.main.sticker;

import java.util.Hashtable;
import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public final class StickerPackageData {
    public final long packageId;
    public final Vector stickers;
    private StickerPackageData(long packageId, Vector stickers) {
        this.packageId = packageId;
        this.stickers = stickers;
    }

    /**
     * True only for a non-null string with at least one character.
     */
    private static boolean isNonEmpty(String s) {
        if (s == null) return false;
        return s.length() != 0;
    }

    public static final StickerPackageData parse(JSONObject json)
            throws JSONException {

        long pid = json.f("packageId");

        json.c("validDays");

        JSONObject titleJson = json.e("title");
        JSONArray titleKeys = titleJson.a();
        Hashtable titles = new Hashtable();
        // A pair is kept only when both key and value are non-empty, which also keeps nulls out of
        // the Hashtable, whose put throws NullPointerException on either.
        for (int i = 0; i < titleKeys.a(); i++) {
            String k = (String) titleKeys.a(i);
            String v = titleJson.p(k);
            if (isNonEmpty(k) && isNonEmpty(v)) {
                titles.put(k, v);
            }
        }

        JSONObject authorJson = json.e("author");
        JSONArray authorKeys = authorJson.a();
        Hashtable authors = new Hashtable();
        for (int i = 0; i < authorKeys.a(); i++) {
            String k = (String) authorKeys.a(i);
            String v = authorJson.p(k);
            if (isNonEmpty(k) && isNonEmpty(v)) {
                authors.put(k, v);
            }
        }

        JSONArray prices = json.d("price");
        Vector retPrice = new Vector();
        for (int i = 0; i < prices.a(); i++) {
            JSONObject priceJson = prices.e(i);
            if (priceJson == null)
                continue;
            priceJson.b("price");
            priceJson.p("symbol");
            priceJson.p("currency");
            priceJson.p("country");
            StickerPrice pp = new StickerPrice();
            retPrice.addElement(pp);
        }

        JSONArray stickers = json.d("stickers");
        Vector retStickers = new Vector();
        // Null array elements are skipped, and the remaining stickers keep their array order.
        for (int i = 0; i < stickers.a(); i++) {
            JSONObject stickerJson = stickers.e(i);
            if (stickerJson == null)
                continue;

            long stickerId = stickerJson.f("id");
            int stickerWidth = stickerJson.l("width");
            int stickerHeight = stickerJson.l("height");
            StickerEntry sticker = new StickerEntry(stickerId, stickerWidth,
                    stickerHeight);
            retStickers.addElement(sticker);
        }

        json.j("onSale");

        // The result carries only the package id and the sticker entries.
        StickerPackageData spd = new StickerPackageData(pid, retStickers);
        return spd;
    }
}
