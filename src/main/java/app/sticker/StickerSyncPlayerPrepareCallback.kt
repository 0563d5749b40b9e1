/*
 * Used while a StickerSyncPlayer prepares: each event updates the player's flags where needed and
 * then reports through StickerSyncPlayer.notifyState, but starts no sound.
 */
package app.sticker

import app.main.menu.SoundPlayer
import com.linecorp.linelite.app.main.sticker.StickerSyncPlayer

class StickerSyncPlayerPrepareCallback(
    private val player: StickerSyncPlayer
) : SoundPlayer.SoundPlayerListener {
    override fun onPrepared() {
        StickerSyncPlayer.notifyState(player)
    }

    override fun onComplete() {
        player.playing = false
        StickerSyncPlayer.notifyState(player)
    }

    override fun onStop() {
        player.playing = false
        player.finished = true
        StickerSyncPlayer.notifyState(player)
    }
}
