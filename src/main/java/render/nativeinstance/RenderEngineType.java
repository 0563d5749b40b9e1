/*
 * Declares the native render engine as a library dependency named andromeda-renderengine, whose
 * capability is a FactoryConfig pairing RenderNativeInstanceFactory with the EGLJNIImpl bridge.
 * INSTANCE carries that configuration. NOOP_CONFIG is a separate FactoryConfig whose factory and
 * bridge do no work, answering 0 for every handle and false for every context check.
 */
package render.nativeinstance;

import com.linecorp.andromeda.render.jni.EGLJNIImpl;

import app.nativeinstance.LibraryDependency;
import app.nativeinstance.NativeInstanceFactory;
import app.nativeinstance.NativeType;
import app.gl.render.GlBridge;

public class RenderEngineType extends LibraryDependency<FactoryConfig> {

    public RenderEngineType() {
        // The bridge is the same EGLJNIImpl.INSTANCE that RenderNativeInstanceFactory dispatches
        // to, so allocation and later calls reach one native side.
        super("andromeda-renderengine", new FactoryConfig(RenderNativeInstanceFactory.INSTANCE, EGLJNIImpl.INSTANCE));
    }

    /**
     * Created once at class initialization, together with its FactoryConfig.
     */
    public static final RenderEngineType INSTANCE = new RenderEngineType();

    public static final FactoryConfig NOOP_CONFIG = new FactoryConfig(new NativeInstanceFactory(){
        @Override
        public long allocate(Class<? extends NativeType> type, Object... arguments) {
            // 0 stands for no native object, and release below does nothing with it.
            return 0L;
        }

        @Override
        public void release(Class<? extends NativeType> type, long handle) {

        }
    }, new GlBridge() {

        // Every void bridge method here has an empty body, so filters, sources, rendering,
        // textures, viewports and frame data sent through this config have no effect.
        @Override
        public void startFilter(long handle) {

        }

        @Override
        public void stopFilter(long handle) {

        }

        @Override
        public void setFilterList(long handle, long[] filters) {

        }

        @Override
        public void setMode(long handle, int mode) {

        }

        @Override
        public void addSourceNative(long handle, long source) {

        }

        @Override
        public void removeSourceNative(long handle, long source) {

        }

        @Override
        public void addFilterNative(long handle, long filter) {

        }

        @Override
        public void removeFilterNative(long handle, long filter) {

        }

        @Override
        public void setCallbackNative(long handle, Object changeCallback) {

        }

        @Override
        public void startRender(long handle) {

        }

        @Override
        public void stopRender(long handle) {

        }

        // Each handle-returning method answers 0, so callers receive no native core, surface,
        // context or output handle.
        @Override
        public long createHandle(long coreHandle) {
            return 0L;
        }

        @Override
        public long createSurfaceHandle(long coreHandle, Object surface) {
            return 0L;
        }

        @Override
        public void attachTexture(long thisHandle, long textureHandle) {

        }

        @Override
        public void detachTexture(long thisHandle, long textureHandle) {

        }

        @Override
        public void setViewport(long handle, long surface, int width, int height) {

        }

        @Override
        public long getContextHandle(long handle) {
            return 0L;
        }

        @Override
        public boolean initContext(long handle) {
            // Context setup reports failure, since initContext and makeContextCurrent both answer
            // false.
            return false;
        }

        @Override
        public boolean makeContextCurrent(long handle, long attachedHandle, long textureHandle) {
            return false;
        }

        @Override
        public void releaseContext(long handle) {

        }

        @Override
        public void setIntParam(long handle, int textureHandle) {

        }

        // The flip type id that RenderTextureView pushes when a consumer has a handle is dropped
        // here.
        @Override
        public void setFlag(long handle, int flipType) {

        }

        @Override
        public void setLongParam(long handle, long textureHandle) {

        }

        @Override
        public long getOutputHandle(long fd) {
            return 0L;
        }

        @Override
        public void setOutputHandle(long handle, long eglSurfaceHandle) {

        }

        @Override
        public void setFrameInfo(long handle, int width, int height, int rotation, int format, boolean swapped) {

        }

        // Frames are discarded without the array being read.
        @Override
        public void uploadFrame(long handle, byte[] frame, int frameLength, int oWidth, int oHeight, int rotation, boolean swapped) {

        }

        @Override
        public void setSize(long handle, int outWidth, int outHeight) {

        }
    });
}
