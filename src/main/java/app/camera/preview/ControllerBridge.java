package app.camera.preview;

// Lets the session reach the controller's current camera when a restart is requested.
public class ControllerBridge implements CameraSession.SessionListener {
	final CameraController controller;

	/**
	 * Package-private, so only code in this package creates a bridge.
	 */
	ControllerBridge(CameraController controller) {
		this.controller = controller;
	}
}
