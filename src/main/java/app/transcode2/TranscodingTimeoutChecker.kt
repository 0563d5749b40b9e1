/*
 * Watches a transcoding run for stalls on its own handler thread. TimeoutHandler handles message 1
 * by calling onTimeout once more than 3000 ms have passed since lastMillis. Otherwise it schedules
 * the same check again one second later.
 */
package app.transcode2

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

import com.linecorp.cruisertranscoder.exception.TranscodingTimeoutException

/**
 * Transcoding 타임아웃을 체크하는 클래스
 */
class TranscodingTimeoutChecker {
    @JvmField internal val handlerThread = HandlerThread("TimeoutCheckerHandlerThread")
    @JvmField internal var handler: TimeoutHandler? = null
    @JvmField internal var timeoutListener: TimeoutCallback? = null

    /**
     * 타임아웃 핸들러
     */
    internal class TimeoutHandler(looper: Looper) : Handler(looper) {
        /**
         * Set when the handler is created, and elapsed time is measured from it. For example, 2500
         * ms later the check repeats, while at 3100 ms the timeout fires.
         */
        @JvmField var lastMillis: Long = System.currentTimeMillis()
        @JvmField var timeoutListener: TimeoutCallback? = null

        override fun handleMessage(msg: Message) {
            when (msg?.what) {
                // 3초가 지나면 타임아웃, 아니면 1초 후 다시 체크한다
                1 -> if (System.currentTimeMillis() - lastMillis > 3000L) {
                    timeoutListener?.onTimeout(TranscodingTimeoutException("Transcoding over the 3000 ms"))
                } else {
                    // Each check that does not time out posts the next one, so checking repeats
                    // about once a second. After a timeout, no further check is queued.
                    sendEmptyMessageDelayed(1, 1000L)
                }
                else -> {
                    msg?.let { super.handleMessage(it) }
                }
            }
        }
    }
}
