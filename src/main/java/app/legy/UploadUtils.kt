/*
 * Helpers for file-upload HTTP calls. They map status codes to MessageFileException, reject codes
 * outside an allowed set, and build the Base64-encoded JSON metadata that describes the uploaded
 * object and byte range.
 */
package app.legy

import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.getDurationSeconds
import com.linecorp.linelite.app.main.chat.getExtraValue
import com.linecorp.linelite.app.main.chat.getDisplayFileName
import com.linecorp.linelite.app.main.chat.isLocalOnly
import com.linecorp.linelite.app.main.chat.toDebugString
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.MessageFileException
import app.chat.api.ChatHistory
import com.linecorp.linelite.app.module.crypto.Base64Codec as Base64
import org.json.JSONObject
import org.json.JSONException
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.charset.Charset
import java.util.Locale

/**
 * Only 404 (code -4) and 410 (code -5) throw; every other status returns without effect.
 */
internal fun throwForStatus(i: Int) {
    when (i) {
        HttpURLConnection.HTTP_NOT_FOUND -> throw MessageFileException(-4)
        HttpURLConnection.HTTP_GONE -> throw MessageFileException(-5)
    }
}

internal fun checkResponseCode(actual: Int, vararg successCodes: Int) {
    // Example: actual 201 with success codes 200 and 204 finds no match and throws, listing [200,
    // 204].
    val e = successCodes.firstOrNull{it == actual}
    if (e == null) {
        throw IOException("Unexpected response code. expected=" + successCodes.toList() + ", actual=" + actual)
    }
}

@Throws(IOException::class)
internal fun encodeUploadMeta(objectId: String, i: Int, size: Int, dto: ChatHistory): String {
    // Only image, audio, video and file histories can be described; any other type fails with
    // IOException before any JSON is built.
    val fileType = when  {
        dto.type == HistoryType.IMAGE -> "image"
        dto.type == HistoryType.AUDIO -> "audio"
        dto.type == HistoryType.VIDEO -> "video"
        dto.type == HistoryType.FILE -> "file"
        else -> throw IOException("OBS Upload. Unsupported type : dto=" + toDebugString(dto))
    }
    return try {
        JSONObject().run {
            put("ver", "2.0")
            put("oid", objectId)
            put("type", fileType)
            put("name", getDisplayFileName(dto))
            // The range always ends at the last byte: offset 40 of a 100-byte file gives "bytes
            // 40-99/100". An English locale keeps the digits ASCII.
            put(
                "range",
                String.format(
                    Locale.ENGLISH,
                    "bytes %d-%d/%d",
                    i,
                    size - 1,
                    size
                )
            )
            // Target chat and request sequence are added only for messages that are not
            // local-only.
            if (!isLocalOnly(dto)) {
                put("tomid", dto.chatId)
                put("reqseq", dto.id.toString())
            }

            if (HistoryType.AUDIO == dto.type) put(
                "duration",
                getDurationSeconds(dto)
            )

            // The constant is on the left, so a missing extra value simply skips the "original"
            // category.
            if ("true" == getExtraValue(
                    dto,
                    "IS_ORIGINAL"
                )
            ) put("cat", "original")

            val json = toString()
            // The JSON text is encoded as UTF-8 bytes before Base64, so non-ASCII file names
            // survive.
            Base64.encodeToString(json.toByteArray(Charset.forName("UTF-8")))
        }
    }
    catch (e: JSONException) {
        // JSON errors are logged and rethrown as IOException with the same message, matching the
        // declared exception type.
        LOG.logFullException(e, "")
        throw IOException(e.message)
    }
}
