/*
 * Two view scale choices, each mapping to the RenderScaleType of the same name that setScaleType
 * forwards.
 */
package com.linecorp.andromeda.video.view;

import com.linecorp.andromeda.render.common.RenderScaleType;

public enum AndromedaViewScaleType {
    CenterCrop(RenderScaleType.CenterCrop),
    FitCenter(RenderScaleType.FitCenter);

    public final RenderScaleType scaleType;

    private AndromedaViewScaleType(RenderScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
