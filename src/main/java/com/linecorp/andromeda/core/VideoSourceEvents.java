/*
 * Forwards video source callbacks to the core: each dispatches a source event with the matching
 * state, then tells the core that video started or stopped.
 */
package com.linecorp.andromeda.core;

import com.linecorp.andromeda.VideoControl;
import com.linecorp.andromeda.video.SourceListener;
import com.linecorp.andromeda.video.source.VideoSource;

final class VideoSourceEvents implements SourceListener {
    private AndromedaCore core;
    VideoSourceEvents(AndromedaCore core) {
        this.core = core;
    }
    @Override
    public void onSourceOpened(VideoSource source) {
        core.eventDispatcher.b(new VideoControl.VideoSourceEvent(VideoControl.VideoSourceEvent.State.Opened, source));
        core.onVideoStarted();
    }

    @Override
    public void onSourceClosed(VideoSource source) {
        core.eventDispatcher.b(new VideoControl.VideoSourceEvent(VideoControl.VideoSourceEvent.State.Closed, source));
        core.onVideoStopped();
    }

    @Override
    public void onSourceFailed(VideoSource source) {
        core.eventDispatcher.b(new VideoControl.VideoSourceEvent(VideoControl.VideoSourceEvent.State.OpenFailed, source));
        // Closed and failed sources both call onVideoStopped, so only the dispatched event state
        // tells them apart.
        core.onVideoStopped();
    }
}
