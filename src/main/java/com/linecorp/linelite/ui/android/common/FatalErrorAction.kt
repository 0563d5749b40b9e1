/*
 * Runnable that reports the fatal-error lineconnect URI to RegisterWebViewActivity's current
 * static callback.
 */
package com.linecorp.linelite.ui.android.common

import android.net.Uri

object FatalErrorAction : Runnable {
    override fun run() {
        RegisterWebViewActivity.callback?.onUriReady(Uri.parse("lineconnect://fatalError"))
    }
}
