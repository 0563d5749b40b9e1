/*
 * Toggles the watermark, the calling buttons and, when the call has both cameras, the
 * switch-camera button on each tap. This only happens during an ongoing call, and it re-arms the
 * auto-hide whenever the buttons end up shown.
 */
package com.linecorp.linelite.ui.android.voip

import android.view.View
import com.linecorp.linelite.ui.android.UiUtil

internal class VideoCallClickListener(private val view: VideoCallView) : View.OnClickListener {

    override fun onClick(v: View?) {
        val call = view.call ?: return
        // A null isOngoing is not equal to false, so it does not stop the toggle.
        if (call.isOngoing == false) {
            return
        }
        UiUtil.toggleVisibility(view.ivWatermark)
        UiUtil.toggleVisibility(view.layoutCallingButtons)
        if (call.hasBothCameras()) {
            UiUtil.toggleVisibility(view.btnSwitchCamera)
        }
        // Hiding needs no timer, so the auto-hide is posted only after the buttons are shown.
        if (view.layoutCallingButtons.visibility == View.VISIBLE) {
            view.postAutoHide(view.autoHideDelayMillis)
        }
    }
}
