/*
 * Parses a sticker package's product JSON into a StickerPackInfo. The result holds the package id,
 * the StickerItem entries, and the animation, sound and resource-type values. parse reads the
 * title and author maps, the price list, and each sticker with its optional customPlus text and
 * popup layout, then the top-level flags. It passes all of these to the constructor. Strict getX
 * calls throw JSONException when a key is missing or has the wrong type.
 */
package app.sticker;

import com.linecorp.linelite.app.main.sticker.PopupLayer;
import com.linecorp.linelite.app.main.sticker.PopupScaleType;
import com.linecorp.linelite.app.main.sticker.PopupStickerData;
import com.linecorp.linelite.app.main.sticker.PopupValign;

import app.util.StringUtil;

import java.util.Hashtable;
import java.util.Vector;

import org.json.JSONException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class StickerPackInfo {

    public final long packageId;
    public final Vector<StickerItem> stickers;
    public final boolean hasAnimation;
    public final boolean hasSound;
    public final String resourceType;

    /**
     * One sticker: its id, its width and height (0 when absent in the JSON), its customPlus
     * default text (or null), and its popup layout (or null).
     */
    public static final class StickerItem {
        public final long stickerId;
        public final int width;
        public final int height;
        public final String defaultText;
        public final PopupStickerData popupData;

        public StickerItem(long stickerId, int width, int height, String defaultText, PopupStickerData popupData) {
            this.stickerId = stickerId;
            this.width = width;
            this.height = height;
            this.defaultText = defaultText;
            this.popupData = popupData;
        }
    }

    public static final class PriceInfo {
        public PriceInfo(double price, String symbol, String currency, String country) {
        }
    }

    public StickerPackInfo(long packageId, boolean onSale, Hashtable titles, Hashtable authors, Vector<PriceInfo> prices, int validDays, Vector<StickerItem> stickers, boolean hasAnimation, boolean hasSound, String resourceType) {
        this.packageId = packageId;
        this.stickers = stickers;
        this.hasAnimation = hasAnimation;
        this.hasSound = hasSound;
        this.resourceType = resourceType;
    }

    /**
     * Returns false for null or "" and true for any other string, such as "en".
     */
    public static boolean isNotEmpty(String value) {
        if (value == null) {
            return false;
        }
        return value.length() != 0;
    }

    /**
     * Top-level keys packageId, validDays, title, author, price, stickers, onSale, hasAnimation,
     * hasSound and stickerResourceType are read strictly, so each must be present.
     */
    public static final StickerPackInfo parse(String json) throws JSONException {
        JSONTokener tokener = new JSONTokener(json);
        JSONObject root = new JSONObject(tokener);
        long packageId = root.getLong("packageId");
        int validDays = root.getInt("validDays");

        JSONObject object = root.getJSONObject("title");

        JSONArray titleKeys = object.names();
        Hashtable titles = new Hashtable();
        // Keeps only entries whose key and value are both non-empty; for example,
        // {"en":"Cats","ja":""} yields just en -> Cats.
        for (int j = 0; j < titleKeys.length(); j ++) {
            String key = (String)titleKeys.get(j);
            String value = object.getString(key);
            if ((isNotEmpty(key)) && (isNotEmpty(value))) {
                titles.put(key, value);
            }
        }
        object = root.getJSONObject("author");

        JSONArray authorKeys = object.names();
        Hashtable authors = new Hashtable();
        // Authors get the same filter as titles, so blank names are dropped.
        for (int k = 0; k < authorKeys.length(); k ++) {
            String key = (String)authorKeys.get(k);
            String value = object.getString(key);
            if ((isNotEmpty(key)) && (isNotEmpty(value))) {
                authors.put(key, value);
            }
        }
        JSONArray priceArray = root.getJSONArray("price");

        Vector prices = new Vector();
        // Every price element must be an object carrying price, symbol, currency and country, or
        // parsing stops with JSONException.
        for (int m = 0; m < priceArray.length(); m ++) {
            object = priceArray.getJSONObject(m);
            if (object != null)
            {
                double price = object.getDouble("price");
                String symbol = object.getString("symbol");
                String currency = object.getString("currency");
                String country = object.getString("country");
                prices.addElement(new PriceInfo(price, symbol, currency, country));
            }
        }
        JSONArray stickerArray = root.getJSONArray("stickers");

        Vector stickers = new Vector();
        for (int n = 0; n < stickerArray.length(); n ++) {
            object = stickerArray.getJSONObject(n);
            if (object != null)
            {
                long stickerId = object.getLong("");
                // optInt returns 0 for a missing or non-numeric width or height, instead of
                // failing.
                int width = object.optInt("width");
                int height = object.optInt("height");
                PopupStickerData popupData = null;
                JSONObject customPlus = object.optJSONObject("customPlus");
                String defaultText;
                // Without customPlus the default text is null. When customPlus is present, its
                // defaultText key becomes required.
                if (customPlus == null) {
                    defaultText = null;
                } else {
                    defaultText = customPlus.getString("defaultText");
                }
                JSONObject popup = object.optJSONObject("popup");
                // Popup data is optional. When a popup is present, valign and scaleType must
                // exactly match enum constant names, and a mismatch throws
                // IllegalArgumentException from valueOf rather than JSONException.
                if (popup != null)
                {
                    int popupWidth = popup.optInt("width");
                    int popupHeight = popup.optInt("height");
                    PopupValign valign = PopupValign.valueOf(popup.getString("valign"));
                    PopupScaleType scaleType = PopupScaleType.valueOf(popup.getString("scaleType"));
                    String layerName = popup.getString("layer");
                    // The layer key must exist, but an empty value falls back to FOREGROUND.
                    PopupLayer layer = PopupLayer.FOREGROUND;
                    if (!StringUtil.isEmpty(layerName)) {
                        layer = PopupLayer.valueOf(layerName);
                    }
                    popupData = new PopupStickerData(popupWidth, popupHeight, valign, scaleType, layer);
                }
                stickers.addElement(new StickerItem(stickerId, width, height, defaultText, popupData));
            }
        }
        boolean onSale = root.getBoolean("onSale");
        boolean hasAnimation = root.getBoolean("hasAnimation");
        boolean hasSound = root.getBoolean("hasSound");
        String resourceType = root.getString("stickerResourceType");

        return new StickerPackInfo(packageId, onSale, titles, authors, prices, validDays, stickers, hasAnimation, hasSound, resourceType);
    }
}
