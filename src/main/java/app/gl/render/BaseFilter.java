/*
 * Base filter pairing the once-only init/release lifecycle of GlResource with a native instance
 * handle, whose address the render tasks hand to the bridge.
 */
package app.gl.render;

import app.nativeinstance.NativeInstance;
import app.nativeinstance.NativeType;
import app.media.engine.render.Backend;
import render.nativeinstance.FactoryConfig;

public abstract class BaseFilter extends GlResource implements NativeType {
    public final FactoryConfig backend = Backend.getInstance();
    public final NativeInstance handle;
    public BaseFilter(NativeInstance handle) {
        this.handle = handle;
    }
}
