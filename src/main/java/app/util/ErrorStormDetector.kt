/*
 * Keeps the twenty most recent errors with their timestamps. It reports a burst when all twenty
 * arrived within one minute, and then logs the whole list at error level.
 */
package app.util

import com.linecorp.linelite.app.module.base.log.LOG
import java.util.LinkedList

class ErrorStormDetector(
    @Suppress("UNUSED_PARAMETER") errorCount: Int,
    @Suppress("UNUSED_PARAMETER") periodMillis: Long
) {
    // The limits are fixed; the constructor arguments are not used.
    private val maxErrors: Int = 20
    private val windowMillis: Long = 60000L
    private val recentErrors: LinkedList<Pair<Long, Exception>> = LinkedList<Pair<Long, Exception>>()

    fun recordError(throwable: Exception): Boolean {
        recentErrors.add(Pair<Long, Exception>(System.currentTimeMillis(), throwable))
        // Dropping the oldest entry caps the list at maxErrors. The check below therefore always
        // spans the last 20 errors.
        if (recentErrors.size > maxErrors) {
            recentErrors.removeFirst()
        }
        // For example, 20 errors spanning 59 seconds return true and are logged, while a span of
        // 60000 ms or more returns false. Once the list is full, every later error that keeps the
        // span under a minute logs again.
        if (recentErrors.size == maxErrors
                && (recentErrors.getLast().first - recentErrors.getFirst().first) < windowMillis) {
            val sb: StringBuilder = StringBuilder()
            sb.append("### Unexpected Error Detected").append('\n')
            for (pair: Pair<Long, Exception> in recentErrors) {
                val errTimeMs: Long = pair.first
                sb.append(DateFormatter.englishDateFormat.format(errTimeMs)
                        + " - " + pair.second).append('\n')
            }
            LOG.log(LOG.LEVEL.ERR, sb.toString())
            return true
        }
        return false
    }
}
