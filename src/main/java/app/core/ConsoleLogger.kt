/*
 * Log sink that prints each line to stdout prefixed with "lite-".
 */
package app.core

import com.linecorp.linelite.app.module.base.log.LOG

object ConsoleLogger : LOG.LogSink {
    override fun write(text: String) {
        println("lite-$text")
    }
}
