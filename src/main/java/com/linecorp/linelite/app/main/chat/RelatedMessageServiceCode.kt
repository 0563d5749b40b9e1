/*
 * The service a related message comes from, as an integer code. findServiceCode never returns
 * null: an unmatched code, such as 5, yields UNKNOWN, and 0 also maps to UNKNOWN.
 */
package com.linecorp.linelite.app.main.chat

import java.io.Serializable

public enum class RelatedMessageServiceCode(val serviceCode: Int) : Serializable {
    UNKNOWN(0),
    TALK(1),
    SQUARE(2),
    ;

    public companion object {
        const val serialVersionUID: Long = 6307983904100596079L

        @JvmStatic
        public fun findServiceCode(serviceCode: Int) = RelatedMessageServiceCode.values().firstOrNull { it.serviceCode == serviceCode } ?: RelatedMessageServiceCode.UNKNOWN
    }
}
