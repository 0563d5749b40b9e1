package com.linecorp.andromeda;

import com.linecorp.andromeda.video.VideoSource;

/**
 * Registered through VideoControl.setVideoSourceListener to follow sources as they are added,
 * changed or removed.
 */
public interface VideoSourceListener {
    /*
        notify when new video source added
     */
    void onSourceAdded(VideoSource videoSource);

    /*
        notify when a video source changed
     */
    void onSourceChanged(VideoSource videoSource, int event);

    /*
        notify when a video source removed
     */
    void onSourceRemoved(VideoSource videoSource);

}
