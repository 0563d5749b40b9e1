/*
 * Event asking for a call of a given CallType to a mid.
 */
package com.linecorp.linelite.ui.android.common

import com.linecorp.linelite.app.module.voip.CallType

class CallRequestEvent(
        val type: CallType,
        val mid: String
)
