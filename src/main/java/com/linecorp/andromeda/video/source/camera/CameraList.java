/*
 * Snapshots the device cameras once, at construction, into one unmodifiable list per CameraType,
 * each entry holding the camera id, its orientation as a Rotation and the ideal size.
 */
package com.linecorp.andromeda.video.source.camera;

import android.hardware.Camera;

import com.linecorp.andromeda.video.Rotation;
import com.linecorp.andromeda.video.VideoResolution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class CameraList {

    private final Map<CameraType, List<CameraInfo>> cameras;
    private final List<CameraInfo> emptyList;

    public CameraList(final VideoResolution ideal) {
        cameras = new EnumMap<CameraType, List<CameraInfo>>(CameraType.class);
        emptyList = Collections.unmodifiableList(new ArrayList<CameraInfo>(0));
        try {
            buildCameraLists(ideal);
        } catch (final Throwable ignore) {
        }
    }

    /**
     * Lists are built in a local map and copied into cameras only after every id is scanned, so if
     * scanning throws, cameras stays empty and every type gets emptyList. Example: if CameraType
     * maps id 0 to BACK and id 1 to FRONT, BACK holds id 0, FRONT holds id 1, and other types get
     * empty lists.
     */
    private void buildCameraLists(final VideoResolution ideal) {
        final Map<CameraType, List<CameraInfo>> map = new EnumMap<CameraType, List<CameraInfo>>(CameraType.class);
        for (final CameraType type : CameraType.values()) {
            map.put(type, new ArrayList<CameraInfo>());
        }

        final int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            final Camera.CameraInfo cameraInfo = getCameraInfo(i);
            // An id whose info cannot be read is skipped, so list positions need not match camera
            // ids.
            if (cameraInfo == null) {
                continue;
            }
            final CameraType type = CameraType.fromCameraInfo(cameraInfo);
            final List<CameraInfo> list = map.get(type);
            list.add(new CameraInfo(type, i, Rotation.fromDegree(cameraInfo.orientation),
                    ideal.width, ideal.height));
        }
        for (final Map.Entry<CameraType, List<CameraInfo>> info : map.entrySet()) {
            cameras.put(info.getKey(), Collections.unmodifiableList(info.getValue()));
        }
    }

    private static Camera.CameraInfo getCameraInfo(int cameraId) {
        try {
            final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            return cameraInfo;
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * Never returns null: a type missing from the map yields the shared empty list.
     */
    public final List<CameraInfo> getCameras(final CameraType type) {
        List<CameraInfo> list = cameras.get(type);
        if (list != null) {
            return list;
        }
        return emptyList;
    }
}
