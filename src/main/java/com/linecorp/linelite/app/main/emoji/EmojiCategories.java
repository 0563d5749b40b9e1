/*
 * Holds emoji item names grouped by category, keeping categories in the order they were last put
 * so they can be read by position. put replaces a category's items and moves that category to the
 * end of the order.
 */
package com.linecorp.linelite.app.main.emoji;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public final class EmojiCategories {

    private ArrayList<String> order = new ArrayList<String>();
    private HashMap<String, ArrayList<String>> itemsByCategory = new HashMap<String, ArrayList<String>>();

    public String getCategory(int index) {
        return order.get(index);
    }

    public int getCount() {
        return order.size();
    }

    public ArrayList<String> getItems(int index) {
        return itemsByCategory.get(order.get(index));
    }

    public void put(String category, JSONArray jsonArray) {

        // Elements are converted with toString; a missing element becomes an empty string, so the
        // list keeps the array's length.
        ArrayList<String> items = new ArrayList<String>();
        for (int i = 0; i < jsonArray.length(); i++) {
            String item = "";
            Object element = jsonArray.opt(i);
            if (element != null) {
                item = element.toString();
            }
            items.add(item);
        }
        itemsByCategory.put(category, items);
        // Removing before adding keeps each category once; re-putting category B in order A, B, C
        // yields A, C, B.
        order.remove(category);
        order.add(category);
    }
}
