/*
 * Keeps named string lists together with the order in which keys were last put, with the most
 * recent key last.
 */
package app.emoji;

import org.json.JSONArray;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.HashMap;

public class RecentEmojiList {

    public ArrayList<String> keyOrder = new ArrayList<>();
    public HashMap<String, ArrayList<String>> valuesByKey = new HashMap<>();

    public void put(String key, JSONArray array) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < array.length(); i++) {
            Object element = array.opt(i);
            // Missing or JSON null elements become empty strings, so list positions still match
            // the array.
            list.add(element != null && element != JSONObject.NULL ? element.toString() : "");
        }
        valuesByKey.put(key, list);

        // Removing before adding keeps each key in keyOrder only once.
        keyOrder.remove(key); // move the key to the end
        keyOrder.add(key);
    }
}
