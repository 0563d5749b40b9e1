package app.media.engine.render;

import app.nativeinstance.NativeInstance;
import app.gl.render.BaseFilter;
import app.gl.render.CallbackFilter;

/**
 * Wraps a native instance with a filter when the render backend is available.
 */
public class FilterStage {
    public final NativeInstance nativeInstance;
    public final BaseFilter filter;

    public FilterStage(NativeInstance nativeInstance) {
        this.nativeInstance = nativeInstance;
        // Backend availability check; filter instantiation requires backend.
        if (Backend.isAvailable()) {
            // The filter is created without a lifecycle callback.
            filter = new CallbackFilter(nativeInstance.address, null);
        } else {
            // No backend available -> filter remains disabled.
            filter = null;
        }
    }

    // Lifecycle callbacks of the wrapped filter
    public interface Lifecycle {
        void onInitialized();
        void onReleased();
    }
}
