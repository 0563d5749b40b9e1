package com.linecorp.andromeda.render.common;

/**
 * How the render engine fits a frame into its output. The ids are passed to native code; CenterCrop
 * and FitCenter keep the ids of TextureConsumer.ScaleType, FitXY (stretch to the output, the
 * consumer's default) is 0.
 */
public enum RenderScaleType {
    FitXY(0),
    CenterCrop(1),
    FitCenter(2);

    public final int id;

    RenderScaleType(int id) {
        this.id = id;
    }
}
