/*
 * When invoked, sends the stored analytics bytes through TimelineApi.
 */
package com.linecorp.linelite.app.module.voip

import com.linecorp.linelite.app.module.network.TimelineApi

class CallSessionOnReleasedLambda(val analyticsBytes: ByteArray) : () -> Unit {
    override fun invoke() {
        TimelineApi.sendAnalytics(analyticsBytes)
    }
}
