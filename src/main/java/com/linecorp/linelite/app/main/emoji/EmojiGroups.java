/*
 * Keeps named emoji groups in insertion order. groupNames fixes the index order, groupEmojis maps
 * each name to its list of code strings, and every index lookup goes through the name.
 */
package com.linecorp.linelite.app.main.emoji;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public final class EmojiGroups
{
    private ArrayList groupNames = new ArrayList();
    private HashMap groupEmojis = new HashMap();

    public final String getGroupName(int index)
    {
        return (String) groupNames.get(index);
    }

    public final int getGroupCount()
    {
        return groupNames.size();
    }

    public final ArrayList getGroupEmojis(int index)
    {
        return ((ArrayList) groupEmojis.get(groupNames.get(index)));
    }

    public final void putGroup(String groupName, JSONArray emojiArray)
    {
        ArrayList tmp = new ArrayList();

        for (int i = 0; i < emojiArray.length(); i++) {

            // Where opt yields null the entry is kept as an empty string, so list positions still
            // match the JSON array.
            String emojiCode = "";

            Object value = emojiArray.opt(i);
            if (value != null) {
                emojiCode = value.toString();
            }

            tmp.add(emojiCode);
        }

        groupEmojis.put(groupName, tmp);
        // Removing before adding keeps each name only once and moves a re-put group to the end, so
        // names [a, b] become [b, a] after putGroup(a).
        groupNames.remove(groupName);
        groupNames.add(groupName);
    }
}
