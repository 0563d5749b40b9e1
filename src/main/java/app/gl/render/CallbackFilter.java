/*
 * Filter around an existing native pointer that starts the native filter on GL init and stops it
 * on release, telling an optional lifecycle callback around those steps.
 */
package app.gl.render;

import app.media.engine.render.Backend;
import app.media.engine.render.FilterStage;

public final class CallbackFilter extends BaseFilter {
    public final FilterStage.Lifecycle callback;
    public CallbackFilter(long nativePointer, FilterStage.Lifecycle callback) {
        super(Backend.getInstance().factory.create(CallbackFilter.class, nativePointer));
        this.callback = callback;
    }

    @Override
    public void onInit() {
        // The callback may be null, as FilterStage passes; then only the native start happens.
        if (callback != null) {
            callback.onInitialized();
        }
        backend.config.startFilter(handle.address);
    }

    @Override
    public void onRelease() {
        // Stopping runs before onReleased, mirroring init, where onInitialized runs before
        // startFilter.
        backend.config.stopFilter(handle.address);
        if (callback != null) {
            callback.onReleased();
        }
    }
}
