/*
 * When playback ends, shows the play button, seeks to 1 ms and marks the layout paused, ready to
 * replay.
 */
package app.main.menu

import android.media.MediaPlayer
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.ui.android.widget.RichVideoLayout

class VideoCompletionListener(private val layout: RichVideoLayout) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        UiUtil.showAll(layout.playButton)
        layout.videoView.seekTo(1)
        layout.paused = true
    }
}
