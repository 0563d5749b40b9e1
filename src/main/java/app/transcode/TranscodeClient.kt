/*
 * Hands transcode jobs to a bound TranscodeProcessor service and routes result messages to
 * callbacks keyed by target path. A request reaches infoHandler as a message carrying a
 * TranscodeInfo and a TranscodeCallback. infoHandler registers the callback, then queues the job,
 * starts it at once, or binds the service and queues it until onServiceConnected calls
 * processNext. Result messages reach workerHandler, which forwards each event to its callback and,
 * on completion or failure, advances the queue or stops the service. Both handlers share the
 * transcoder thread, so their messages run one at a time.
 */
package app.transcode

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import app.core.AppRuntime
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.transcoder.TranscodeInfo
import com.linecorp.linelite.ui.android.transcoder.TranscodeProcessor
import com.linecorp.linelite.ui.android.transcoder.TranscodeTaskQueue
import java.util.concurrent.ConcurrentHashMap

object TranscodeClient {

    /**
     * Filled on every request and never emptied here, so a second request for the same target path
     * replaces the earlier callback.
     */
    val callbacksByPath = ConcurrentHashMap<String, TranscodeCallback>()

    val taskQueue = TranscodeTaskQueue()

    val workerThread = HandlerThread("transcoder").apply { start() }

    val workerHandler = object : Handler(workerThread.looper) {

        override fun handleMessage(msg: Message) {
            msg?.let {
                // A message with no String target_path, or whose path has no registered callback,
                // is dropped without clearing current or advancing the queue.
                val targetPath = it.data.get("target_path") as? String
                targetPath?.let {
                    callbacksByPath[targetPath]?. let { callback ->
                        when(msg.what) {
                            1 -> callback.onDuration(msg.data.getLong("duration"))
                            2 -> callback.onProgress(msg.arg1)
                            3 -> {
                                callback.onComplete(targetPath)
                                if (taskQueue.current?.targetPath == targetPath) taskQueue.current = null
                                if (taskQueue.queue.size > 0) {
                                    taskQueue.processNext()
                                } else {
                                    // In the background the service stops at once; in the
                                    // foreground stop is posted 3000 ms later, and infoHandler
                                    // cancels it if a new request arrives first.
                                    if (!AppRuntime.applicationEventManager.isForeground) {
                                        TranscodeClient.stop()
                                    } else {
                                        mainHandler?.postDelayed(StopRunnable.immediate, 3000L)
                                    }
                                }
                            }
                            4 -> {
                                callback.onFailed()
                                if (taskQueue.current?.targetPath == targetPath) taskQueue.current = null
                                (msg.data.get("crash_report") as? String)?.let {
                                    AppRuntime.crashReporter.report(it)
                                }

                                if (taskQueue.queue.size > 0) {
                                    taskQueue.processNext()
                                } else {
                                    if (!AppRuntime.applicationEventManager.isForeground) {
                                        TranscodeClient.stop()
                                    } else {
                                        mainHandler?.postDelayed(StopRunnable.delayed, 3000L)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** UI thread handler. */
    val mainHandler: Handler? =
        Handler(Looper.getMainLooper())

    /**
     * Messenger over workerHandler that can serve as a reply target across a binder; whatever it
     * receives is handled on the transcoder thread.
     */
    val workerMessenger = Messenger(workerHandler)

    val infoHandler = object: Handler(workerThread.looper) {

        override fun handleMessage(msg: Message) {
            msg?.let {
                it.data.get("transcode_info")?.let {
                    it as? TranscodeInfo
                }?.let { info ->
                    when(msg.what) {
                        1 -> {
                            (msg.obj as? TranscodeCallback)?.let { callback ->
                                mainHandler?.removeCallbacksAndMessages(null)
                                callbacksByPath[info.targetPath] = callback
                                // A dead binder or a missing messenger counts as not alive. That
                                // includes a bind still pending, and the request then falls to the
                                // last branch, which calls bindService again.
                                val isServiceAlive = serviceMessenger?.binder?.isBinderAlive ?: false
                                if (bound && isServiceAlive && taskQueue.current != null) {
                                    taskQueue.queue.offer(info)
                                } else if (bound && isServiceAlive) {
                                    taskQueue.current = info
                                    taskQueue.onStart(info)
                                } else {
                                    val appContext = LineApplication.getInstance().applicationContext
                                    appContext.bindService(
                                        Intent(appContext, TranscodeProcessor::class.java),
                                        serviceConnection,
                                        Context.BIND_AUTO_CREATE
                                    )
                                    taskQueue.queue.offer(info)
                                    bound = true
                                }

                            }
                        }
                        2 -> {
                            // The running job is cancelled only if its localId matches; otherwise
                            // queued entries with that localId are collected first and removed
                            // afterwards, so the queue is not changed while it is iterated.
                            if (taskQueue.current?.localId == info.localId) {
                                taskQueue.onCancelCurrent()
                            } else {
                                var retains = ArrayList<TranscodeInfo>()

                                taskQueue.queue.forEach {
                                    if (it.localId == info.localId) {
                                        retains.add(it)
                                    }
                                }

                                retains.forEach {
                                    taskQueue.queue.remove(it)
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    var serviceMessenger: Messenger? = null

    /**
     * Set as soon as bindService is requested, before any connection exists; stop() checks it and
     * resets it.
     */
    var bound = false

    val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            LOG.d("TranscodeService", "onServiceConnected")
            serviceMessenger = Messenger(service)
            // Android delivers this callback on the main thread, so this processNext runs outside
            // the transcoder thread.
            taskQueue.processNext()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only logs; bound and serviceMessenger keep their values, and the next request
            // detects the dead binder through isBinderAlive.
            LOG.d("TranscodeService", "onServiceDisconnected")

        }
    }

    /**
     * Does nothing unless bound; otherwise unbinds, stops the service and drops queued jobs,
     * leaving taskQueue.current and callbacksByPath untouched.
     */
    fun stop() {
        if (bound) {
            val appContext = LineApplication.getInstance().applicationContext
            appContext.unbindService(serviceConnection)
            appContext.stopService(Intent(appContext, TranscodeProcessor::class.java))
            bound = false
            taskQueue.queue.clear()
        }
    }


}
