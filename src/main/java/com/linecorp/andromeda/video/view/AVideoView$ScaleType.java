package com.linecorp.andromeda.video.view;

import com.linecorp.andromeda.video.egl.TextureConsumer;

public enum AVideoView$ScaleType {
    /**
     * Scale the image uniformly (maintain the image's aspect ratio) so that
     * both dimensions (width and height) of the image will be equal to or
     * larger than the corresponding dimension of the view (minus padding).
     */
    CenterCrop(TextureConsumer.ScaleType.CenterCrop),

    /**
     * Scale the image uniformly (maintain the image's aspect ratio) so that
     * both dimensions (width and height) of the image will be equal to or less
     * than the corresponding dimension of the view (minus padding).
     */
    FitCenter(TextureConsumer.ScaleType.FitCenter);

    /**
     * Each view scale type maps one-to-one to the consumer scale type of the same name.
     */
    public final TextureConsumer.ScaleType scaleType;

    AVideoView$ScaleType(TextureConsumer.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
