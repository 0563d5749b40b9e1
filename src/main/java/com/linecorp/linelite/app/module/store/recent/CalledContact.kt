package com.linecorp.linelite.app.module.store.recent

import org.json.me.JSONObject

data class CalledContact (
    var chatId: String? = null,
    var localId: Int? = null
) {
    /**
     * Keys cId and lId must match toJson so stored history reads back the same.
     */
    fun fromJson(json: JSONObject) {
        chatId = json.g("cId")
        localId = json.c("lId")
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.a("cId", chatId)
        json.a("lId", localId)
        return json
    }
}
