/*
 * Implements NotiPresenter mostly by forwarding to the shared NotificationController singleton,
 * shortening ticker text to 40 characters before it is posted. The secondary-login and
 * key-exchange methods each wait through runDelayed(600), then start an activity from the
 * application context. Most build their intent with a SecondaryPinActivity builder, while the
 * newer PIN flow hands its fragment over through SingleFragmentActivity's shared pendingFragments
 * list. A fatal error is recorded once in AppSettingStore before LineApplication is told.
 */
package com.linecorp.linelite.app.base.impl

import core.common.lib.client.ui.notification.NotificationData
import core.common.lib.client.ui.notification.IncomingNotificationData
import core.common.lib.client.ui.notification.NotificationController
import app.store.prefs.AppSettingStore

import com.linecorp.linelite.app.base.NotiPresenter
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.runDelayed
import com.linecorp.linelite.ui.android.main.SecondaryPinActivity
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity

import com.linecorp.linelite.ui.android.setting.SecondaryLoginPinFragment

import android.content.Intent

class LineNotiPresenter : NotiPresenter{

    override fun clearNotifications() {
        NotificationController.instance.clearNotifications()
    }

    /**
     * Cancels at two levels: the Android NotificationManager drops every notification the app has
     * shown, and the controller is told to cancel its own too.
     */
    override fun cancelAllNotifications() {
        LineApplication.getNotificationManager().cancelAll()
        NotificationController.instance.cancelAllNotifications()
    }

    override fun postNotification(data: NotificationData, silent: Boolean) {
        // The shortened text is written back into the caller's data object, so a 45-character
        // ticker becomes its first 40 characters plus "...", 43 in all; 40 or fewer pass
        // unchanged.
        if (data.tickerText.length > 40) {
            data.tickerText = data.tickerText.substring(0, 40) + "..."
        }
        NotificationController.instance.postNotification(data, silent)
    }

    override fun showSecondaryLoginPinNew(expireUntil: Long, verifier: String) {
        runDelayed(600) {
            val context = LineApplication.getInstance().applicationContext
            val fragment = SecondaryLoginPinFragment.newInstance(verifier, expireUntil)

            // The fragment goes through the shared pendingFragments list rather than the intent,
            // and is queued before the activity is started.
            SingleFragmentActivity.pendingFragments.add(fragment)

            val intent = Intent(context, SingleFragmentActivity::class.java).apply {
                // NEW_TASK is required because an application context, not an activity, starts
                // this; SINGLE_TOP reuses an instance already on top of the task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            context.startActivity(intent)
        }
    }

    override fun cancelGroupNotification(groupId: String) {
        NotificationController.instance.cancelGroupNotification(groupId)
    }

    override fun showNotification(title: String, content: String, tickerText: String, chatType: Long, chatId: String) {
        // Same 40-character cut as postNotification, but on a local copy since the parameter is
        // read-only.
        var tickerText = tickerText
        if (tickerText.length > 40) {
            tickerText = tickerText.substring(0, 40) + "..."
        }

        NotificationController.instance.showNotification(title, content, tickerText, chatType, chatId)
    }

    override fun cancelMemberNotification(mid: String) {
        NotificationController.instance.cancelMemberNotification(mid)
    }

    override fun cancelChatNotification(chatId: String) {
        NotificationController.instance.cancelChatNotification(chatId)
    }

    override fun showIncomingNotification(data: IncomingNotificationData) {
        NotificationController.instance.showIncomingNotification(data)
    }

    override fun cancelNotification(notificationId: Int) {
        NotificationController.instance.cancelNotification(notificationId)
    }

    override fun showSecondaryLoginPin(expireUntil: Long, verifier: String) {
        runDelayed(600) {
            val context = LineApplication.getInstance().applicationContext
            val intent = SecondaryPinActivity.newLoginPinIntent(context, expireUntil, verifier)
            context.startActivity(intent)
        }
    }

    override fun showSecondaryLoginPinForE2EE(expireTime: Long, verifier: String, e2eeSecret: String) {
        runDelayed(600) {
            val context = LineApplication.getInstance().applicationContext
            val intent = SecondaryPinActivity.newE2eeLoginPinIntent(context, expireTime, verifier, e2eeSecret)
            context.startActivity(intent)
        }
    }

    override fun showSecondaryKeyExchange(expireUntil: Long, reqSeq: Int, keyId: Int, verifier: ByteArray, temporalPublicKey: ByteArray, reqDeviceName: String) {
        runDelayed(600) {
            val context = LineApplication.getInstance().applicationContext
            val intent = SecondaryPinActivity.newKeyExchangeIntent(context, expireUntil, reqSeq, keyId, verifier, temporalPublicKey, reqDeviceName)
            context.startActivity(intent)
        }
    }

    override fun showFatalError(errorType: NotiPresenter.FatalErrorType) {
        // Only the first fatal error is acted on; while the store reports one, later calls are
        // logged and dropped.
        if( AppSettingStore.getInstance().hasFatalError()) {
            LOG.warn("ignore showFatalError. already exist. errorType=${errorType.value}")
            return
        }

        LOG.info("showFatalError errorType=${errorType.value}, name=${errorType.name}")
        // The code is saved before onFatalError runs, so it is already in the store when the
        // application reacts.
        AppSettingStore.getInstance().putInt("KEY_FATAL_ERROR_CODE", errorType.value)
        LineApplication.getInstance().onFatalError()
    }

}
