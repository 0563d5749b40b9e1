/*
 * A ResultCallback whose error path logs the full exception with an empty message; subclasses
 * supply onUriReady.
 */
package app.ui.dialog

import com.linecorp.linelite.app.module.base.log.LOG

abstract class LoggingResultCallback : ResultCallback {
    override fun onError(exception: Exception) {
        LOG.logFullException(exception, "")
    }
}
