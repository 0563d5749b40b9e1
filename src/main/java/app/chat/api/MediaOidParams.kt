/*
 * Splits a media object id that may carry "|"-separated key=value pairs into oid, svc and sid,
 * then picks a preview size string. For example, "oid=abc|sid=c" with isWide false gives oid
 * "abc", sid "c" and preview "320x260".
 */
package app.chat.api

import java.util.StringTokenizer

class MediaOidParams(mediaOid: String, isWide: Boolean) {

    var oid: String
    var svc: String? = null
    var sid: String? = null
    var previewSize: String

    init {
        oid = mediaOid
        // An id without "|" is kept whole, and svc and sid stay null.
        if (oid.contains("|")) {
            val stringTokenizer = StringTokenizer(oid, "|")

            while (stringTokenizer.hasMoreTokens()) {
                val stringTokenizer1 = StringTokenizer(stringTokenizer.nextToken(), "=")

                // Each segment needs both a key and a value, or StringTokenizer throws
                // NoSuchElementException. Unknown keys are ignored, and a repeated key keeps its
                // last value.
                val key = stringTokenizer1.nextToken()
                val value = stringTokenizer1.nextToken()

                when (key) {
                    "oid" -> oid = value
                    "svc" -> svc = value
                    "sid" -> sid = value
                }
            }
        }

        // Wide always gets "306w". Otherwise sid is compared ignoring case, and a null or other
        // sid gives "306x0.rw".
        previewSize = if (isWide)
            "306w"
        else {
            if ("c".equals(sid, ignoreCase = true))
                "320x260"
            else
                "306x0.rw"
        }
    }
}
