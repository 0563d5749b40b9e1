/*
 * When invoked, sends the compressed form of the given AndromedaAnalytics through
 * TimelineApi.sendAnalytics.
 */
package com.linecorp.linelite.app.module.voip

import com.linecorp.andromeda.AndromedaAnalytics
import com.linecorp.linelite.app.module.network.TimelineApi

internal class FreeCallSendAnalyticsAction(private val analytics: AndromedaAnalytics) : () -> Unit {
    override fun invoke() {
        TimelineApi.sendAnalytics(analytics.compressed)
    }
}
