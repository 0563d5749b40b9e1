/*
 * Stores a camera video source in an object that can be registered as a camera preview observer.
 */
package app.video.source.camera;

import com.linecorp.andromeda.video.source.CameraVideoSource;

import app.camera.preview.Observer;

public class CameraSourceHolder implements Observer
{
    public final CameraVideoSource source;

    public CameraSourceHolder(
            final CameraVideoSource source)
    {
        super();

        this.source = source;
    }
}
