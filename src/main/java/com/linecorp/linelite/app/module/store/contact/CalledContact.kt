/*
 * Keeps a chat id and local id and copies them to and from JSON under the keys cId and lId.
 */
package com.linecorp.linelite.app.module.store.contact

import org.json.JSONException
import org.json.JSONObject

data class CalledContact(
        var chatId: String? = null,
        var localId: Int? = null
) {

    @Throws(JSONException::class)
    fun fromJson(json: JSONObject) {
        // If lId is missing, the throw comes after chatId is already set.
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
