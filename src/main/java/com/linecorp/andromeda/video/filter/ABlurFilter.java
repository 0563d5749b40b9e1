/*
 * Blur filter stage whose only own behavior is creating its native instance; the created and
 * destroyed hooks do nothing, and factory parameters are ignored.
 */
package com.linecorp.andromeda.video.filter;

import com.linecorp.andromeda.video.egl.EglFilter;

public final class ABlurFilter extends EglFilter {


    public ABlurFilter() {
        super();
    }

    @Override
    protected final void onCreated() {

    }

    @Override
    protected final void onDestroyed() {

    }

    @Override
    protected final long createNativeInstance(Object... factoryParams) {
        return nCreateNativeInstance();
    }

    // native
    private static native long nCreateNativeInstance();

}
