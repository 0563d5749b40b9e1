/*
 * Parses a sticker package description from JSON and exposes the package id and the price list.
 * fromJson reads packageId, validDays, title, author, price and stickers with the required
 * getters, so a missing key raises JSONException. It collects the title and author maps, the price
 * entries and the sticker items before calling the private constructor.
 */
package com.linecorp.linelite.app.main.sticker;

import java.util.Hashtable;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StickerPackage {
    
    public final long packageId;
    public final Vector prices;
    
    private StickerPackage(long packageId, boolean onSale, Hashtable titles,
            Hashtable authors, Vector prices, int validDays, Vector stickers)
    {
        this.packageId = packageId;
        
        this.prices = prices;
    }
    
    /**
     * Rejects null and zero-length strings. A title or author entry is kept only when both its key
     * and its value pass.
     */
    private static boolean validateParameterAndIsNotEmpty(String param) {
        return param != null && param.length() != 0;
    }
    
    public static final StickerPackage fromJson(JSONObject json)
    throws JSONException 
    {
        long packageId = json.getLong("packageId");
        int validDays = json.getInt("validDays");
        
        JSONObject titleBox = json.getJSONObject("title");
        JSONArray titleDic = titleBox.names();
        Hashtable titles = new Hashtable();
        for (int j = 0; j < titleDic.length(); j++)
        {
            String key = (String)titleDic.get(j);
            // optString yields an empty string for an absent key. That empty string fails the
            // check below, so a title such as {"en": ""} contributes nothing.
            String value = titleBox.optString(key);
            
            if (validateParameterAndIsNotEmpty(key) 
                    && validateParameterAndIsNotEmpty(value))
            {
                titles.put(key, value);
            }
        }
        
        JSONObject authorBox = json.getJSONObject("author");
        JSONArray authorDic = authorBox.names();
        Hashtable authors = new Hashtable();
        for (int j = 0; j < authorDic.length(); j++)
        {
            String key = (String)authorDic.get(j);
            String value = authorBox.optString(key);
            
            if (validateParameterAndIsNotEmpty(key) 
                    && validateParameterAndIsNotEmpty(value))
            {
                authors.put(key, value);
            }
        }
        
        JSONArray priceArray = json.getJSONArray("price");
        Vector prices = new Vector();
        for (int j = 0; j < priceArray.length(); j++) {
            // A non-object entry in price is skipped because optJSONObject returns null for it. An
            // object without a numeric price makes getDouble throw and aborts the whole parse.
            // symbol, currency and country fall back to optString defaults.
            JSONObject priceBox = priceArray.optJSONObject(j);
            if (priceBox != null) {
                StickerPrice price = new StickerPrice(priceBox.getDouble("price"), priceBox.optString("symbol"), 
                        priceBox.optString("currency"), priceBox.optString("country"));
                
                prices.addElement(price);
            }
        }
        
        JSONArray stickerArray = json.getJSONArray("stickers");
        Vector stickers = new Vector();
        for (int j = 0; j < stickerArray.length(); j++) {
            // Same pattern as prices: a non-object entry is skipped, and a missing id aborts the
            // parse. An absent width or height becomes 0, so {"id":5} yields a StickerItem with id
            // 5 and size 0 by 0.
            JSONObject stickerBox = stickerArray.optJSONObject(j);
            if (stickerBox != null) {
                StickerItem sticker = new StickerItem(stickerBox.getLong("id"), 
                        stickerBox.optInt("width", 0), stickerBox.optInt("height", 0));
                
                stickers.addElement(sticker);
            }
        }
        
        // onSale defaults to false when the key is absent.
        return new StickerPackage(packageId, json.optBoolean("onSale", false), titles, 
                authors, prices, validDays, stickers);
    }
}
