/*
 * Copies the view's current scale type into the texture consumer whenever the scale changes. It
 * does nothing while viewRef is null or yields no view.
 */
package com.linecorp.andromeda.video.out;

import com.linecorp.andromeda.video.view.ScaleChangedListener;

final class ViewUpdateListener implements ScaleChangedListener {
    private ViewFrameOut owner;

    ViewUpdateListener(ViewFrameOut owner) {
        this.owner = owner;
    }

    @Override
    public final void onScaleChanged() {
        if(owner.viewRef != null && owner.viewRef.get() != null) {
            owner.getTextureConsumer().setScaleType(owner.viewRef.get().getScaleType().scaleType);
        }
    }
}
