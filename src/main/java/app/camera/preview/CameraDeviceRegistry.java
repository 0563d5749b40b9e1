/*
 * Enumerates the device's cameras and groups them by type into unmodifiable lists held in
 * devicesByType, each list in ascending camera id order. The constructor runs the scan once and
 * swallows any error, leaving the map empty if the scan fails before its final loop.
 */
package app.camera.preview;

import android.hardware.Camera;

import com.linecorp.andromeda.camera.AndromedaCameraDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class CameraDeviceRegistry {
	public final Map<AndromedaCameraDevice.Type, List<AndromedaCameraDevice>> devicesByType = new EnumMap<>(AndromedaCameraDevice.Type.class);

	public CameraDeviceRegistry() {
		try {
			devicesByType.clear();
			loadDevices();
		} catch (Throwable e) {
		}
	}

	public final void loadDevices() {
		EnumMap<AndromedaCameraDevice.Type, List<AndromedaCameraDevice>> enumMap = new EnumMap<>(AndromedaCameraDevice.Type.class);
		int numberOfCameras = Camera.getNumberOfCameras();
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.CameraInfo cameraInfo;
			try {
				cameraInfo = new Camera.CameraInfo();
				Camera.getCameraInfo(i, cameraInfo);
			} catch (Throwable e) {
				// A camera whose info cannot be read is skipped, so ids within a list may have
				// gaps.
				cameraInfo = null;
			}
			if (cameraInfo != null) {
				AndromedaCameraDevice.Type type = AndromedaCameraDevice.Type.fromCameraInfo(cameraInfo);
				List<AndromedaCameraDevice> list = enumMap.get(type);
				if (list == null) {
					list = new ArrayList<>();
					enumMap.put(type, list);
				}
				list.add(new AndromedaCameraDevice(type, i, cameraInfo.orientation));
			}
		}
		// devicesByType is filled only after every camera has been read.
		for (Map.Entry<AndromedaCameraDevice.Type, List<AndromedaCameraDevice>> entry : enumMap.entrySet()) {
			List<AndromedaCameraDevice> list = entry.getValue();
			if (list != null) {
				devicesByType.put(entry.getKey(), Collections.unmodifiableList(list));
			}
		}
	}
}
