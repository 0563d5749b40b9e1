/*
 * Wraps the GIF parser for callers: an SDK level check, and an animation check that turns any
 * parse error into a logged false.
 */
package app.gif

import android.os.Build
import app.core.AppRuntime
import com.linecorp.linelite.app.module.base.log.LOG

/**
 * True on API 17 (JELLY_BEAN_MR1) and above.
 */
fun isSdkSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1

fun isAnimationGif(path: String): Boolean {

    return try {
        GifAnimationParser.isAnimated(path)
    } catch (e: Exception) {
        // Any Exception, not only IOException, is logged and traced, and the file is reported as
        // not animated.
        LOG.logFullException(e, "")
        AppRuntime.crashReporter.logTrace("[GifDecoder.isAnimationGif] parse Exception ${e::class.java.simpleName}, message = ${e.message}")
        false
    }
}
