/*
 * Pairs a chat id with a local id and converts them to and from JSON; reading throws if either key
 * is missing.
 */
package com.linecorp.linelite.app.module.store.recent

import org.json.JSONObject

data class CalledContact (
    var chatId: String? = null,
    var localId: Int? = null
) {
    fun fromJson(json: JSONObject) {
        chatId = json.getString("cId")
        localId = json.getInt("lId")
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("cId", chatId)
        json.put("lId", localId)
        return json
    }
}
