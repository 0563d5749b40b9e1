/*
 * Input source for the GL pipeline: it owns a TextureConsumer that AppServices queues to the
 * render thread as a source, and forwards scale type changes to the consumer's native instance
 * when one exists.
 */
package app.media.engine.render;

import app.gl.render.TextureConsumer;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.render.common.RenderPixelFormat;
import com.linecorp.andromeda.render.common.RenderScaleType;

/**
 * Input source of the GL pipeline, backed by a TextureConsumer.
 */
public class RenderInput {
    public final TextureConsumer consumer;

    public RenderInput(RenderPixelFormat pixelFormat) {
        consumer = new TextureConsumer(pixelFormat);
    }

    public final void setScaleType(RenderScaleType scaleType) {
        // Setting the same scale type again does nothing, not even a log line.
        if (consumer.scaleType != scaleType) {
            consumer.scaleType = scaleType;
            // With no native instance the new type is kept only in consumer.scaleType and is not
            // sent to native code here.
            if (consumer.handle.address != 0) {
                consumer.factoryConfig.config.setMode(consumer.handle.address, scaleType.id);
            }
            AndromedaLog.log(AndromedaLog.Level.DEBUG, consumer.toString(), "setScaleType : " + scaleType);
        }
    }

}
