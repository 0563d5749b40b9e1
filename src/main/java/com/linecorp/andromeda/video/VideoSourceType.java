/*
 * Lists the camera video sources with ids 1 to 3; every one of them is in the CAMERA category.
 */
package com.linecorp.andromeda.video;

import android.support.annotation.NonNull;

import com.linecorp.andromeda.video.camera.TextureSource;
import com.linecorp.andromeda.video.source.VideoCategory;

public enum VideoSourceType {
    CAMERA_FRONT(1, VideoCategory.CAMERA),
    CAMERA_BACK(2, VideoCategory.CAMERA),
    CAMERA_EXTERNAL(3, VideoCategory.CAMERA);

    public final int id;
    public final VideoCategory category;

    VideoSourceType(int id, @NonNull VideoCategory category) {
        this.id = id;
        this.category = category;
    }

    /**
     * Delegates to the category, so all three types get whatever TextureSource the CAMERA category
     * builds.
     */
    final TextureSource createVideoIn() {
        return this.category.createVideoIn();
    }
}
