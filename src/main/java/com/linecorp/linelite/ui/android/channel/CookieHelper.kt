package com.linecorp.linelite.ui.android.channel

/**
 * Removes every cookie of the app's web views.
 */
object CookieHelper {
    @JvmStatic
    fun clearCookies() {
        ClearCookieAction("CookieHelper.clearCookies").run()
    }
}
