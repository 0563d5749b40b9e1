/*
 * Invoking it walks a JSON array of media objects and appends one PostMediaInfo per element to the
 * shared result list, with the element's array index, its mediaOid as text and a media type mapped
 * from a one-letter code.
 */
package com.linecorp.linelite.app.main.chat

import app.chat.api.PostMediaInfo as PostMediaParam
import org.json.JSONArray
internal class PostMediaInfoCollector(
        private val jsonArray: JSONArray,
        private val result: ArrayList<PostMediaParam>
) : () -> Unit {
    override fun invoke() {
        val len: Int = jsonArray.length()
        var idx = 0
        while (idx < len) {
            val medaiDta = jsonArray.getJSONObject(idx)
            this@PostMediaInfoCollector.result.add(
                    PostMediaParam(idx,
                            medaiDta.get("mediaOid").toString(),
                            when(medaiDta.get("mediaType").toString()) {
                                "I" -> PostMediaType.IMAGE
                                "V" -> PostMediaType.VIDEO
                                "S" -> PostMediaType.STICKER
                                else -> PostMediaType.NONE
                            }))
            idx++
        }
    }
}
