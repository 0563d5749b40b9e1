/*
 * Wraps a native video handle that the bridge factory allocates for a target id, which is also
 * kept as requestedId; the no-argument constructor uses id 0.
 */
package app.video.source;

import app.nativeinstance.NativeType;
import render.pipeline.NativeVideoHandleBase;
import session.jni.NativeRegistry.NativeBridgeHolder;

public final class VideoHandle extends NativeVideoHandleBase implements NativeType {
    public int requestedId;
    /** The factor the native blur filter holds, kept within 0..100. */
    public int blurFactor;

    public VideoHandle() {
        this(0);
    }
    public VideoHandle(int targetId) {
        super(NativeBridgeHolder.get().factory.createInstance(VideoHandle.class, targetId));
        this.requestedId = targetId;
    }

}
