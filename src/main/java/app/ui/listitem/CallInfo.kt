/*
 * Immutable pair of a CallType and a mid string, both fixed at construction.
 */
package app.ui.listitem

import com.linecorp.linelite.app.module.voip.CallType

class CallInfo(val callType: CallType, val mid: String)
