/*
 * Toggles playback of a RichVideoLayout when it is clicked. If the play button is showing, the
 * listener either resumes a paused video or shows the spinner and submits a task to load the
 * video. If the button is hidden and the video can pause, it pauses and shows the button again.
 * The layout's paused flag is what tells a resume from a first load.
 */
package com.linecorp.linelite.ui.android.widget

import android.view.View

import com.linecorp.linelite.ui.android.runOnUiThreadDelayed

import app.main.menu.VideoLoadCallback
import app.ui.bitmap.UiUtil
import app.viewmodel.task.ProfileSaveTask

class PlayButtonClickListener(private val layout: RichVideoLayout) : View.OnClickListener {
    override fun onClick(v: View) {
        if (layout.playButton.getVisibility() == View.VISIBLE) {
            UiUtil.hideAll(layout.playButton)
            // The paused flag is true after a pause on click, or after VideoPreparedListener
            // handles a later preparation, so the video is already loaded and only needs
            // restarting.
            if (layout.paused) {
                layout.videoView.start()
                layout.paused = false
                if (layout.previewImageView.getVisibility() == View.VISIBLE) {
                    // The preview is hidden 300 ms after restart, not at once, the same delay
                    // VideoPreparedListener uses on first start.
                    runOnUiThreadDelayed(300L) { UiUtil.hideAll(layout.previewImageView) }
                }
            } else {
                UiUtil.showAll(layout.loadingProgress)
                val callback = VideoLoadCallback(layout)
                // The task receives the cache path and the video URI, and the same
                // VideoLoadCallback object fills both callback slots.
                layout.richContentService.groupSubject.submit(ProfileSaveTask(layout.videoCachePath, layout.videoInfo.videoUri, callback, callback))
            }
        } else if (layout.videoView.canPause()) {
            layout.paused = true
            layout.videoView.pause()
            UiUtil.showAll(layout.playButton)
        }
    }
}
