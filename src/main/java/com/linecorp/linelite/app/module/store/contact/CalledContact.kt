package com.linecorp.linelite.app.module.store.contact

import org.json.me.JSONException
import org.json.me.JSONObject

data class CalledContact(
        var chatId: String? = null,
        var localId: Int? = null
) {

    @Throws(JSONException::class)
    fun fromJson(json: JSONObject) {
        // Keys "cId" and "lId" must match the ones toJson writes, or a saved contact won't read
        // back.
        chatId = json.h("cId")
        localId = json.d("lId")
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.a("cId", chatId)
        json.a("lId", localId)
        return json
    }
}
