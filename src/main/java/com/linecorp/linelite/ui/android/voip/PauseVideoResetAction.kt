/*
 * Callback that pauses video on the fragment's call session, then resets its video view.
 */
package com.linecorp.linelite.ui.android.voip

internal class PauseVideoResetAction(
        private val runnable: CameraPermissionRunnable
) : Function0<Unit> {

    override fun invoke() {
        runnable.fragment.callSession.pauseVideo()
        runnable.fragment.freeCallVideoView.reset()
    }

}
