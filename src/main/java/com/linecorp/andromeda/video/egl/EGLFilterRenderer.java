/*
 * Extends a renderer with an ordered list of filters. After every add or remove, it pushes the
 * native instances of the whole list to the native renderer as one array. It then asks the
 * attached thread, if any, to render, so the change is drawn on a later frame.
 */
package com.linecorp.andromeda.video.egl;

import com.linecorp.andromeda.common.AndromedaLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

abstract class EGLFilterRenderer extends EGLRenderer {

    static private native void nUpdateFilters(long instance, long filterInstances[]);

    private final List<EglFilter> filters;

    EGLFilterRenderer(Object... params) {
        super(params);
        filters = new ArrayList<EglFilter>();
    }

    public final void addFilter(EglFilter filter) {
        // Duplicates are detected with equals, so adding the same filter again leaves one entry
        // and sends no native update.
        if (!filters.contains(filter)) {
            new StringBuilder("FilterHolder(").append(getNativeHandle()).append(") add filter : ").append(filter.getClass().getSimpleName()).append("(").append(filter.getNativeInstance()).append(")");
            AndromedaLog.debug();
            filters.add(filter);
            updateFilters();
        }
    }

    public final void removeFilter(EglFilter filter) {
        if (filters.remove(filter)) {
            new StringBuilder("FilterHolder(").append(getNativeHandle()).append(") remove filter : ").append(filter.getClass().getSimpleName()).append("(").append(filter.getNativeInstance()).append(")");
            AndromedaLog.debug();
            updateFilters();
        }
    }

    private void updateFilters() {
        // The full list is sent each time in insertion order: adding A then B sends [A, B], and
        // removing A afterward sends [B]. Without an attached thread the native update still
        // happens but no redraw is requested.
        long filterInstances[] = new long[filters.size()];
        int index = 0;
        for(EglFilter filter : filters) {
            filterInstances[index++] = filter.getNativeInstance();
        }
        nUpdateFilters(getNativeHandle(), filterInstances);
        EGLThread thread = getThread();
        if (thread != null) {
            thread.requestRender();
        }
        new StringBuilder("FilterHolder(").append(getNativeHandle()).append(") update filter : ").append(Arrays.toString(filterInstances));
        AndromedaLog.debug();
    }
}
