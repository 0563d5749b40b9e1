/*
 * Posted when the camera closes after a preview ran: clears the camera source's preview size and
 * frame rate, then stops the source. The listener must be a CameraSourceListener.
 */
package app.camera.preview;

import com.linecorp.andromeda.camera.AndromedaCameraDevice;
import com.linecorp.andromeda.video.source.CameraVideoSource;

import app.video.source.camera.CameraSourceListener;

public class PreviewStopTask implements Runnable {
	public final CameraController.ControllerListener listener;
	public final AndromedaCameraDevice device;

	public PreviewStopTask(CameraController controller, CameraController.ControllerListener controllerListener, AndromedaCameraDevice andromedaCameraDevice) {
		this.listener = controllerListener;
		this.device = andromedaCameraDevice;
	}

	@Override
	public void run() {
		CameraVideoSource source = ((CameraSourceListener) listener).source;
		source.previewSize = null;
		source.maxFps = 0;
		source.stop();
	}
}
