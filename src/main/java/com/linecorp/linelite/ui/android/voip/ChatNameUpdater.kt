package com.linecorp.linelite.ui.android.voip

import android.view.View
import app.ui.bitmap.UiUtil as UIUtil

// Hides the call controls and shows the overlay once the hide time has passed
internal class ChatNameUpdater internal constructor(private val videoView: FreeCallVideoView) : Runnable {

    override fun run() {
        // Strict less-than: a run at or before hideTime changes no view, so nothing hides early.
        if (videoView.hideTime < System.currentTimeMillis()) {
            UIUtil.setViewsVisibility(View.INVISIBLE
                    , videoView.bottomBar
                    , videoView.controlsView)
            UIUtil.setViewsVisibility(View.VISIBLE, videoView.overlayView)
        }
    }
}
