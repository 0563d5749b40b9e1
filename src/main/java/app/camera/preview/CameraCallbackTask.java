/*
 * Runnable that reports a camera closure: run passes the stored camera and device to
 * onCameraClosed of the events object it was built with; the holder argument is not kept.
 */
package app.camera.preview;

import android.hardware.Camera;

import com.linecorp.andromeda.camera.AndromedaCameraDevice;
import com.linecorp.andromeda.camera.CameraDeviceControl;

public class CameraCallbackTask implements Runnable {
	public final CameraDeviceControl.CameraEvents events;
	public final Camera camera;
	public final AndromedaCameraDevice device;

	public CameraCallbackTask(CameraDeviceControl.CameraHolder holder, CameraDeviceControl.CameraEvents cameraEvents, Camera camera, AndromedaCameraDevice andromedaCameraDevice) {
		this.events = cameraEvents;
		this.camera = camera;
		this.device = andromedaCameraDevice;
	}

	@Override
	public void run() {
		events.onCameraClosed(camera, device);
	}
}
