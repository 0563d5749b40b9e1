/*
 * Filter group backed by a native instance, keeping an ordered Java list of child filters and, on
 * each change, pushing the full list of their native addresses to the native side, then asking the
 * attached render thread to redraw.
 */
package app.gl.render;

import app.nativeinstance.NativeInstance;
import app.nativeinstance.NativeType;
import app.media.engine.render.Backend;
import render.nativeinstance.FactoryConfig;

import com.linecorp.andromeda.common.AndromedaLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FilterChain extends GlResource implements NativeType {
    public final FactoryConfig backend = Backend.getInstance();
    public final NativeInstance handle;
    public final List<BaseFilter> filters;
    public FilterChain(Object... params) {
        // The native instance is created from the runtime subclass and the constructor arguments,
        // so each subclass gets its own native type.
        this.handle = backend.factory.create(getClass(), params);
        this.filters = new ArrayList<>();
    }
    @Override
    public void onInit() {
        backend.config.startFilter(handle.address);
    }
    @Override
    public void onRelease() {
        backend.config.stopFilter(handle.address);
    }

    public final void addFilter(BaseFilter child) {
        // A filter already in the list is ignored, so addFilter never stores the same filter
        // twice.
        if (filters.contains(child)) {
            return;
        }
        AndromedaLog.log(AndromedaLog.Level.DEBUG, toString(), "addFilter : " + child);
        filters.add(child);
        syncFiltersToNative();
    }

    public final void removeFilter(BaseFilter child) {
        // Removing a filter that is not in the list does nothing, not even a sync.
        if (!filters.remove(child)) {
            return;
        }
        AndromedaLog.log(AndromedaLog.Level.DEBUG, toString(), "removeFilter : " + child);
        syncFiltersToNative();
    }

    public final void syncFiltersToNative() {
        // With no native instance the list stays Java-only; it reaches native code on a later sync
        // once the address is non-zero.
        if (handle.address == 0) {
            return;
        }
        // Addresses keep list order, e.g. filters A then B give [A.address, B.address].
        long[] filterFunctions = new long[filters.size()];
        int i = 0;
        for (BaseFilter filter : filters) {
            filterFunctions[i++] = filter.handle.address;
        }
        backend.config.setFilterList(handle.address, filterFunctions);
        // When the group is not attached to a render thread the native list is still updated, but
        // no render is requested.
        GLRenderThread r = getRenderer();
        if (r != null) {
            r.requestRender();
        }

        AndromedaLog.log(AndromedaLog.Level.DEBUG, toString(), "updateFiltersToNative : " + Arrays.toString(filterFunctions));
    }
}
