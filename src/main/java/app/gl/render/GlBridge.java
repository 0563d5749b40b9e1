/*
 * Gateway to the native render backend, reached as the backend configuration's config field; every
 * long argument is a native address or EGL handle, and the GL classes route filter, source,
 * surface, context and texture operations through it.
 */
package app.gl.render;

public abstract class GlBridge {
    public abstract void setViewport(long backend, long functionPtr, int x, int y);
    /**
     * SetPipelineTask passes the producer's native address here, or 0 to clear it.
     */
    public abstract void setLongParam(long backend, long value);

    public abstract long getOutputHandle(long instance);
    public abstract void uploadFrame(long instance, byte[] data, int width, int height, int stride, int format, boolean topDown);
    public abstract void setFrameInfo(long instance, int shaderType, int width, int height, int flags, boolean param1);

    /**
     * EglCore.destroySurface uses this to free an EGLSurface by its pointer.
     */
    public abstract void detachTexture(long backend, long regionCallback);

    public abstract long createHandle(long functionPtr);

    public abstract void setSize(long backend, int width, int height);

    /**
     * Attach Surface and create EGLSurface.
     * @param backend handle
     * @param surface attach output Surface
     * @return created EGLSurface pointer
     */
    public abstract long createSurfaceHandle(long backend, Object surface);
    /**
     * EglCore calls this only after initContext succeeded and returns 0 otherwise.
     */
    public abstract long getContextHandle(long backend);
    /**
     * EglCore stores the result as its initialized flag; later surface and current-context calls
     * depend on it.
     */
    public abstract boolean initContext(long backend);
    public abstract boolean makeContextCurrent(long backend, long eglSurface, long eglContext);
    /**
     * EglCore calls this at most once per successful initContext and then clears its flag.
     */
    public abstract void releaseContext(long backend);
    /**
     * Creates the EGL context of the core; 0 means none was created. A bridge without native GL
     * has no context to give.
     */
    public long createContext(long backend) {
        // This default creates nothing and returns 0, so subclasses with native GL override it.
        return 0L;
    }
    /**
     * The default has nothing to free, matching createContext returning 0.
     */
    public void destroyContext(long backend, long eglContext) {
    }
    public abstract void setIntParam(long functionPtr, int value);
    public abstract void startRender(long instance);
    public abstract void stopRender(long instance);
    /**
     * Used by AddFilterTask, paired with removeFilterNative in RemoveFilterTask, both keyed by the
     * render instance address.
     */
    public abstract void addFilterNative(long instance, long filterInstance);
    /**
     * FilterChain sends the whole ordered address array on every change, never a delta.
     */
    public abstract void setFilterList(long functionPtr, long[] functionPtrs);
    public abstract void addSourceNative(long consumer, long instance);
    public abstract void removeFilterNative(long instance, long filterInstance);
    public abstract void removeSourceNative(long consumer, long instance);
    public abstract void setOutputHandle(long output, long instance);
    /**
     * Called from the GL init hooks of CallbackFilter and FilterChain; stopFilter is its
     * counterpart on release.
     */
    public abstract void startFilter(long filter);
    public abstract void setCallbackNative(long functionPtr, Object regionCallback);
    public abstract void stopFilter(long filter);
    public abstract void attachTexture(long backend, long textureId);

    public abstract void setFlag(long functionPtr, int value);

    /**
     * RenderInput passes a scale type id here when the consumer has a native instance.
     */
    public abstract void setMode(long instance, int mode);
}
