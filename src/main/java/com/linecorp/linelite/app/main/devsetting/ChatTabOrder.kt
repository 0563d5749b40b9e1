package com.linecorp.linelite.app.main.devsetting

import com.linecorp.linelite.ui.android.runSafely

import json.util.JsonArrayUtil

import java.util.ArrayList

class ChatTabOrder private constructor() {
    val orderedIds = ArrayList<Long>()

    companion object {
        fun parse(jsonStr: String): ChatTabOrder {
            val order = ChatTabOrder()
            runSafely {
                val obj = p.c.a.b(jsonStr)
                // Without a "chatTabOrder" array, orderedIds stays empty.
                val array = obj.l("chatTabOrder") ?: return@runSafely

                // Keeps the array's order. Duplicate IDs are kept too.
                for (item in JsonArrayUtil.toList(array)) {
                    order.orderedIds.add(item.toLong())
                }
            }
            return order
        }
    }
}
