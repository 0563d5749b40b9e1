/*
 * Receives Firebase callbacks and routes them to FCMManager and the chat connection. Incoming
 * messages count as proof of delivery. Echo pushes are consumed, and other pushes pass their
 * revision on and wake the connection. A new token is stored, echo state is reset, and
 * initialization starts again so the token is re-registered.
 */
package com.linecorp.linelite.app.module.android.push

import android.content.Intent
import app.chat.tabs.DevSettings
import app.core.AppRuntime
import app.prefs.PrefKeys
import app.ui.bitmap.UiUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.runSafely

class LiteFirebaseMessagingService : FirebaseMessagingService() {
    override fun onCreate() {
        super.onCreate();
        LOG.infoFormat("LiteFirebaseMessagingService", "onCreate()")
    }
    override fun onDeletedMessages() {
        LOG.infoFormat("LiteFirebaseMessagingService", "onDeletedMessages()")
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent);
        LOG.infoFormat("LiteFirebaseMessagingService", "onTaskRemoved() " + rootIntent)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        LOG.infoFormat("LiteFirebaseMessagingService", "onMessageReceived() " + message)
        val from = message.from
        if (from == null) {
            return
        }

        val intent = message.toIntent()
        // Messages with no extras are dropped before echo state is touched.
        if (intent.getExtras() == null) {
            return
        }
        val inte = message.toIntent()

        val push = inte.getExtras()!!
        // Any delivered message with extras marks delivery as working, even one that is not an
        // echo. This stops queued initialization jobs, but it does not remove the network
        // listener.
        FCMManager.echoReceived = true

        val logmsg = StringBuilder(256)
        logmsg.append("FCM Received. from=").append(from).append(", data=")
        val b = StringBuilder()
        for (bkey in push.keySet()) {
            runSafely { b.append(bkey + ":" + push.get(bkey) + ", ") }
        }

        logmsg.append(b.toString())
        LOG.infoFormat("PUSH", logmsg.toString())
        try {
            if (FCMManager.handleEchoPush(push)) {
                return
            }

            // A missing "r" becomes revision 0. A non-numeric value throws and is logged by the
            // catch below, so nothing is resumed for that push.
            val revision = push.getString("r", "0").toLong()
            if (DevSettings.enablePushToast.get()) {
                UiUtil.toastAsync("[FCM] push received. revision=" + revision)
            }

            if (DevSettings.ignorePush.get()) {
                LOG.dbg("XXX SKIP DevSetting.IGNORE_PUSH")
                return
            }

            AppRuntime.talkOpService.updatePushRevision(revision)
            AppRuntime.talkOpService.resume("Push Received")
            AppRuntime.legyConnectionManager.requestConnect("Push Received")
        } catch (e: Exception) {
            LOG.logFullException(e, "");
        }
    }

    override fun onNewToken(token: String) {
        LOG.infoFormat("LiteFirebaseMessagingService", "onNewToken() " + token)

        PrefKeys.fcmTokenCurrent.set(token)
        // Resetting the flag lets requestInitialize run again. The new token differs from the last
        // accepted one, so it is sent to the server and a fresh echo is requested.
        FCMManager.echoReceived = false
        FCMManager.echoTlElapse = 0
        FCMManager.echoTsElapse = 0
        FCMManager.requestInitialize("requestUpdateNewToken()")
    }
}
