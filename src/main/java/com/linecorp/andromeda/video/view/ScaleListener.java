package com.linecorp.andromeda.video.view;

/**
 * Declares one no-argument callback, notifyScaleChanged, carrying no payload.
 */
public interface ScaleListener {

	void notifyScaleChanged();
}
