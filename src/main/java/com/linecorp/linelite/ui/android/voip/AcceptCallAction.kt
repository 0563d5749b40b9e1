/*
 * Callback accepting the call through the fragment's call session when invoked.
 */
package com.linecorp.linelite.ui.android.voip

internal class AcceptCallAction(
        private val fragment: FreeCallScreenFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.callSession.acceptCall()
    }

}
