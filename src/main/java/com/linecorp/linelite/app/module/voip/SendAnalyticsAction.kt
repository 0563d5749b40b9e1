/*
 * Invokable wrapper that sends its bytes through TimelineApi.sendAnalytics, or does nothing when
 * they are null.
 */
package com.linecorp.linelite.app.module.voip

import com.linecorp.linelite.app.module.network.TimelineApi

class SendAnalyticsAction(val bytes:ByteArray?) : Function0<Unit> {

    override fun invoke(){
        bytes?.let { TimelineApi.sendAnalytics(it) }
    }
}
