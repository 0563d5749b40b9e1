package app.call.type

import app.andromeda.MediaGroupSession
import com.linecorp.andromeda.video.VideoSource
import com.linecorp.linelite.app.module.base.log.LOG

class HerschelDelegate(val delegate: MediaGroupSession) : MediaGroupSession by delegate {

    /**
     * Starts paused; only pauseVideo and resumeVideo here change it, before delegating.
     */
    var paused = true
    var videoEnabled = false

    override fun pauseVideo() {
        LOG.d("VOIP", "LiteHerschel.pauseVideo()")
        paused = true
        delegate.pauseVideo()
    }

    override fun resumeVideo() {
        LOG.d("VOIP", "LiteHerschel.resumeVideo()")
        paused = false
        delegate.resumeVideo()
    }

    override var videoSource: VideoSource?
        get() = delegate.videoSource
        set(videoSource) {
            delegate.videoSource = videoSource
            // Any new source, even null, clears videoEnabled, so callers must set it again after a
            // swap.
            videoEnabled = false
        }
}
