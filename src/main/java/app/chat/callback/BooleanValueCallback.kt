package app.chat.callback

import android.webkit.ValueCallback
import com.linecorp.linelite.app.module.base.log.LOG

/**
 * Receives the result of an asynchronous web view call (such as cookie removal); the result is
 * only logged.
 */
class BooleanValueCallback : ValueCallback<Boolean> {
    companion object {
        @JvmField
        val INSTANCE = BooleanValueCallback()
    }

    override fun onReceiveValue(value: Boolean?) {
        LOG.debug("BooleanValueCallback.onReceiveValue() $value")
    }
}
