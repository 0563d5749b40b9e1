package com.linecorp.andromeda.video.source;

/**
 * Fixed when a VideoSource is constructed and never changed.
 */
public enum VideoSource$Type {
    /**
     * Camera video source
     */
    CAMERA,

    /**
     * Screen capture video source.
     */
    SCREEN
}
