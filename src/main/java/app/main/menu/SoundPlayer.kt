/*
 * Plays one sound file at a time through a shared MediaPlayer, replacing the player on each play
 * call and reporting prepare, completion and stop to a single listener.
 */
package app.main.menu

import android.media.AudioManager
import android.media.MediaPlayer
import app.util.StringUtil

object SoundPlayer {
    fun play(identifier: String, filePath: String, listener: SoundPlayerListener) {
        // An empty path returns early and leaves any current sound playing.
        if (StringUtil.isEmpty(filePath)) {
            return
        }
        // Stop and release the current player, then start over with a fresh one
        synchronized(mediaPlayer) {
            this.listener?.onStop()
            synchronized(mediaPlayer) { mediaPlayer.release() }
            this.identifier = null
            this.listener = null
            mediaPlayer = MediaPlayer()
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer.setOnPreparedListener(SoundPreparedListener)
            mediaPlayer.setOnCompletionListener(SoundCompletionListener)
            mediaPlayer.setOnErrorListener(SoundErrorListener)
        }
        // The new identifier and listener are set before prepareAsync, so the prepared and
        // completion callbacks reach this caller.
        this.identifier = identifier
        this.listener = listener
        mediaPlayer.setDataSource(filePath)
        mediaPlayer.prepareAsync()
    }

    fun stop() {
        listener?.onStop()
        synchronized(mediaPlayer) { mediaPlayer.release() }
        identifier = null
        listener = null
    }

    /**
     * SoundPreparedListener also sets the volume on this field once preparation finishes.
     */
    var mediaPlayer: MediaPlayer = MediaPlayer()
    var identifier: String? = null
    var listener: SoundPlayerListener? = null


    interface SoundPlayerListener {
        fun onPrepared()
        fun onComplete()
        fun onStop()
    }

}
