/*
 * Allocates a native render instance through the factory of the FactoryConfig that the locator
 * returns at construction, keyed by the runtime class of outputTarget, and keeps that config
 * beside the handle.
 */
package render.nativeinstance;

import app.nativeinstance.NativeInstance;
import app.nativeinstance.NativeType;
import render.pipeline.RenderInstanceLocator;

public final class RenderInstance implements NativeType {

    public RenderInstance(NativeType outputTarget, Object... arguments) {
        factoryConfig = RenderInstanceLocator.getConfig();
        nativeHandle = factoryConfig.factory.createInstance(outputTarget.getClass(), arguments);
    }

    public final FactoryConfig factoryConfig;
    public final NativeInstance nativeHandle;
}
