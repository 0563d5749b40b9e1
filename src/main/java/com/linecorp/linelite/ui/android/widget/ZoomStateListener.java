package com.linecorp.linelite.ui.android.widget;

/**
 * Notified on every constrainMatrix pass, so it can fire many times during one gesture.
 */
public interface ZoomStateListener {
    /**
     * @param fitted : false - pinch zoom in progress or image zoomed beyond its fitted scale, true - otherwise.
     * */
    void onZoomStateChanged(boolean fitted);
}
