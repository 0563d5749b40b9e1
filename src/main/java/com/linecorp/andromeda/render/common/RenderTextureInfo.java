/*
 * Immutable description of a texture: id, size, rotation and mirroring, with the rotation also
 * stored as an int for native access.
 */
package com.linecorp.andromeda.render.common;

import androidx.annotation.Keep;

public class RenderTextureInfo {

    @Keep
    public final int texId;

    @Keep
    public final int width;

    @Keep
    public final int height;

    public final RenderRotation rotation;

    @Keep
    public final boolean mirrored;

    // for JNI
    @Keep
    private final int rotationInt;

    public RenderTextureInfo(int texId, int width, int height, RenderRotation rotation, boolean mirrored) {
        this.texId = texId;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.mirrored = mirrored;
        // Derived once from rotation, giving a value from 0 to 3. A null rotation throws here.
        this.rotationInt = rotation.getNormalizedOrientation();
    }

}
