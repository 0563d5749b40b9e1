/*
 * Callback that receives the new Rotation whenever the display rotation changes.
 */
package com.linecorp.andromeda.video;

public interface RotationListener {
    void onRotationChanged(Rotation rotation);
}
