package render.pipeline;

import app.gl.render.BaseFilter;
import app.nativeinstance.NativeInstance;

/**
 * A native video handle (VideoHandle) together with the GL filter that applies its effect on a
 * render pipeline. filter stays null while the handle has no filter; VideoSourceManager then
 * attaches nothing for it.
 */
public abstract class NativeVideoHandleBase {
    public final NativeInstance handle;
    public BaseFilter filter;

    public NativeVideoHandleBase(NativeInstance handle) {
        this.handle = handle;
    }
}
