/*
 * Callback that may change a camera's parameters before the session applies them.
 */
package app.camera.preview;

import android.hardware.Camera;

import com.linecorp.andromeda.camera.AndromedaCameraDevice;

public interface ParametersListener {
	void onParametersSet(AndromedaCameraDevice andromedaCameraDevice, Camera.Parameters parameters);
}
