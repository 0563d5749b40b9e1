package app.chat.api

import app.ui.bitmap.UiUtil

/**
 * Link helpers of the web screens, gathered under one name.
 */
object UriUtil {
    /** Adds the utm_medium / utm_source parameters. */
    @JvmStatic
    fun appendUTM(url: String): String = url.utmUrl

    /** The current time on the server's clock. */
    @JvmStatic
    fun clockSkew(): Long = getClockSkew()

    /** True when url parses to one of the given schemes, compared without case. */
    @JvmStatic
    fun isUriSchemeIn(url: String?, vararg schemes: String): Boolean = app.chat.api.isUriSchemeIn(url, *schemes)

    /** The asynchronous cookie API exists from Lollipop on. */
    @JvmStatic
    fun isLollipopOrLater(): Boolean = UiUtil.isSdkAtLeastLollipop()
}
