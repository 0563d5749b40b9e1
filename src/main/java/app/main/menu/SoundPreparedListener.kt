package app.main.menu

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.linecorp.linelite.app.main.LineApplication

object SoundPreparedListener : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {
        var volume = 1.0f
        val audioManager = LineApplication.getInstance().applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Mute playback when the phone is silent or on vibrate and no wired headset is plugged in
        if (!audioManager.isWiredHeadsetOn) {
            val ringerMode = audioManager.ringerMode
            if (ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                volume = 0.0f
            }
        }
        SoundPlayer.mediaPlayer.setVolume(volume, volume)
        // The listener is told only after the volume has been set.
        SoundPlayer.listener?.onPrepared()
    }
}
