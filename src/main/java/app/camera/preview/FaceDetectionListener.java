/*
 * Receives the faces found in one detection callback of the current camera.
 */
package app.camera.preview;

import android.hardware.Camera;

public interface FaceDetectionListener {
	void onFacesDetected(Camera.Face[] faces);
}
