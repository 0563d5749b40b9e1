package app.video.source;

import com.linecorp.andromeda.video.VideoSource;

/**
 * Adds a started notification to the base source lifecycle callbacks.
 */
public interface ExtendedVideoSourceListener extends VideoSourceListener
{
    void onSourceStarted(VideoSource source);

    /** The camera could not start the preview for the source. */
    void onStartFailed(VideoSource source);
}
