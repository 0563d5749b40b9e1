/*
 * Reads the chatTabOrder array from a JSON string into a list of tab IDs, keeping array order and
 * duplicates.
 */
package com.linecorp.linelite.app.main.devsetting

import org.json.JSONObject
import com.linecorp.linelite.ui.android.runSafely

import java.util.ArrayList

class ChatTabOrder private constructor() {
    val orderedIds = ArrayList<Long>()

    companion object {
        fun parse(jsonStr: String): ChatTabOrder {
            val order = ChatTabOrder()
            runSafely {
                val json = JSONObject(jsonStr)
                val array = json.optJSONArray("chatTabOrder") ?: return@runSafely

                for (item in (0 until array.length()).map { array.getString(it) }) {
                    // Each item is read as text and then converted, so "12" gives 12; a
                    // non-numeric item throws NumberFormatException, stopping the loop.
                    order.orderedIds.add(item.toLong())
                }
            }
            return order
        }
    }
}
