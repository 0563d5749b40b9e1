/*
 * Callbacks a video source raises over its life: opened; format changed, with original width,
 * height, frame rate and camera facing; a frame available, with its frame listener; and closed.
 */
package app.video.source;

import com.linecorp.andromeda.video.VideoSource;

public interface VideoSourceListener
{
    void onSourceOpened(
            VideoSource source);

    void onFormatChanged(
            VideoSource source,
            VideoSource.SourceFormat format,
            int originalWidth,
            int originalHeight,
            int originalFPS,
            boolean frontCamera);

    void onFrameAvailable(
            VideoSource source,
            VideoSource.FrameListener listener);

    void onSourceClosed(
            VideoSource source);
}
