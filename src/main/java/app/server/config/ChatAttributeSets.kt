/*
 * Builds a mutable HashSet from the given chat attributes, so duplicates are kept once.
 */
package app.server.config

import app.rpc.result.ChatAttribute

object ChatAttributeSets {

    @JvmStatic
    fun attributeSetOf(vararg attributesEx: ChatAttribute): MutableSet<ChatAttribute> {
        return HashSet<ChatAttribute>().apply {
            attributesEx.forEach { add(it) }
        }
    }
}
