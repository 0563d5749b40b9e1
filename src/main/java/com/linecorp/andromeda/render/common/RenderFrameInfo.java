/*
 * Holds a frame width and height. Both start at 0 and no method here sets them; toString prints,
 * for example, "w=0, h=0".
 */
package com.linecorp.andromeda.render.common;

import androidx.annotation.Keep;

import app.util.LogBuilder;

public class RenderFrameInfo {

    @Keep
    private int width = 0;

    @Keep
    private int height = 0;

    @Override
    public String toString() {
        return LogBuilder.builder("w=").append(width)
                .append(", h=").append(height)
                .toString();
    }

}
