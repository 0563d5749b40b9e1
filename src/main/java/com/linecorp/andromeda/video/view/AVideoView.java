/*
 * Video surface provider that also reports its scale type and accepts a listener.
 */
package com.linecorp.andromeda.video.view;

public interface AVideoView extends SurfaceProvider {

    public AVideoView$ScaleType getScaleType();

    public void setListener(ViewListener listener);
}
