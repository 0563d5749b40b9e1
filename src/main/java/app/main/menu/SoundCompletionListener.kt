/*
 * Passes MediaPlayer completion to SoundPlayer's current listener, if one is set.
 */
package app.main.menu

import android.media.MediaPlayer

object SoundCompletionListener : MediaPlayer.OnCompletionListener {

    override fun onCompletion(player: MediaPlayer) {
        SoundPlayer.listener?.onComplete()
    }
}
