/*
 * Promotes the call service to a foreground service showing the given notification when invoked.
 */
package com.linecorp.linelite.ui.android.notification

import android.app.Notification
import com.linecorp.linelite.R

class StartForegroundAction(private val service: AndromedaCallService, private val notification: Notification) :
    Function0<Unit> {
    override fun invoke() {
        service.startForeground(R.id.noti_active_call_service, notification)
    }
}
