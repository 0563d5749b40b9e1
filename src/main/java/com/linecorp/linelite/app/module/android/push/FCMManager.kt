/*
 * Keeps the Firebase push token registered with the server and confirms that push delivery works
 * by asking the server for an echo push. requestInitialize queues a job on the shared worker that
 * logs Play Services status and registers for network changes. The job sends the stored token if
 * it differs from the last one sent, then asks Firebase for a token and re-sends when one arrives.
 * Until an echo comes back through handleEchoPush, every network change restarts this path. The
 * shared echoReceived flag stops it. That flag is also set, and cleared on a new token, by the
 * messaging service.
 */
package com.linecorp.linelite.app.module.android.push

import android.os.Bundle
import app.chat.api.getClockSkew
import app.chat.api.parseLong as parseLongOrDefault
import app.chat.tabs.DevSettings
import app.core.AppRuntime
import app.executor.ExecutorRegistry
import app.executor.ForwardPurgeableJob
import app.executor.SerialExecutor
import app.job.holder.HistoryJobHolder
import app.net.transport.NetworkAvailableListener
import app.prefs.PrefKeys
import app.rpc.result.NotificationTokenType
import app.rpc.result.SendEchoPushArgs
import app.rpc.result.SendEchoPushResult
import app.rpc.result.UpdateNotificationTokenArgs
import app.rpc.result.UpdateNotificationTokenResult
import app.ui.bitmap.UiUtil
import app.util.StringUtil
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.runSafely

object FCMManager: NetworkAvailableListener {

    var echoReceived = false
    var echoTlElapse: Long = 0
    var echoTsElapse: Long = 0
    /**
     * Reuses the executor in HistoryJobHolder.jobManager. It is created under a lock on that class
     * only while still null, so concurrent first reads get one instance, shared with any other
     * user of that holder.
     */
    val worker: SerialExecutor = run {
        if (HistoryJobHolder.jobManager == null) {
            synchronized(HistoryJobHolder::class.java) {
                if (HistoryJobHolder.jobManager == null) {
                    HistoryJobHolder.jobManager = ExecutorRegistry.createSerialExecutor("FCM")
                }
            }
        }
        HistoryJobHolder.jobManager!!
    }

    /**
     * The stored current token is compared with the last token the server accepted. A blank
     * current token returns before any RPC or echo.
     */
    private fun updateNotificationTokenIfNeed(manager: FCMManager) {
        val tokenA = PrefKeys.fcmTokenCurrent.get()
        val tokenB = PrefKeys.fcmTokenUpdated.get()

        LOG.infoFormat("FCM", "updateNotificationTokenIfNeed() current=$tokenA")
        if (StringUtil.isEmpty(tokenA)) {
            return
        }

        // The accepted token is recorded only after the RPC returns without an error object. If
        // the send or receive throws, the tokens still differ and the next call retries.
        if (tokenA != tokenB) {
            LOG.infoFormat("FCM", "FCM token=$tokenA")

            val thriftfac = AppRuntime.thriftClientFactory
            val tct = thriftfac.getClient()
            val type = NotificationTokenType.GOOGLE_FCM
            val args = UpdateNotificationTokenArgs()
            args.type = type
            args.token = tokenA
            tct.send("updateNotificationToken", args)

            val result = UpdateNotificationTokenResult()
            tct.receive(result, "updateNotificationToken")

            val error = result.success
            if (error != null) {
                throw error
            }

            PrefKeys.fcmTokenUpdated.set(tokenA)

        }
        // The echo request is sent even when no token update was needed, so each initialization
        // without a confirmed echo asks again.
        if (!echoReceived) {
            this@FCMManager.sendEchoPush()
        }
    }

    /**
     * The text carries the clock value at send time after a fixed prefix. handleEchoPush matches
     * that prefix and subtracts this value from its own clock reading.
     */
    fun sendEchoPush() {
        val thriftfac = AppRuntime.thriftClientFactory
        val tct = thriftfac.getClient()
        val pingtext = StringBuilder(64)
        pingtext.append("FCMManager.EchoPush:")
        pingtext.append(getClockSkew())

        val args = SendEchoPushArgs()
        args.text = pingtext.toString()
        tct.send("sendEchoPush", args)

        val result = SendEchoPushResult()
        tct.receive(result, "sendEchoPush")

        val error = result.error
        if (error != null) {
            throw error
        }
    }

    /**
     * Wraps sendEchoPush as a no-argument function object so it can be passed where a Function0 is
     * expected.
     */
    object DebugSendEchoPush : Function0<Unit> {
        override fun invoke() {
            FCMManager.sendEchoPush();
        }
    }

    /**
     * Called on network changes while registered. It retries initialization, and the listener is
     * removed once an echo arrives.
     */
    override fun execute() {
        this@FCMManager.requestInitialize("networkStatusChanged")
    }

    /**
     * Returns false for any push whose "w" text lacks the echo prefix, so the caller handles it as
     * a normal push.
     */
    fun handleEchoPush(data: Bundle): Boolean {
        val text = data.getString("w")
        if (text == null || !text.startsWith("FCMManager.EchoPush:")) {
            return false
        }

        // skip the "FCMManager.EchoPush:" prefix
        val substring = text.substring(20)
        val startTl = substring.parseLongOrDefault(0, "echo.tl")
        val startTs = data.getString("ts").parseLongOrDefault(0, "echo.ts")

        val now = getClockSkew()
        // Example: a sent value of 1000 received when the clock reads 1450 gives elapseTl 450.
        // elapseTs measures the same way from the push's "ts" field.
        val elapseTl = (now - startTl)
        val elapseTs = (now - startTs)
        if (DevSettings.enablePushToast.get()) {
            UiUtil.toastAsync("[FCM] echo received. elapse=$elapseTl-$elapseTs")
        }

        echoReceived = true
        echoTlElapse = elapseTl
        echoTsElapse = elapseTs
        // Once delivery is confirmed, network changes no longer trigger requestInitialize.
        AppRuntime.networkMonitor.removeListener(this@FCMManager)

        LOG.infoFormat("PUSH", "[FCM] echo received. elapse=$elapseTl-$elapseTs")
        return true
    }

    fun requestInitialize(caller: String) {
        // echoReceived is checked again inside the job because an echo may arrive while the job
        // waits in the queue.
        if (!this@FCMManager.echoReceived) {
            this@FCMManager.worker.execute(object: ForwardPurgeableJob("FCMManager.requestInitialize") {
                override fun run() {
                    if (this@FCMManager.echoReceived) {
                        return
                    }
                    if (!AppRuntime.isAuthenticated()) {
                        return
                    }
                    val caller = "init() caller=$caller"
                    runSafely {
                        val gooleResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(LineApplication.instance)
                        var googleApiResult = "UNKNOWN=$gooleResult" + ""
                        if (gooleResult == 0) {
                            googleApiResult = "SUCCESS"
                        } else if (gooleResult == 1) {
                            googleApiResult = "SERVICE_MISSING"
                        } else if (gooleResult == 18) {
                            googleApiResult = "SERVICE_UPDATING"
                        } else if (gooleResult == 2) {
                            googleApiResult = "SERVICE_VERSION_UPDATE_REQUIRED"
                        } else if (gooleResult == 3) {
                            googleApiResult = "SERVICE_DISABLED"
                        } else if (gooleResult == 9) {
                            googleApiResult = "SERVICE_INVALID"
                        }

                        // Codes not matched above are logged as UNKNOWN followed by the raw code.
                        // A failure here is contained by runSafely and does not stop
                        // initialization.
                        LOG.infoFormat("FCM", "XXX loggingPlayServiceStatus() caller=" + caller + ", GooglePlayServiceStatus=" + googleApiResult)
                    }

                    // The listener is registered before the connectivity check, so an offline
                    // attempt is retried when the network changes.
                    AppRuntime.networkMonitor.addListener(this@FCMManager)

                    if (!AppRuntime.deviceInfoProvider.isNetworkConnected()) {
                        return
                    }

                    try {
                        // The previously stored token is pushed first. The Firebase token request
                        // below may deliver a new one later.
                        updateNotificationTokenIfNeed(this@FCMManager)

                        val task = FirebaseInstanceId.getInstance(FirebaseApp.getInstance())!!.instanceId
                        task!!.addOnSuccessListener { success ->
                            val token = success!!.token
                            LOG.infoFormat("FCM", "XXX FCM onSuccess() token=$token");

                            // The token is stored before the update is queued, so the queued call
                            // compares this new value with the last accepted one.
                            PrefKeys.fcmTokenCurrent.set(token)

                            // The update runs on the worker rather than in the Firebase callback,
                            // which keeps RPCs serialized with the other FCM jobs.
                            this@FCMManager.worker.execute(object: Runnable {
                                override fun run() {
                                    runSafely {
                                        updateNotificationTokenIfNeed(this@FCMManager);
                                    }
                                }
                            });
                        }
                        task.addOnCompleteListener { complete ->
                            runSafely {
                                LOG.infoFormat("FCM", "XXX FCM onComplete() task=" + task!!.isComplete() + " token=" + complete.getResult()?.token)
                            }
                        }
                        task.addOnFailureListener { exception ->
                            LOG.err("XXX FCM onFailure() e=" + exception)
                        }
                        task.addOnCanceledListener {
                            LOG.infoFormat("FCM", "XXX FCM onCanceled()")
                        }

                    } catch (e: Exception) {
                        // echoReceived stays as it is: the echo may already have arrived.
                        LOG.logFullException(e, "")
                    }
                }
            });
        }
    }
}
