/*
 * How one message relates to another, each kind with a serializable integer type code.
 * findTypeCode returns the matching entry, or null for an unmatched code such as 4.
 */
package com.linecorp.linelite.app.main.chat

import java.io.Serializable

public enum class MessageRelationType(public val typeCode: Int) : Serializable {
    FORWARD(0),
    AUTO_REPLY(1),
    SUBORDINATE(2),
    REPLY(3),
    ;

    public companion object {
        const val serialVersionUID: Long = -7760322365307147258L

        @JvmStatic
        public fun findTypeCode(typeCode: Int) = MessageRelationType.values().firstOrNull { it.typeCode == typeCode }
    }
}
