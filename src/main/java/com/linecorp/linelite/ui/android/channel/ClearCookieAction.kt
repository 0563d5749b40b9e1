/*
 * A named task that deletes every WebView cookie, using the callback form of the call on Lollipop
 * and later and the older synchronous call before that.
 */
package com.linecorp.linelite.ui.android.channel

import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import app.chat.callback.BooleanValueCallback
import app.ui.bitmap.UiUtil
import app.util.NamedRunnable
import com.linecorp.linelite.app.main.LineApplication

class ClearCookieAction(name: String) : NamedRunnable(name) {
    override fun run() {
        if (UiUtil.isSdkAtLeastLollipop()) {
            CookieManager.getInstance().removeAllCookies(BooleanValueCallback.INSTANCE)
        } else {
            // Older platforms need the sync manager created before cookies are cleared.
            CookieSyncManager.createInstance(LineApplication.instance)
            CookieManager.getInstance().removeAllCookie()
        }
    }
}
