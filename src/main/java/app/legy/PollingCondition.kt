/*
 * Decides whether the push stream should be held open. It tries conditions in a fixed priority
 * order and stores the label of the first match in lastReason. Offline, an uninitialized runtime,
 * a fatal error, no authentication and an uninitialized account all block polling ahead of any
 * reason to poll. In the foreground it always polls. In the background it polls when forced by a
 * dev setting, when a push revision is newer than the last fetch, or inside the polling period;
 * after that it polls only while no FCM echo has been seen. Each read overwrites lastReason.
 */
package app.legy

import com.linecorp.linelite.app.main.LineApplication
import app.chat.api.getClockSkew
import app.chat.tabs.DevSetting
import app.core.AppRuntime
import app.prefs.PrefKeys
import app.store.prefs.AppSettingStore
import com.linecorp.linelite.app.module.android.push.FCMManager

object PollingCondition {
    var lastReason: String = ""

    val shouldPoll: Boolean get() {
        val result: String
        val shouldPoll: Boolean
        if (!LineApplication.isOnline()) {
            result = "Out of coverage"
            shouldPoll = false
        }
        else if (!AppRuntime.started) {
            result = "Application Not Initialized"
            shouldPoll = false
        }
        else if (AppSettingStore.getInstance().hasFatalError()) {
            result = "has fatal error code"
            shouldPoll = false
        }
        else if (!AppRuntime.isAuthenticated()) {
            result = "not authorized"
            shouldPoll = false
        }
        else if (!AppRuntime.lineAccountInfo.isInitialized()) {
            result = "Account Not Initialized"
            shouldPoll = false
        }
        else if (AppRuntime.applicationEventManager.isForeground) {
            result = "User using app"
            shouldPoll = true
        }
        else if (DevSetting.ENABLE_BGPOLLING_WITH_FCM.get()) {
            result = "ForceEnableBackgroundPolling"
            shouldPoll = true
        }
        else if (PrefKeys.lastFetchOperationRevisionIdV8.value < PrefKeys.lastOpRevisionFromPush.value) {
            result = "hasNewPushMessage"
            shouldPoll = true
        }
        else {
            // The value from getClockSkew is compared with talkOpService.nextPollingTime; while it
            // is still earlier, background polling continues.
            val now = getClockSkew()
            val nextPollingTime = AppRuntime.talkOpService.nextPollingTime
            if (now < nextPollingTime) {
                result = "BackgroundPollingPeriod"
                shouldPoll = true
            }
            else if (FCMManager.echoReceived) {
                result = "App is background & FCM works"
                shouldPoll = false
            }
            else {
                result = "background polling"
                shouldPoll = true
            }
        }
        lastReason = result
        return shouldPoll
    }
}
