/*
 * Turns member ids into one comma-separated string of names, sorted in string order.
 */
package app.chat.api

import app.chat.contact.ContactUtil
import java.util.Vector

object ListJoiner {
    fun join(mids: Vector<String>): String {
        val tmpList = mids.map { ContactUtil.getUserNameOrUnknown(it) }

        return tmpList.sorted().joinToString(", ")
    }
}
