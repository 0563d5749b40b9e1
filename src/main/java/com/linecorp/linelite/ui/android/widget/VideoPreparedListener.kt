/*
 * Handles VideoView preparation for a RichVideoLayout. The first preparation hides the spinner,
 * starts playback and hides the preview 300 ms later. Any later preparation, until detach clears
 * the flag, shows the preview and play button and leaves the video paused.
 */
package com.linecorp.linelite.ui.android.widget

import android.media.MediaPlayer

import com.linecorp.linelite.ui.android.runOnUiThreadDelayed

import app.ui.bitmap.UiUtil

class VideoPreparedListener(private val layout: RichVideoLayout) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        if (layout.prepared) {
            UiUtil.showAll(layout.previewImageView, layout.playButton)
            layout.videoView.pause()
            layout.paused = true
        } else {
            UiUtil.hideAll(layout.loadingProgress)
            layout.prepared = true
            layout.videoView.start()
            runOnUiThreadDelayed(300L) { UiUtil.hideAll(layout.previewImageView) }
        }
    }
}
