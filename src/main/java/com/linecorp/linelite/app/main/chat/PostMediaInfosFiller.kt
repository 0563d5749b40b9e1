/*
 * Turns a JSON array of preview media into PostMediaInfo items appended to the caller's list, each
 * tagged with its array index as position.
 */
package com.linecorp.linelite.app.main.chat

import app.chat.api.PostMediaInfo
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList

class PostMediaInfosFiller(private val arj: JSONArray, private val result: ArrayList<PostMediaInfo>):
    () -> Unit {
    override fun invoke() {
        for (i in 0 until arj.length()) {
            // A missing mediaOid or mediaType throws, ending the loop, but items already added
            // stay in result.
            val objectAt: JSONObject = arj.getJSONObject(i)
            val aString = objectAt.get("mediaOid").toString()

            // For example, "V" gives VIDEO; an unknown letter gives NONE.
            val postMediaType = when(objectAt.get("mediaType").toString()){
                "S" -> PostMediaType.STICKER
                "I" -> PostMediaType.IMAGE
                "V" -> PostMediaType.VIDEO
                else -> PostMediaType.NONE
            }

            result.add(PostMediaInfo(i, aString, postMediaType))
        }
    }
}
