package com.linecorp.linelite.app.main.sticker;

import java.util.Hashtable;
import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * Sticker package built only through fromJson, because the constructor is private.
 */
public final class StickerPackage {
    
    public final long packageId;
    public final Vector prices;
    
    private StickerPackage(long packageId, boolean onSale, Hashtable titles,
            Hashtable authors, Vector prices, int validDays, Vector stickers)
    {
        this.packageId = packageId;
        
        this.prices = stickers;
    }
    
    /**
     * True only for a non-null, non-empty string. Used to drop blank title and author entries.
     */
    private static boolean validateParameterAndIsNotEmpty(String param) {
        return param != null && param.length() != 0;
    }
    
    public static final StickerPackage fromJson(JSONObject obj)
    throws JSONException 
    {
        long packageId = obj.f("packageId");
        int validDays = obj.c("validDays");
        
        JSONObject titleBox = obj.e("title");
        JSONArray titleDic = titleBox.names();
        Hashtable titles = new Hashtable();
        // Entries with an empty key or value are skipped, so the map may end up empty. For example
        // {"en":"Cats","ja":""} keeps only "en".
        for (int j = 0; j < titleDic.length(); j++)
        {
            String key = (String)titleDic.a(j);
            String value = titleBox.l(key);
            
            if (validateParameterAndIsNotEmpty(key) 
                    && validateParameterAndIsNotEmpty(value))
            {
                titles.put(key, value);
            }
        }
        
        // Authors are filtered by the same rule as titles.
        JSONObject authorBox = obj.e("author");
        JSONArray authorDic = authorBox.names();
        Hashtable authors = new Hashtable();
        for (int j = 0; j < authorDic.length(); j++)
        {
            String key = (String)authorDic.a(j);
            String value = authorBox.l(key);
            
            if (validateParameterAndIsNotEmpty(key) 
                    && validateParameterAndIsNotEmpty(value))
            {
                authors.put(key, value);
            }
        }
        
        JSONArray priceArray = obj.d("price");
        Vector prices = new Vector();
        for (int j = 0; j < priceArray.length(); j++) {
            JSONObject priceBox = priceArray.e(j);
            // Entries returned as null are skipped instead of failing the whole package.
            if (priceBox != null) {
                StickerPrice price = new StickerPrice(priceBox.b("price"), priceBox.l("symbol"), 
                        priceBox.l("currency"), priceBox.l("country"));
                
                prices.addElement(price);
            }
        }
        
        JSONArray stickerArray = obj.d("stickers");
        Vector stickers = new Vector();
        for (int j = 0; j < stickerArray.length(); j++) {
            JSONObject stickerBox = stickerArray.e(j);
            if (stickerBox != null) {
                // Width and height default to 0 when the fields are absent.
                StickerItem sticker = new StickerItem(stickerBox.f("id"), 
                        stickerBox.optInt("width", 0), stickerBox.optInt("height", 0));
                
                stickers.addElement(sticker);
            }
        }
        
        // onSale defaults to false when the field is absent.
        return new StickerPackage(packageId, obj.optBoolean("onSale", false), titles, 
                authors, prices, validDays, stickers);
    }
}
