/*
 * Holds the single CameraControl, created when this class is first used, which getInstance
 * returns.
 */
package com.linecorp.andromeda.video;

final class CameraControlHolder {

    static final CameraControl instance = new CameraControl();

}
