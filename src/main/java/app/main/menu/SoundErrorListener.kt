/*
 * Logs MediaPlayer errors and returns false, which leaves the error unhandled so MediaPlayer then
 * signals completion.
 */
package app.main.menu

import android.media.MediaPlayer
import com.linecorp.linelite.app.module.base.log.LOG

object SoundErrorListener : MediaPlayer.OnErrorListener {

    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        LOG.debug("SoundPlayer Error: what = $what, extra = $extra")
        return false
    }
}
