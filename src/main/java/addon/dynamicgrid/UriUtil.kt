package addon.dynamicgrid

import app.chat.api.isUriSchemeIn
import app.chat.api.utmUrl

/**
 * URL helpers of the web links: the tracking parameters added to every opened page, and the
 * scheme check done before a page is opened.
 */
object UriUtil {

    /** Adds utm_medium=android and utm_source=lite to the query of url. */
    @JvmStatic
    fun appendUTM(url: String): String = url.utmUrl

    /** True when url has one of schemes, e.g. hasScheme(url, "http", "https"). */
    @JvmStatic
    fun hasScheme(url: String?, vararg schemes: String): Boolean = isUriSchemeIn(url, *schemes)
}
