/*
 * Decides whether the operation fetch loop should keep running by walking an ordered chain of
 * checks and keeping the latest verdict in enabled and its reason in reason. The first matching
 * branch wins. Connectivity, runtime start, fatal error, auth token, account setup and the
 * developer force-disable switch can each turn it off before any reason to turn it on is looked
 * at. After that, foreground use, the developer polling switch or a push revision newer than the
 * last fetched one turn it on, and otherwise the polling window and FCM echo status decide.
 */
package app.notify.handler

import app.chat.api.getClockSkew
import app.chat.tabs.DevSettings
import app.core.AppRuntime
import app.store.prefs.AppSettingStore
import app.prefs.PrefKeys
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.android.push.FCMManager
import com.linecorp.linelite.app.module.base.log.LOG

class OpServiceCondition {

    var enabled: Boolean = false
        private set
    var reason: String = ""
        private set

    /**
     * Checks whether the operation fetch service should run, and records
     * the reason. The result is logged whenever it or its reason changes.
     */
    fun checkEnabled(): Boolean {
        AppRuntime.deviceInfoProvider
        val online = LineApplication.isOnline()
        val isEnabled: Boolean
        val reasonStr: String

        if (!online) {
            isEnabled = false
            reasonStr = "Out of coverage"
        } else if (!AppRuntime.started) {
            isEnabled = false
            reasonStr = "Application Not Initialized"
        } else if (AppSettingStore.getInstance().hasFatalError()) {
            isEnabled = false
            reasonStr = "has fatal error code"
        } else if (AppRuntime.lineAccountInfo.getAuthToken() == null) {
            isEnabled = false
            reasonStr = "Account not exist"
        } else if (!AppRuntime.lineAccountInfo.isInitialized()) {
            isEnabled = false
            reasonStr = "Account Not Initialized"
        } else if (DevSettings.forceDisableOperationService.get()) {
            isEnabled = false
            reasonStr = "ForceDisabled"
        } else if (AppRuntime.applicationEventManager.isForeground) {
            isEnabled = true
            reasonStr = "User using app"
        } else if (DevSettings.enableBgpollingWithFcm.get()) {
            isEnabled = true
            reasonStr = "Force enabled bg polling"
        } else if (PrefKeys.lastFetchOperationRevisionIdV8.value <
            PrefKeys.lastOpRevisionFromPush.value
        ) {
            isEnabled = true
            reasonStr = "Has new push message"
        } else {
            // Reached only in background with no newer push revision: polling continues while
            // getClockSkew() is below nextPollingTime, then stops only if FCM has echoed,
            // otherwise it continues as the fallback.
            val service = AppRuntime.talkOpService
            if (getClockSkew() < service.nextPollingTime) {
                isEnabled = true
                reasonStr = "BackgroundPollingPeriod"
            } else if (FCMManager.echoReceived) {
                isEnabled = false
                reasonStr = "App is background & FCM works"
            } else {
                isEnabled = true
                reasonStr = "Background polling. FCM not works."
            }
        }

        // Every branch sets a non-empty reason, so the first call always logs, and later calls log
        // only when the verdict or its reason changes.
        if (isEnabled != this.enabled || reasonStr != this.reason) {
            val msg =
                "OperationServiceConditionController enabled : $isEnabled, reason : $reasonStr"
            LOG.log(LOG.LEVEL.INFO, msg)
        }

        this.enabled = isEnabled
        this.reason = reasonStr
        return isEnabled
    }
}
