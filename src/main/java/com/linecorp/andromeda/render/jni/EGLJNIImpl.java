/*
 * Maps the GlBridge operations onto static native calls for several kinds of native render object,
 * each known only by a long handle: an EGL core, consumers, filters, filter renderers, a render
 * thread and producers. A core comes from createCore, and contexts and window surfaces are then
 * made through that core handle. Producers, consumers and filters are created on their own and
 * joined by the thread calls that add or remove children or set a producer. What each override
 * does is set by the native function it calls, named beside it, not by the Java method name. The
 * class holds no fields; INSTANCE only forwards.
 */
package com.linecorp.andromeda.render.jni;

import app.gl.render.GlBridge;

public final class EGLJNIImpl extends GlBridge {

    /**
     * Shared instance; since the class holds no fields, one instance serves every caller.
     */
    public static final EGLJNIImpl INSTANCE = new EGLJNIImpl();

    /**
     * gl core
     */
    @Override
    public boolean initContext(long nativeHandle) {
        // Returns nCoreInit's boolean for the core behind nativeHandle, which is a handle from
        // createCore.
        return nCoreInit(nativeHandle);
    }

    @Override
    public void releaseContext(long nativeHandle) {
        nCoreRelease(nativeHandle);
    }

    @Override
    public long getContextHandle(long nativeHandle) {
        // Returns the long that nCoreGetCurrentSurface gives for this core; it is a native handle,
        // not a Java object.
        return nCoreGetCurrentSurface(nativeHandle);
    }

    @Override
    public boolean makeContextCurrent(long nativeHandle, long contextHandle, long eglSurfaceHandle) {
        // Returns nCoreMakeCurrent's boolean; the three handles are passed on in the order they
        // are received.
        return nCoreMakeCurrent(nativeHandle, contextHandle, eglSurfaceHandle);
    }

    @Override
    public long createContext(long nativeHandle) {
        // Returns a new context handle from the core; destroyContext later passes such a handle to
        // nCoreDestroyContext with the same core.
        return nCoreCreateContext(nativeHandle);
    }

    @Override
    public void destroyContext(long nativeHandle, long contextHandle) {
        nCoreDestroyContext(nativeHandle, contextHandle);
    }

    @Override
    public long createSurfaceHandle(long nativeHandle, Object androidSurface) {
        // androidSurface is typed as Object, so the native side gets whatever surface object the
        // caller supplies. The returned long is the window surface handle.
        return nCoreCreateWindowSurface(nativeHandle, androidSurface);
    }

    @Override
    public void detachTexture(long nativeHandle, long contextHandle) {
        // Forwards to nCoreDestroyWindowSurface, which takes the second handle as the window
        // surface to destroy, such as one returned by createSurfaceHandle.
        nCoreDestroyWindowSurface(nativeHandle, contextHandle);
    }

    /**
     * Creates a further EGL context on the core, like createContext.
     */
    @Override
    public long createHandle(long nativeHandle) {
        return nCoreCreateContext(nativeHandle);
    }

    /**
     * Attaches a texture producer to the render thread, like setLongParam.
     */
    @Override
    public void attachTexture(long nativeHandle, long textureHandle) {
        nThreadSetTextureProducer(nativeHandle, textureHandle);
    }

    /*
     *** gl consumer
     */
    @Override
    public void setViewport(long nativeHandle, long contextHandle, int width, int height) {
        // Sends the surface handle with its width and height in one call; nativeHandle here is a
        // consumer handle from createConsumer.
        nConsumerSetEGLSurfaceHandle(nativeHandle, contextHandle, width, height);
    }

    @Override
    public void setMode(long nativeHandle, int mode) {
        // mode is forwarded as the consumer's scale type, and setFlag below forwards flag as its
        // flip type.
        nConsumerSetScaleType(nativeHandle, mode);
    }

    @Override
    public void setFlag(long nativeHandle, int flag) {
        nConsumerSetFlipType(nativeHandle, flag);
    }

    /*
     *** gl filter
     */
    @Override
    public void startFilter(long nativeHandle) {
        // Uses the filter renderer handle; stopFilter is the counterpart that calls
        // nRendererOnGLDestroyed on the same handle.
        nRendererOnGLCreated(nativeHandle);
    }

    @Override
    public void stopFilter(long nativeHandle) {
        nRendererOnGLDestroyed(nativeHandle);
    }


    /*
     *** use cases
     */
    @Override
    public void setCallbackNative(long nativeHandle, Object cb) {
        // cb is handed to nThreadAttachThread together with a thread handle from
        // createThreadNative.
        nThreadAttachThread(nativeHandle, cb);
    }

    @Override
    public void addSourceNative(long sourceHandle, long childHandle) {
        // Adds a consumer under a texture source; removeSourceNative removes it again when given
        // the same pair of handles.
        nThreadAddTextureConsumer(sourceHandle, childHandle);
    }

    @Override
    public void addFilterNative(long filterHandle, long childHandle) {
        // Adds a child under a filter handle; removeFilterNative reverses it when given the same
        // pair.
        nThreadAddFilter(filterHandle, childHandle);
    }


    @Override
    public void removeSourceNative(long sourceHandle, long childHandle) {
        nThreadRemoveTextureConsumer(sourceHandle, childHandle);
    }

    @Override
    public void removeFilterNative(long filterHandle, long childHandle) {
        nThreadRemoveFilter(filterHandle, childHandle);
    }

    @Override
    public void startRender(long nativeHandle) {
        // startRender calls nThreadDetachThread and stopRender calls nThreadDraw; both take only
        // the thread handle.
        nThreadDetachThread(nativeHandle);
    }

    @Override
    public void stopRender(long nativeHandle) {
        nThreadDraw(nativeHandle);
    }

    /*
     *** filter renderer
     */
    @Override
    public void setFilterList(long handle, long[] list) {
        // list holds filter handles in the order given, and the array goes to
        // nFilterRendererUpdateFilters as is.
        nFilterRendererUpdateFilters(handle, list);
    }


    /*
     *** gl producer
     */
    @Override
    public void setSize(long nativeHandle, int width, int height) {
        // Updates the producer's texture size; createProducer takes the initial width and height.
        nProducerUpdateTextureSize(nativeHandle, width, height);
    }

    @Override
    public void setFrameInfo(long nativeHandle, int width, int height, int rotation, int pixelFormat, boolean mirrored) {
        // Sends frame geometry without any pixel data. uploadFrame below sends the same fields
        // plus a byte array.
        nProducerUpdateSurfaceFrame(nativeHandle, width, height, rotation, pixelFormat, mirrored);
    }

    @Override
    public void uploadFrame(long nativeHandle, byte[] array, int width, int height, int rotation, int pixelFormat, boolean mirrored) {
        nProducerUpdateRawFrame(nativeHandle, array, width, height, rotation, pixelFormat, mirrored);
    }

    @Override
    public void setOutputHandle(long nativeHandle, long wrapper) {
        // setOutputHandle and getOutputHandle go to nProducerSetAttachedThread and
        // nProducerGetWrapper, each passing or returning one long besides the producer handle.
        nProducerSetAttachedThread(nativeHandle, wrapper);
    }

    @Override
    public long getOutputHandle(long nativeHandle) { return nProducerGetWrapper(nativeHandle); }

    /*
     *** create native instance
     */
    public long createCore() {
        // Each create method returns a native handle without touching it; the destroy methods take
        // those handles back.
        return nCoreCreateInstance();
    }

    public void destroyCore(long nativeHandle) {
        nCoreDestroyInstance(nativeHandle);
    }

    public long createConsumer(int src) {
        // src reaches nConsumerCreateInstance as its type parameter.
        return nConsumerCreateInstance(src);
    }

    public long createNativeFilter(long filterHandle) {
        // There are two ways to get a filter handle: wrap an existing native filter handle here,
        // or wrap a Java object with createJavaFilter.
        return nFilterCreateNativeFilter(filterHandle);
    }

    public long createJavaFilter(Object filter) {
        return nFilterCreateJavaFilter(filter);
    }

    public long createProducer(int width, int height) {
        return nProducerCreateInstance(width, height);
    }

    public long createThreadNative(long filterHandle) {
        // filterHandle reaches nThreadCreateNativeInstance through its parameter named cbNative.
        return nThreadCreateNativeInstance(filterHandle);
    }

    public void destroyRenderer(long nativeHandle) {
        nRendererDestroyInstance(nativeHandle);
    }

    public void destroyThreadNative(long nativeHandle) {
        nThreadDestroyNativeInstance(nativeHandle);
    }

    @Override
    public void setLongParam(long nativeHandle, long data) {
        // Calls the same native as attachTexture. setIntParam below sets the thread's system frame
        // buffer id instead.
        nThreadSetTextureProducer(nativeHandle, data);
    }

    @Override
    public void setIntParam(long nativeHandle, int data) {
        nThreadSetSystemFrameBufferId(nativeHandle, data);
    }

    /*
     *** core
     */
    private static native long nCoreCreateInstance();

    private static native long nCoreGetCurrentContext(long nativeHandle);

    private static native long nCoreCreateContext(long nativeHandle);

    private static native long nCoreGetCurrentSurface(long nativeHandle);

    private static native long nCoreCreateWindowSurface(long nativeHandle, Object androidSurface);

    private static native int nCoreGetErrorCode(long nativeHandle);

    private static native void nCoreDestroyInstance(long nativeHandle);

    private static native boolean nCoreInit(long nativeHandle);

    private static native void nCoreRelease(long nativeHandle);

    private static native boolean nCoreMakeCurrent(long nativeHandle, long eglSurfaceHandle, long eglContextHandle);

    private static native boolean nCoreSwapBuffer(long nativeHandle, long surfaceHandle);

    private static native void nCoreDestroyContext(long nativeHandle, long contextHandle);

    private static native void nCoreDestroyWindowSurface(long nativeHandle, long eglSurfaceHandle);

    /*
     * consumer
     */
    private static native long nConsumerCreateInstance(int type);

    private static native void nConsumerEnablePostDrawEvent(long nativeHandle, Object cb);

    private static native void nConsumerDisablePostDrawEvent(long nativeHandle);

    private static native void nConsumerSetEGLSurfaceHandle(long nativeHandle, long eglSurfaceHandle, int width, int height);

    private static native void nConsumerSetScaleType(long nativeHandle, int scaleType);

    private static native void nConsumerSetFlipType(long nativeHandle, int flipType);

    private static native void nConsumerSetRotationType(long nativeHandle, int rotationType);


    /*
     * filter
     */
    private static native long nFilterCreateJavaFilter(Object javaFilter);

    private static native long nFilterCreateNativeFilter(long filterHandle);

    private static native void nFilterRendererUpdateFilters(long filterHandle, long[] filterList);

    /*
     * filter renderer
     */
    private static native void nRendererOnGLCreated(long nativeHandle);

    private static native void nRendererOnGLDestroyed(long nativeHandle);

    private static native void nRendererDestroyInstance(long nativeHandle);

    /*
    * use case
    */
    private static native long nThreadCreateNativeInstance(long cbNative);

    private static native void nThreadDestroyNativeInstance(long nativeHandle);

    private static native void nThreadAttachThread(long nativeHandle, Object cb);

    private static native void nThreadAddFilter(long filterHandle, long childHandle);

    private static native void nThreadAddTextureConsumer(long textureHandle, long consumerHandle);

    private static native void nThreadRemoveFilter(long filterHandle, long childHandle);

    private static native void nThreadRemoveTextureConsumer(long textureHandle, long consumerHandle);

    private static native void nThreadDetachThread(long nativeHandle);

    private static native void nThreadSetTextureProducer(long nativeHandle, long producerNative);

    private static native void nThreadSetSystemFrameBufferId(long nativeHandle, int frameBufferId);

    private static native void nThreadDraw(long nativeHandle);

    /*
     * producer
     */
    private static native long nProducerCreateInstance(int width, int height);

    private static native void nProducerSetAttachedThread(long nativeHandle, long renderThread);

    private static native void nProducerUpdateSurfaceFrame(long nativeHandle, int width, int height, int rotation, int pixelFormat, boolean mirrored);

    private static native void nProducerUpdateFrameInfo(long nativeHandle, Object frameInfo);

    private static native void nProducerUpdateRawFrame(long nativeHandle, byte[] data, int width, int height, int rotation, int pixelFormat, boolean mirrored);

    private static native void nProducerUpdateTextureSize(long nativeHandle, int width, int height);

    private static native long nProducerGetWrapper(long nativeHandle);


}
