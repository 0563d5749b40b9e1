/*
 * Runnable that asks the camera layer to release the given device, passing the controller's
 * deviceCallback as the events target.
 */
package app.camera.preview;

import com.linecorp.andromeda.camera.AndromedaCameraDevice;
import com.linecorp.andromeda.camera.CameraDeviceControl;

public class CloseCameraTask implements Runnable {
	public final CameraController controller;
	public final AndromedaCameraDevice device;

	public CloseCameraTask(CameraController controller, AndromedaCameraDevice device) {
		this.controller = controller;
		this.device = device;
	}

	@Override
	public void run() {
		CameraDeviceControl.instance.releaseCamera(device, controller.deviceCallback);
	}
}
