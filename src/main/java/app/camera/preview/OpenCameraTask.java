/*
 * Opens or reuses the camera for a device and routes its events to the controller's
 * deviceCallback. The holder check and swap run under the camera layer's lock. When no camera can
 * be opened, a StopSourceTask is posted so the video source is stopped or its start count lowered.
 */
package app.camera.preview;

import android.hardware.Camera;

import com.linecorp.andromeda.camera.AndromedaCameraDevice;
import com.linecorp.andromeda.camera.CameraDeviceControl;

public class OpenCameraTask implements Runnable {
	public final CameraController controller;
	public final AndromedaCameraDevice device;

	public OpenCameraTask(CameraController controller, AndromedaCameraDevice device) {
		this.controller = controller;
		this.device = device;
	}

	@Override
	public void run() {
		CameraDeviceControl cameraDeviceControl = CameraDeviceControl.instance;
		AndromedaCameraDevice andromedaCameraDevice = this.device;
		CameraDeviceControl.CameraEvents events = controller.deviceCallback;
		boolean opened;
		synchronized (cameraDeviceControl.lock) {
			CameraDeviceControl.CameraHolder holder = cameraDeviceControl.holder;
			opened = true;
			// A holder already open on the same camera id is kept and only its listener is
			// switched, so the camera is not reopened.
			if (holder != null && holder.device.cameraId == andromedaCameraDevice.cameraId && holder.camera != null) {
				holder.setListener(events);
			} else {
				cameraDeviceControl.releaseHolder();
				CameraDeviceControl.CameraHolder newHolder = cameraDeviceControl.openCamera(andromedaCameraDevice, 1);
				opened = false;
				if (newHolder != null) {
					// The camera layer's error callback is attached to the new holder and its
					// camera before the holder is published.
					Camera.ErrorCallback callback = newHolder.errorCallback = cameraDeviceControl.errorCallback;
					Camera camera = newHolder.camera;
					if (camera != null) {
						camera.setErrorCallback(callback);
					}
					newHolder.setListener(events);
					cameraDeviceControl.holder = newHolder;
					opened = true;
				}
			}
		}
		if (!opened) {
			CameraController cameraController = this.controller;
			AndromedaCameraDevice failedDevice = this.device;
			CameraController.ControllerListener listener = cameraController.listener;
			if (listener != null) {
				cameraController.postToHandler(new StopSourceTask(cameraController, listener, failedDevice));
			}
		}
	}
}
