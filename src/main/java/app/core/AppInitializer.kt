/*
 * Startup runnable. It first waits for migration. If the connection-info environment-change dev
 * setting is on, it refreshes connection info, clears the flag, shuts the app down and schedules
 * IntroActivity to relaunch one second later before exiting the process. Otherwise it marks the
 * runtime started, resumes the operation poller and message sender, and registers NotiManager and
 * InitEventListener on the App event category. It then deletes temp files, runs the resume task
 * when in the foreground, and submits a time sync when none is recent. InitEventListener maps
 * later App events to enabling or disabling the client.
 */
package app.core

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.chat.api.ChatHistoryStore
import app.chat.media.MemoryBitmapCache
import app.chat.tabs.DevSetting
import app.chat.tabs.DevSettingStore
import app.conninfo.ConnInfoExpiryTask
import app.event.EventHubListener
import app.migration.MigrationState
import app.notify.handler.OperationHandlerRegistry
import app.time.sync.TimeSync
import app.util.FileUtil
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.main.etc.NotiManager
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.conninfo.ConnectionInfoRefresher
import com.linecorp.linelite.app.module.store.file.ExternalStorageException
import com.linecorp.linelite.ui.android.main.IntroActivity
import java.util.Random

object AppInitializer : Runnable {

    override fun run() {
        LOG.infoFormat("INIT", "migration")
        // Blocks until MigrationState reports completion, before any other startup step.
        MigrationState.waitUntilComplete()

        val envChanged = DevSetting.CONNINFO_ENV_CHANGED
        if (envChanged.isEnabled()) {
            ConnectionInfoRefresher.refresh("CONNINFO_ENV_CHANGED")
            val setting = DevSetting.CONNINFO_ENV_CHANGED
            val cached = setting.cachedValue
            // A null or true cached value is persisted as false, so the next launch does not
            // restart again.
            if (cached == null || cached) {
                setting.cachedValue = false
                DevSettingStore.shared.dao.put(setting.key, false.toString())
            }
            LineApplication.shutdown()
            try {
                val ctx = LineApplication.instance.applicationContext
                val i = Intent(LineApplication.instance.applicationContext, IntroActivity::class.java)
                // A random request code combined with FLAG_CANCEL_CURRENT gives a fresh
                // PendingIntent on each restart.
                val pi = PendingIntent.getActivity(ctx, Random().nextInt(), i, PendingIntent.FLAG_CANCEL_CURRENT)
                (ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                    .set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pi)
                // The process exits and the alarm relaunches IntroActivity 1000 ms later. If
                // anything in this block throws, the error is logged and initialization continues
                // below after shutdown.
                System.exit(0)
            } catch (e: Exception) {
                LOG.logFullException(e, "")
            }
        }

        LOG.infoFormat("INIT", "initialize.locale")
        // The value is only read, so this step's effect is whatever the first access to the
        // instance initializes.
        val languageManager = LanguageManager.instance

        LOG.infoFormat("INIT", "initialize.registerOperationProvider")
        val operationHandlerRegistry = OperationHandlerRegistry

        val appRuntime = AppRuntime
        // The started flag is set before the poller and sender are resumed.
        AppRuntime.started = true

        if (ConnectionInfoRefresher.isRefreshNeeded) {
            ConnectionInfoRefresher.dispatcher.scheduleRefresh(ConnInfoExpiryTask())
        }

        LOG.infoFormat("INIT", "initialize.OperationPoller()")
        AppRuntime.talkOpService.resume("AppInit")

        LOG.infoFormat("INIT", "initialize.MessageSender()")
        (AppRuntime.messageSender as ChatHistoryStore).start("AppInit")

        LOG.infoFormat("INIT", "initialize.NotiManager")
        AppRuntime.eventHub.register(EventHub.Category.App, null, NotiManager)

        LOG.infoFormat("INIT", "initialize.ApplicationEventManager")
        // Connectivity changes from the network monitor are forwarded to the connection manager.
        AppRuntime.networkMonitor.addListener(appRuntime.legyConnectionManager)
        AppRuntime.eventHub.register(EventHub.Category.App, null, InitEventListener)

        LOG.infoFormat("INIT", "delete old temp files")
        try {
            AppRuntime.deviceInfoProvider.checkExternalStorageMounted()
            FileUtil.deletePath(AppRuntime.pathProvider.getTempFileRootPath())
        } catch (e: ExternalStorageException) { // ignored
        } catch (e: Exception) {
            LOG.logFullException(e, "")
        }

        if (AppRuntime.applicationEventManager.isForeground) {
            AppRuntime.runResumeTask()
        }

        if (!TimeSync.isSyncedRecently()) {
            TimeSync.runner.submit(TimeSync.syncJob)
        }
    }

    object InitEventListener : EventHubListener {
        override fun onEvent(category: EventHub.Category, type: EventHub.Type?, data: Any?) {
            // A null type is ignored. Dispatch uses Type ordinals, so reordering Type constants
            // changes the behavior: 0 resumes and enables the client, 1 and 2 trim the bitmap
            // cache to 10 entries and disable it, 3 only enables it, and any other ordinal does
            // nothing.
            if (type != null) {
                when (type.ordinal) {
                    0 -> {
                        AppRuntime.runResumeTask()
                        AppRuntime.legyClient.setEnabled(true)
                    }
                    1, 2 -> {
                        MemoryBitmapCache.instance.lruMap.trimToSize(10)
                        AppRuntime.legyClient.setEnabled(false)
                    }
                    3 -> AppRuntime.legyClient.setEnabled(true)
                    else -> { }
                }
            }
        }
    }
}
