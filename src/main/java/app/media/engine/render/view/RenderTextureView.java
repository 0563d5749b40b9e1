/*
 * Shows a render pipeline's output in a TextureView when the render engine is supported, and acts
 * as a plain TextureView otherwise. When supported, the constructor builds an RGBA RenderInput,
 * sets its consumer's flip and scale, and installs a SurfaceTextureHandler as the view's real
 * texture listener. A listener set later is kept in surfaceListener and called by that handler.
 */
package app.media.engine.render.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.render.common.RenderFlipType;
import com.linecorp.andromeda.render.common.RenderPixelFormat;
import com.linecorp.andromeda.render.common.RenderScaleType;

import app.media.engine.render.RenderInput;
import render.pipeline.RenderInstanceLocator;
import app.gl.render.TextureConsumer;

public class RenderTextureView extends TextureView {

    public RenderTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // output stays null when the locator reports no support, and every later branch keys off
        // that null.
        output = RenderInstanceLocator.isSupported() ? new RenderInput(RenderPixelFormat.RGBA) : null;
        surface = null;

        if (output != null) {
            RenderFlipType flipType = RenderFlipType.XYbySource;
            TextureConsumer consumer = output.consumer;
            // Only a change of flip type is applied and logged.
            if (consumer.flipType != flipType) {
                consumer.flipType = flipType;
                long address = consumer.handle.address;
                // the native side only learns the flip type once the consumer has a handle
                if (address != 0L) {
                    consumer.factoryConfig.config.setFlag(address, flipType.id);
                }
                AndromedaLog.log(AndromedaLog.Level.DEBUG, consumer.toString(), "setFlipType : " + flipType);
            }
            output.setScaleType(RenderScaleType.CenterCrop);
            // This goes to the superclass directly because the override below would only store the
            // handler in surfaceListener.
            super.setSurfaceTextureListener(new SurfaceTextureHandler(this));
        }
    }

    public RenderInput getOutput() {
        return output;
    }

    public final RenderInput output;
    public Surface surface;
    public TextureView.SurfaceTextureListener surfaceListener;

    @Override
    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener target) {
        if (output == null) {
            super.setSurfaceTextureListener(target);
        } else {
            surfaceListener = target;
        }
    }

}
