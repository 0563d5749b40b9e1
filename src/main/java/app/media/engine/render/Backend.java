package app.media.engine.render;

import render.nativeinstance.FactoryConfig;
import render.nativeinstance.RenderEngineType;

import java.util.function.Consumer;

/**
 * Render backend gateway. Resolves the active backend configuration.
 */
public final class Backend {
    /** Cached backend configuration. */
    public static FactoryConfig instance = RenderEngineType.INSTANCE.getInstance();

    /** Returns the cached configuration, or the fallback one when none is available. */
    public static FactoryConfig getInstance() {
        // A null cached value is retried on each call. NOOP_CONFIG is returned if it is still
        // null, so this never returns null.
        FactoryConfig cfg = instance;
        if (cfg == null) {
            cfg = RenderEngineType.INSTANCE.getInstance();
            instance = cfg;
        }
        if (cfg != null) {
            return cfg;
        }
        return RenderEngineType.NOOP_CONFIG;
    }

    /** True when the backend library is loaded or can be loaded now. */
    public static boolean isAvailable() {
        // loadDependencies is only tried when the library is not loaded yet. Its callback ignores
        // the config.
        return RenderEngineType.INSTANCE.isLoaded()
                || RenderEngineType.INSTANCE.loadDependencies(new Consumer<FactoryConfig>() {
            @Override
            public void accept(FactoryConfig factoryConfig) {
            }
        });
    }
}
