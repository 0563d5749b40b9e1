/*
 * Posted when the camera is reconnecting: stops the camera video source reached through the
 * CameraSourceListener, without touching preview size, frame rate or the start count.
 */
package app.camera.preview;

import com.linecorp.andromeda.camera.AndromedaCameraDevice;

import app.video.source.camera.CameraSourceListener;

public class StopTask implements Runnable {
	public final CameraController.ControllerListener listener;
	public final AndromedaCameraDevice device;

	public StopTask(CameraController controller, CameraController.ControllerListener controllerListener, AndromedaCameraDevice andromedaCameraDevice) {
		this.listener = controllerListener;
		this.device = andromedaCameraDevice;
	}

	@Override
	public void run() {
		CameraSourceListener cameraSourceListener = (CameraSourceListener) listener;
		cameraSourceListener.source.stop();
	}
}
