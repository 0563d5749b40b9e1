/*
 * When invoked, passes the stored byte array unchanged to TimelineApi.sendAnalytics.
 */
package com.linecorp.linelite.app.module.voip

import com.linecorp.linelite.app.module.network.TimelineApi

internal class ChatLiveSendAnalyticsAction(private val bytes: ByteArray) : () -> Unit {
    override fun invoke() {
        TimelineApi.sendAnalytics(bytes)
    }
}
