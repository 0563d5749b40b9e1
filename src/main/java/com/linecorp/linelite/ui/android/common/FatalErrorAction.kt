package com.linecorp.linelite.ui.android.common

import android.net.Uri

object FatalErrorAction : Runnable {
    override fun run() {
        RegisterWebViewActivity.callback?.onSuccess2(Uri.parse("lineconnect://fatalError"))
    }
}
