/*
 * Implements NotiPresenter on Android by posting and cancelling notifications through
 * LineApplication's notification manager and by starting screens from the application context.
 * Group invitations are assembled here with Notification.Builder, missed calls come from
 * CallNotificationBuilder, and chat and missed-call cancels are passed to NotificationHelper. Each
 * posted notification is keyed by a tag (group id or mid) plus a fixed resource id, so a later
 * post for the same key replaces the earlier one. A fatal error is acted on only once, recorded in
 * AppSettingStore and then handed to FatalErrorLauncher on the main thread. Secondary login PIN
 * screens start 600 ms later, fed either by intent extras or by a queued fragment.
 */
package app.notify

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import com.linecorp.linelite.R
import com.linecorp.linelite.app.base.NotiPresenter
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.friendlist.FriendListActivity
import com.linecorp.linelite.ui.android.notification.CallNotificationStatus
import com.linecorp.linelite.ui.android.notification.NotiBroadcastReceiver
import com.linecorp.linelite.ui.android.main.SecondaryPinActivity
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.setting.SecondaryLoginPinFragment
import com.linecorp.linelite.ui.android.runOnUiThreadDelayed
import android.os.Bundle
import app.notification.CallNotificationBuilder
import app.notification.GroupInviteNotificationData
import app.notification.MissedCallNotificationData
import app.notification.NotificationHelper
import app.util.IntPair
import app.ui.bitmap.UiUtil
import app.core.FatalErrorLauncher
import app.store.prefs.AppSettingStore
import app.res.Localization

/**
 * Android Notification 을 이용한 NotiPresenter 구현
 */
class NotificationPresenterImpl : NotiPresenter {
    /**
     * Clears every notification this app has posted, then on Marshmallow and later also cancels
     * each entry still reported as active, by tag and id. A null activeNotifications is treated as
     * an empty array. NotificationHelper.showDebugNotification is called last, after all cancels
     * have run.
     */
    override fun cancelAllNotifications() {
        LineApplication.getNotificationManager().cancelAll()

        if (UiUtil.isSdkAtLeastMarshmallow()) {
            for (noti in LineApplication.getNotificationManager().activeNotifications ?: emptyArray()) {
                LineApplication.getNotificationManager().cancel(noti.tag, noti.id)
            }
        } else {
            LineApplication.getNotificationManager().cancelAll()
        }

        NotificationHelper.showDebugNotification()
    }

    override fun cancelChatNotification(chatId: String) {
        NotificationHelper.cancelChatNotifications(chatId)
    }

    override fun cancelMissedCallNotification(mid: String) {
        NotificationHelper.cancelMissedCallNotification(mid)
    }

    /**
     * Only the first fatal error is acted on: once AppSettingStore reports one, later calls log a
     * warning and return. Otherwise the code is stored as a string under KEY_FATAL_ERROR_CODE
     * before broadcastFinish runs, and FatalErrorLauncher is then posted to the main thread.
     */
    override fun showFatalError(errorType: NotiPresenter.FatalErrorType) {
        if (AppSettingStore.getInstance().hasFatalError()) {
            LOG.warn("ignore showFatalError. already exist. errorType=${errorType.value}")
            return
        }

        LOG.error("showFatalError errorType=${errorType.value}, name=${errorType.name}")
        AppSettingStore.getInstance().put("KEY_FATAL_ERROR_CODE", errorType.value.toString())

        val app = LineApplication.getInstance()
        LineApplication.broadcastFinish()

        UiUtil.runOnMainThread(FatalErrorLauncher(app))
    }

    override fun showGroupInvitation(data: GroupInviteNotificationData) {
        // Ticker text longer than 40 characters is cut to its first 40 and given an ellipsis, so
        // 50 characters become 43. The passed data object itself is changed.
        if (data.tickerText.length > 40) {
            data.tickerText = data.tickerText.substring(0, 40) + "..."
        }

        val app: Application = LineApplication.getInstance()
        val context = app.applicationContext

        val builder = Notification.Builder(context)
        // Tapping opens the friend list. With the fixed request code 1 and FLAG_UPDATE_CURRENT, a
        // matching PendingIntent from an earlier invitation is updated rather than duplicated.
        val pendingIntent = PendingIntent.getActivity(
            context, 1, FriendListActivity.createIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        builder.setSmallIcon(R.drawable.icon_status)

        // The group's icon is requested at 48 dp square, converted to pixels by dipToPxLegacy.
        builder.setLargeIcon(
            NotificationHelper.getNotificationIcon(
                data.groupId,
                IntPair(UiUtil.dipToPxLegacy(48), UiUtil.dipToPxLegacy(48))
            )
        )

        builder.setAutoCancel(true)
        builder.setTicker(data.tickerText)
        builder.setContentTitle(data.title)
        builder.setContentText(data.content)

        builder.setContentIntent(pendingIntent)

        // On Oreo and later, sound and priority come from the group invitation channel. Earlier
        // versions set them on the builder through NotificationHelper.
        if (UiUtil.isSdkAtLeastOreo()) {
            builder.setChannelId("noti_channel_group_invitation")
        } else {
            NotificationHelper.applySoundAndPriority(builder)
        }

        // Accept and decline buttons are added only on Lollipop and later. Older versions show the
        // notification with its tap action only.
        if (UiUtil.isSdkAtLeastLollipop()) {
            // Accept and decline differ in action, and their request code is the group id's hash,
            // so each group's PendingIntents stay its own. Each one carries the group id as targetId.
            val acceptIntent = Intent("com.linecorp.linelite.android.ACTION_GROUP_INVITE_ACCEPT")
            acceptIntent.putExtra("targetId", data.groupId).setClass(
                app.applicationContext, NotiBroadcastReceiver::class.java
            )
            val acceptPendingIntent = PendingIntent.getBroadcast(
                context, data.groupId.hashCode(), acceptIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )

            builder.addAction(
                Notification.Action(
                    R.drawable.action_ic_group_invite_decline,
                    Localization.getMessage(350),
                    acceptPendingIntent
                )
            )

            val declineIntent = Intent("com.linecorp.linelite.android.ACTION_GROUP_INVITE_DECLINE")
            declineIntent.putExtra("targetId", data.groupId).setClass(
                app.applicationContext, NotiBroadcastReceiver::class.java
            )
            val declinePendingIntent = PendingIntent.getBroadcast(
                context, data.groupId.hashCode(), declineIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )

            builder.addAction(
                Notification.Action(
                    R.drawable.action_ic_group_invite_decline,
                    Localization.getMessage(351),
                    declinePendingIntent
                )
            )
        }

        // The group id is the tag and noti_group_invitation the id, so a new invitation for the
        // same group replaces the one shown, while invitations from different groups stack.
        val notification = builder.build()
        LineApplication.getNotificationManager()
            .notify(data.groupId, R.id.noti_group_invitation, notification)
    }

    override fun showMissedCall(data: MissedCallNotificationData) {
        val app: Application = LineApplication.getInstance()
        val context = app.applicationContext

        // The missed-call notification is built from the mid alone. It is posted with the mid as
        // tag, so repeated missed calls from the same mid replace one another.
        val notification = CallNotificationBuilder(
            context, data.mId, CallNotificationStatus.MISSED
        ).build()

        LineApplication.getNotificationManager().notify(
            data.mId,
            R.id.noti_missed_call,
            notification
        )
    }

    override fun showSecondaryLoginPin(expireUntil: Long, verifier: String) {
        // Both intent-based PIN variants go through startSecondaryPin. Only the E2EE variant
        // passes a secret.
        startSecondaryPin(SecondaryPinActivity.Type.LOGIN, expireUntil, verifier, null)
    }

    override fun showSecondaryLoginPinForE2EE(expireTime: Long, verifier: String, e2eeSecret: String) {
        startSecondaryPin(SecondaryPinActivity.Type.E2EE_LOGIN, expireTime, verifier, e2eeSecret)
    }

    /**
     * Unlike the other PIN methods, this one takes the verifier first and the expiry second. Both
     * are handed to the fragment as arguments under verifier and expire, not as intent extras.
     */
    override fun showSecondaryLoginPinNew(verifier: String, expireUntil: Long) {
        // The fragment is queued for the next SingleFragmentActivity; the intent carries no data.
        SingleFragmentActivity.pendingFragments.add(SecondaryLoginPinFragment().apply {
            arguments = Bundle().apply {
                putString("verifier", verifier)
                putLong("expire", expireUntil)
            }
        })
        startFromApp(Intent(LineApplication.getInstance(), SingleFragmentActivity::class.java))
    }

    // The extras SecondaryPinActivity reads in onCreate
    private fun startSecondaryPin(type: SecondaryPinActivity.Type, expireTime: Long, verifier: String, e2eeSecret: String?) {
        val intent = Intent(LineApplication.getInstance(), SecondaryPinActivity::class.java)
        // The type travels as its value rather than as the enum. e2eeLoginSecret is added only
        // when a secret is given, which the LOGIN path never does because it passes null.
        intent.putExtra("type", type.value)
        intent.putExtra("expireTime", expireTime)
        intent.putExtra("verifier", verifier)
        if (e2eeSecret != null) {
            intent.putExtra("e2eeLoginSecret", e2eeSecret)
        }
        startFromApp(intent)
    }

    // Started from the application context, which is no Activity, so a new task is needed;
    // SINGLE_TOP reuses an instance already on top.
    private fun startFromApp(intent: Intent) {
        // Assigning flags replaces any flags already set on the intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // The launch is posted to the UI thread 600 ms later, so every show method returns before
        // the activity starts.
        runOnUiThreadDelayed(600) {
            LineApplication.getInstance().startActivity(intent)
        }
    }

    /**
     * Sends the unread message count to the launcher badge, addressed to this package and the
     * launcher activity. Launchers that do not know the broadcast ignore it.
     */
    fun showUnreadBadge(count: Int) {
        val context = LineApplication.getInstance().applicationContext
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
        intent.putExtra("badge_count", count)
        intent.putExtra("badge_count_package_name", context.packageName)
        intent.putExtra("badge_count_class_name", "com.linecorp.linelite.ui.android.main.IntroActivity")
        // The count is sent as given, with no clamping of zero or negative values.
        context.sendBroadcast(intent)
    }
}
