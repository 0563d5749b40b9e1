/*
 * Turns a stored call-result string into a VoipResult by comparing it with each constant's value,
 * and falls back to UNKNOWN for anything else.
 */
package com.linecorp.linelite.app.main.etc

enum class VoipResult(val value: String) {
    NORMAL("NORMAL"),
    CANCELED("CANCELED"),
    BUSY("BUSY"),
    REJECTED("REJECTED"),
    NO_RESPONSE("NO_RESPONSE"),
    FAIL("FAIL"),
    INFO("INFO"),
    UNKNOWN("");

    companion object {

        @JvmStatic
        fun parse(value: String?): VoipResult {
            // Matching is exact and case-sensitive, so "busy" or a null value both give UNKNOWN,
            // while "BUSY" gives BUSY.
            return when (value) {
                NORMAL.value -> NORMAL
                CANCELED.value -> CANCELED
                BUSY.value -> BUSY
                REJECTED.value -> REJECTED
                NO_RESPONSE.value -> NO_RESPONSE
                FAIL.value -> FAIL
                INFO.value -> INFO
                UNKNOWN.value -> UNKNOWN
                else -> UNKNOWN
            }
        }
    }
}
