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
        // pauseVideo stops the video, so it is started again before the resume.
        delegate.startVideo()
        delegate.resumeVideo()
    }

    override fun getVideoSource(): VideoSource? = delegate.videoSource

    override fun setVideoSource(videoSource: VideoSource?) {
            delegate.videoSource = videoSource
            // Any new source, even null, clears videoEnabled, so callers must set it again after a
            // swap.
            videoEnabled = false
        }

    /** Users now in the group call, as the title suffixes show it. */
    fun getParticipantCount(): Int = getUserCount()
}
