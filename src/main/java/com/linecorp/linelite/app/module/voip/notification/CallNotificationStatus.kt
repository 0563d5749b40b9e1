/*
 * Lists the call states a call notification can be shown for.
 */
package com.linecorp.linelite.app.module.voip.notification

enum class CallNotificationStatus {
    MISSED,
    INCOMING,
    OUTGOING,
    ONGOING,
    UNKNOWN
}
