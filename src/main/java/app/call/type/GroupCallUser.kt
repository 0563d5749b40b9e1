/*
 * Holds a call user's mid and UI status, plus a mutable sort key starting at zero.
 */
package app.call.type

import com.linecorp.linelite.app.module.voip.LiteGroupCallUserUiStatus

class GroupCallUser(var mid: String?, var status: LiteGroupCallUserUiStatus) {
    var sortKey: Long = 0
}
