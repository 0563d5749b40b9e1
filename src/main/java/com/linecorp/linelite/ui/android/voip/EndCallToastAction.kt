/*
 * Callback that, when invoked, terminates the fragment's call session and then posts a toast with
 * string resource 267.
 */
package com.linecorp.linelite.ui.android.voip

import app.chat.api.getStringResource
import app.ui.bitmap.UiUtil as UIUtil

internal class EndCallToastAction(
        private val fragment: FreeCallScreenFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.callSession.terminateCall()
        UIUtil.postToast(getStringResource(267))
    }

}
