/*
 * Pairs the factory that allocates native render instances with the GL bridge that drives them, so
 * holders such as TextureConsumer reach both through one object.
 */
package render.nativeinstance;

import app.nativeinstance.NativeCapability;
import app.nativeinstance.NativeInstanceFactory;
import app.gl.render.GlBridge;

public final class FactoryConfig implements NativeCapability {

    public FactoryConfig(NativeInstanceFactory factory, GlBridge config) {
        this.factory = factory;
        this.config = config;
    }

    public final NativeInstanceFactory factory;
    public final GlBridge config;
}
