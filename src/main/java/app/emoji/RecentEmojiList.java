package app.emoji;

import org.json.JSONArray;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.HashMap;

public class RecentEmojiList {

    public ArrayList<String> keyOrder = new ArrayList<>();
    public HashMap<String, ArrayList<String>> valuesByKey = new HashMap<>();

    /**
     * Replaces any earlier list for the key. Null elements are stored as "".
     */
    public void put(String key, JSONArray v) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < v.length(); i++) {
            Object obj = v.opt(i);
            list.add(obj != null && obj != JSONObject.NULL ? obj.toString() : "");
        }
        valuesByKey.put(key, list);

        // Removing first keeps each key in keyOrder only once.
        keyOrder.remove(key); // move the key to the end
        keyOrder.add(key);
    }
}
