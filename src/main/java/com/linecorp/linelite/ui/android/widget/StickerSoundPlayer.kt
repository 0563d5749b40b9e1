/*
 * Plays one sticker sound at a time through a single shared MediaPlayer. play cancels pending
 * jobs, swaps in a fresh player through resetPlayer, remembers the identifier, and queues a
 * background job that loads, prepares and starts the file. The job and each release lock on the
 * player object, and the job returns early if the player was replaced after it was read. That way
 * a newer play call wins over an older one still queued. stop acts only for the identifier last
 * passed to play.
 */
package com.linecorp.linelite.ui.android.widget

import app.core.main.module.base.common.job.BackgroundJob
import com.linecorp.linelite.app.module.base.job.JobQueue
import app.util.StringUtil
import app.util.CommonUtils

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer

import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG

object StickerSoundPlayer {

    private val jobQueue by CommonUtils.lazy { JobQueue(JobQueue.DEFAULT, 1) }

    private var mediaPlayer: MediaPlayer = MediaPlayer()
    private var currentIdentifier: String? = null

    fun play(identifier: String, filePath: String) {
        try {
            // An empty path returns before anything is cancelled, so a sound already playing keeps
            // going.
            if (StringUtil.isEmpty(filePath)) {
                return
            }
            jobQueue.cancelAll()
            resetPlayer()
            currentIdentifier = identifier
            jobQueue.enqueue(object : BackgroundJob("SoundPlayJob") {
                public override fun run() {
                    val player = mediaPlayer
                    if (player != null) {
                        synchronized(player) {
                            // Identity check against the field: if resetPlayer has put in a new
                            // player since this job read it, the job belongs to an older play call
                            // and quits.
                            if (player !== mediaPlayer) return
                            player.setDataSource(filePath)
                            player.prepare()
                            updateVolume()
                            player.start()
                        }
                    }
                }
            })
        } catch (e: IllegalStateException) {
            LOG.error(e, "")
            mediaPlayer.release()
        }
    }

    /**
     * A stop for any identifier other than the last one given to play is ignored, so closing an
     * old sticker does not cut off a newer sound.
     */
    fun stop(identifier: String) {
        if (currentIdentifier == identifier && mediaPlayer != null) {
            synchronized(mediaPlayer) { mediaPlayer.release() }
        }
    }

    fun release() {
        if (mediaPlayer != null) {
            synchronized(mediaPlayer) { mediaPlayer.release() }
        }
    }

    /**
     * Volume is 0 only when no wired headset is plugged in and the ringer is set to vibrate or
     * silent. For example, a silent ringer with a headset plugged in gives volume 1.
     */
    private fun updateVolume() {
        val audioManager = LineApplication.getInstance().applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val isWiredHeadsetOn = audioManager.isWiredHeadsetOn

        var silentMode = false
        if (isWiredHeadsetOn == false) {
            val ringerMode = audioManager.ringerMode
            when (ringerMode) {
                AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_SILENT -> silentMode = true
            }
        }
        val volume = if (silentMode) 0f else 1f
        mediaPlayer.setVolume(volume, volume)
    }

    /**
     * Holds the old player's lock while releasing it and assigning the new one, so a job already
     * locked on the old player finishes before the release.
     */
    fun resetPlayer() {
        synchronized(mediaPlayer) {
            release()
            mediaPlayer = MediaPlayer()
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer.setOnErrorListener(ErrorLogger)
        }
    }

    /**
     * Returning false from onError means, by MediaPlayer's contract, that the player goes on to
     * call its OnCompletionListener, and none is set here.
     */
    object ErrorLogger : MediaPlayer.OnErrorListener {
        override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
            LOG.log("SoundPlayer Error: what = $what, extra = $extra")
            return false
        }
    }
}
