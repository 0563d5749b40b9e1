package com.linecorp.linelite.app.main.chat

import app.chat.history2.PostMediaParam
import p.c.a.a_2

/**
 * Appends one PostMediaParam per array element to result and passes the element's array index as
 * the first argument. Entries already in result stay.
 */
internal class PostMediaInfoCollector(
        private val jsonArray: a_2,
        private val result: ArrayList<PostMediaParam>
) : () -> Unit {
    override fun invoke() {
        val len: Int = jsonArray.a()
        var idx = 0
        while (idx < len) {
            val medaiDta = jsonArray.b(idx)
            this@PostMediaInfoCollector.result.add(
                    PostMediaParam(idx,
                            medaiDta.a("mediaOid").toString(),
                            when(medaiDta.a("mediaType").toString()) {
                                "I" -> PostMediaType.IMAGE
                                "V" -> PostMediaType.VIDEO
                                "S" -> PostMediaType.STICKER
                                else -> PostMediaType.NONE
                            }))
            idx++
        }
    }
}
