package app.call.type

import com.linecorp.andromeda.Hubble
import com.linecorp.andromeda.video.VideoSource
import com.linecorp.linelite.app.module.base.log.LOG

/**
 * Hülle um eine Hubble-Sitzung, die den Pausenzustand des Videos mitführt.
 */
class HubbleDelegate(val delegate: Hubble) : Hubble by delegate {

    /**
     * Mirrors only calls made through this wrapper; direct calls on delegate leave it unchanged.
     */
    var paused = true
    var videoEnabled = false

    override fun pauseVideo() {
        LOG.d("VOIP", "LiteHubble.pauseVideo()")
        // The flag is set before delegating, so it changes even if the delegate call throws.
        paused = true
        delegate.pauseVideo()
    }

    override fun resumeVideo() {
        LOG.d("VOIP", "LiteHubble.resumeVideo()")
        paused = false
        // pauseVideo stops the video, so it is started again before the resume.
        delegate.startVideo()
        delegate.resumeVideo()
    }

    override fun getVideoSource(): VideoSource? = delegate.videoSource

    override fun setVideoSource(videoSource: VideoSource?) {
            delegate.videoSource = videoSource
            // Assigning a source, including null, resets videoEnabled whatever its earlier value.
            videoEnabled = false
        }
}
