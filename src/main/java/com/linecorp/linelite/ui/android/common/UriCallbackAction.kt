/*
 * Runnable that forwards a captured URI to RegisterWebViewActivity's current static callback.
 */
package com.linecorp.linelite.ui.android.common

import android.net.Uri

class UriCallbackAction(private val uri:Uri) : Runnable {
    override fun run() {
        RegisterWebViewActivity.callback?.onUriReady(uri)
    }
}
