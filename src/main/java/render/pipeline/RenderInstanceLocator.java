package render.pipeline;

import render.nativeinstance.FactoryConfig;
import render.nativeinstance.RenderEngineType;

/**
 * Finds the render engine's factory config, the way NativeRegistry.NativeBridgeHolder finds the
 * call engine's bridge: the engine's own config once its library is loaded, otherwise
 * RenderEngineType.NOOP_CONFIG, whose factory allocates nothing and whose bridge ignores every
 * call. Callers that would draw with the engine ask isSupported()/isAvailable() first.
 */
public final class RenderInstanceLocator {

    private static volatile FactoryConfig loaded;

    private RenderInstanceLocator() {
    }

    public static FactoryConfig getConfig() {
        FactoryConfig config = loaded;
        if (config != null) {
            return config;
        }
        config = RenderEngineType.INSTANCE.getInstance();
        if (config != null) {
            loaded = config;
            return config;
        }
        return RenderEngineType.NOOP_CONFIG;
    }

    /** True once the render engine's library is loaded (it is never loaded again here). */
    public static boolean isAvailable() {
        return loaded != null || RenderEngineType.INSTANCE.isLoaded();
    }

    /** True when the render engine can be used, loading its library if it is not loaded yet. */
    public static boolean isSupported() {
        return getConfig() != RenderEngineType.NOOP_CONFIG;
    }
}
