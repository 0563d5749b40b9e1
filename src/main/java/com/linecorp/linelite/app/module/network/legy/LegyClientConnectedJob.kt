/*
 * Decides whether a newly connected LegyClient replaces the manager's current one by server
 * priority, where the lower number wins; the winner is stored, announced and reported, and the
 * loser is disconnected.
 */
package com.linecorp.linelite.app.module.network.legy

import app.core.AppRuntime
import a.a.a.c.theme.App
import app.analytics.ConnectionReporter
import app.analytics.FirebaseSink
import app.core.job.JobBase
import app.legy.LegyClient
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.ui.android.runInBackground

/**
 * Legy 접속 작업 완료 이벤트를 처리하는 job
 *
 */
class LegyClientConnectedJob(
    val manager: LegyConnectionManager,
    val client: LegyClient
) : JobBase() {

    override fun run() {
        // 현 접속됨이 인정된다면, 기존 접속을 폐기하여 새로운 접속으로 스위칭한다
        val currentPriority = manager.legyClient?.getServerInfo()?.priority ?: 100
        // With current 5 and new 3, 5 > 3 gives a switch; with no current client the default 100
        // lets any priority below 100 win, and equal priorities keep the current client.
        if (currentPriority > client.getServerInfo().priority) {
            val oldLegyClient = manager.legyClient
            manager.legyClient = client
            manager.logMessage("onLegyClientConnected() FOUND $oldLegyClient -> $client")
            AppRuntime.eventHub.publish(EventHub.Category.App, EventHub.Type.App_legy_connected, "$oldLegyClient -> $client")
            val settings = App.getInstance().settingsHolder as FirebaseSink
            settings.executor.execute(ConnectionReporter(settings, oldLegyClient, client))
            if(oldLegyClient != null){
                manager.logMessage("onLegyClientConnected() Throw oldLegyClient after 5sec. old=$oldLegyClient")
                // The sleep runs off the job's thread; an interrupt only cuts the wait short, so
                // disconnect still runs.
                runInBackground {
                    try {
                        Thread.sleep(5000)
                    } catch (e: InterruptedException) {
                        // ignore
                    }
                    oldLegyClient.disconnect()
                }
            }
        } else {
            // Manager state stays unchanged here; only the new client is dropped.
            manager.logMessage("onLegyClientConnected() FOUND BUT priority is lower then current client. current=${manager.legyClient} found=$client")
            // 폐기합니다.
            client.disconnect()
        }

    }
}
