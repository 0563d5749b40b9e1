/*
 * Turns a timeline API reply into a code, a result and an error, and lets callers insist on
 * success. parse never throws. Unreadable bytes or a missing code end up in error, and a
 * non-success code keeps the raw body in the error message. A FORBIDDEN code also clears
 * TimelineService.cachedToken. verify turns a missing result or a non-success code into a
 * TimelineApiException and returns the same object, so calls can be chained.
 */
package app.net.transport

import org.json.JSONObject
import org.json.JSONTokener
import app.chat.tabs.DevSettings
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.ApiResponseCode
import com.linecorp.linelite.app.module.network.TimelineApiException
import app.timeline.TimelineService

class TimelineResponse {
    var code: ApiResponseCode = ApiResponseCode.UNKNOWN
    /**
     * On success this holds the JSONObject or JSONArray from the result field; otherwise it stays
     * null.
     */
    var result: Any? = null
    var error: Exception? = null

    fun getHomeWebUrl(): String {
        // Returns an empty string when result is not an object or has no homeWebUrl.
        val `object` = result as? JSONObject
        var value = `object`?.opt("homeWebUrl")?.toString() ?: ""
        // Only a match that includes both surrounding slashes is replaced, so the host segment is
        // swapped and other text is left alone.
        if (DevSettings.isRc()) {
            value = value.replace("/timeline.line.me/", "/timeline.line-rc.me/", false)
        }
        return value
    }

    @Throws(TimelineApiException::class)
    fun verify(): TimelineResponse {
        if (code != ApiResponseCode.SUCCESS || result == null) {
            // error is checked first, so a parse or API error takes precedence over the
            // null-result message.
            if (error != null) {
                LOG.logExceptionBrief(error!!, "verify failed. ex=$error")
                throw TimelineApiException(error!!)
            }
            if (result == null) {
                LOG.log(LOG.LEVEL.ERR, "verify failed. result is null. code=$code")
                throw TimelineApiException("result is null")
            }
            LOG.log(LOG.LEVEL.ERR, "verify failed. result code is not success. code=$code")
            throw TimelineApiException("result is null")
        }
        return this
    }

    companion object {
        fun parse(data: ByteArray): TimelineResponse {
            val res = TimelineResponse()
            try {
                val resStr = data.toString(charset("utf-8"))
                LOG.log(LOG.LEVEL.DEBUG, "res=$resStr")
                val resJson = JSONTokener(resStr)
                val rootValue = JSONObject(resJson)
                // getInt throws when code is missing or not numeric, which lands in the catch; an
                // unmapped number becomes UNKNOWN and goes to the else branch.
                res.code = ApiResponseCode.fromCode(rootValue.getInt("code")) ?: ApiResponseCode.UNKNOWN
                when (res.code) {
                    ApiResponseCode.SUCCESS -> {
                        val v = rootValue.optJSONObject("result")
                        // An object result is preferred, with an array as fallback; a success with
                        // neither leaves result null, which verify rejects.
                        res.result = v ?: rootValue.optJSONArray("result")
                    }
                    ApiResponseCode.FORBIDDEN -> {
                        TimelineService.cachedToken = null
                        res.error = RuntimeException("api error: code=" + res.code + ", body=" + resStr)
                    }
                    else -> {
                        res.error = RuntimeException("api error: code=" + res.code + ", body=" + resStr)
                    }
                }
                return res
            } catch (ex: Exception) {
                LOG.logFullException(ex, "")
                res.error = ex
            }
            return res
        }
    }
}
