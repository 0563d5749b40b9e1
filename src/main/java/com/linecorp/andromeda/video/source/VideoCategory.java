/*
 * Lists the kinds of video source, each a factory for a VideoSource2 and its matching
 * TextureSource input. CAMERA is the only category.
 */
package com.linecorp.andromeda.video.source;

import com.linecorp.andromeda.video.camera.RawCameraPreview;
import com.linecorp.andromeda.video.camera.TextureSource;

@SuppressWarnings("unused")
public enum VideoCategory {
    CAMERA {
        @Override
        public final VideoSource2 createVideoSource(final Object... params) {
            // Needs an Integer first argument, which is passed to CameraVideoSource. Null, empty
            // or non-Integer parameters give null.
            if (params != null && params.length > 0 && params[0] instanceof Integer) {
                return new CameraVideoSource((Integer) params[0]);
            } else {
                return null;
            }
        }

        @Override
        public final TextureSource createVideoIn() {
            return new RawCameraPreview();
        }
    };

    /** VideoSource 를 생성한다.<br/> */
    public abstract VideoSource2 createVideoSource(final Object... params);

    /** VideoIn 을 생성한다.<br/> */
    public abstract TextureSource createVideoIn();
}
