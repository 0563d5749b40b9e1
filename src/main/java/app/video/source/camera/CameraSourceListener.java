/*
 * Stores a camera video source in an object that can be registered as a camera controller
 * listener.
 */
package app.video.source.camera;

import com.linecorp.andromeda.video.source.CameraVideoSource;

import app.camera.preview.CameraController;

public class CameraSourceListener implements CameraController.ControllerListener
{
    public final CameraVideoSource source;

    public CameraSourceListener(
            final CameraVideoSource source)
    {
        super();

        this.source = source;
    }
}
