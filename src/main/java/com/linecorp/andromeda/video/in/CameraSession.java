/*
 * Holds one camera, a parameters object read from it at construction, and the direction and
 * rotation it was started with. Preview width and height come from that parameters object, so they
 * include edits made to it, and they read 0 when no preview size is set. Two sessions are equal
 * when they wrap the same camera instance.
 */
package com.linecorp.andromeda.video.in;

import android.hardware.Camera;

import com.linecorp.andromeda.video.Rotation;
import com.linecorp.andromeda.video.VideoDirection;

final class CameraSession {
    final Camera camera;
    final Camera.Parameters parameters;
    final VideoDirection direction;
    Rotation rotation;

    CameraSession(Camera camera, VideoDirection direction, Rotation rotation) {
        this.camera = camera;
        this.parameters = camera.getParameters();
        this.direction = direction;
        this.rotation = rotation;
    }

    final int getPreviewWidth() {
        Camera.Size sz = parameters.getPreviewSize();
        return sz == null? 0: sz.width;
    }

    final int getPreviewHeight() {
        Camera.Size sz = parameters.getPreviewSize();
        return sz == null? 0: sz.height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CameraSession) {
            CameraSession sess = (CameraSession)obj;
            return sess.camera == this.camera;
        }
        return super.equals(obj);
    }
}
