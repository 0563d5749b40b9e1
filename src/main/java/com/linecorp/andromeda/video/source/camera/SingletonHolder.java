/*
 * Holds the one CameraManager, created when getInstance first reads INSTANCE.
 */
package com.linecorp.andromeda.video.source.camera;

final class SingletonHolder {

    static final CameraManager INSTANCE = new CameraManager();
}
