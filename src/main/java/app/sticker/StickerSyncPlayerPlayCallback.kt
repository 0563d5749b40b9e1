/*
 * Drives a StickerSyncPlayer during playback: on prepare it marks the player playing and starts
 * sound; on complete or stop it updates the flags.
 */
package app.sticker

import app.main.menu.SoundPlayer
import com.linecorp.linelite.app.main.sticker.StickerSyncPlayer

class StickerSyncPlayerPlayCallback(
    private val player: StickerSyncPlayer
) : SoundPlayer.SoundPlayerListener {
    override fun onPrepared() {
        player.playing = true
        // Rewinding the shared media player makes each playback start from the beginning.
        SoundPlayer.mediaPlayer.seekTo(0)
        SoundPlayer.mediaPlayer.start()
    }

    override fun onComplete() {
        player.playing = false
        val listener = player.completionListener
        listener?.onComplete()
    }

    override fun onStop() {
        player.playing = false
        player.finished = true
    }
}
