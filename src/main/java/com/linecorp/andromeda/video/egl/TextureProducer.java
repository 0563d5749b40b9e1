/*
 * Supplies source frames to an EGL filter pipeline, either as raw byte arrays pushed by the caller
 * or as images written into a SurfaceTexture that wraps an external OES texture. On attach it
 * takes its render size from the source size. When GL resources are created, it builds the OES
 * texture and SurfaceTexture, gives the texture id to native code and posts a TextureCreatedTask
 * to the main thread; releasing them reverses this and posts a TextureDestroyedTask. Callers swap
 * frame buffers in under cacheLock, and updateFrame pushes the latest buffer to native code and
 * then latches the SurfaceTexture image.
 */
package com.linecorp.andromeda.video.egl;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import com.linecorp.andromeda.VideoControl.StreamInfo;
import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.common.ResourceCleaner;
import com.linecorp.andromeda.video.Rotation;
import com.linecorp.andromeda.video.VideoDirection;
import com.linecorp.andromeda.video.VideoPixelFormat;

import java.lang.reflect.Method;
import java.util.concurrent.locks.ReentrantLock;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.GL_CLAMP_TO_EDGE;
import static android.opengl.GLES20.GL_LINEAR;
import static android.opengl.GLES20.GL_TEXTURE_MAG_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_MIN_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_S;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_T;
import static android.opengl.GLES20.glBindTexture;
import static android.opengl.GLES20.glDeleteTextures;
import static android.opengl.GLES20.glGenTextures;
import static android.opengl.GLES20.glTexParameteri;

public class TextureProducer extends EGLFilterRenderer {

    private static final Method releaseMethod;

    /**
     * Bound to the main looper; texture creation and destruction notices are posted through it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final VideoPixelFormat format;
    private final SourceType sourceType;

    /**
     * Guards pendingData and dataChanged between callers swapping frames and updateFrame.
     */
    private final ReentrantLock cacheLock = new ReentrantLock();

    private FrameListener frameListener = null;
    TextureListener sourceListener = null;

    SurfaceTexture outputTexture = null;

    private SurfaceTexture surfaceTexture = null;

    private VideoDirection direction = VideoDirection.UNKNOWN;
    private Rotation rotation = Rotation.ORIENTATION_0;

    private FrameFPSChecker fpsChecker = null;

    /**
     * Latest raw frame, null after clearCache.
     */
    private byte[] pendingData = null;
    /**
     * Set by swapFrameData and clearCache so that updateFrame pushes data once per change.
     */
    private boolean dataChanged = false;

    private int oesTextureId = 0;
    private int sourceWidth = 0;
    private int sourceHeight = 0;

    /**
     * Size used for the SurfaceTexture buffer; copied from the source size on attach and reset to
     * 0 on detach.
     */
    int renderWidth = 0;
    int renderHeight = 0;

    /**
     * Native render instance, 0 until updateFilters first runs.
     */
    private long nativeRenderHandle = 0L;

    // Looked up by name so the native render instance can be released when this producer is collected.
    static {
        Method method = null;
        try {
            method = TextureProducer.class.getDeclaredMethod("releaseNativeRenderer", long.class);
        } catch (NoSuchMethodException ignored) {
            ;
        }

        releaseMethod = method;
    }

    /**
     * Invoked through releaseMethod with the handle registered with ResourceCleaner in
     * updateFilters.
     */
    public static void releaseNativeRenderer(final long ptr) {
        nDestroyNativeRenderInstance(ptr);
        AndromedaLog.debug();
    }

    public TextureProducer(final SourceType sourceType, final VideoPixelFormat format) {
        // TEXTURE sources always use RGBA whatever format is passed; the field repeats this choice
        // because the super call must come first.
        super(sourceType, sourceType == SourceType.TEXTURE ? VideoPixelFormat.RGBA : format);

        this.sourceType = sourceType;
        this.format = sourceType == SourceType.TEXTURE ? VideoPixelFormat.RGBA : format;

        // Sends the initial rotation and direction to native code so they hold before either
        // setter is called.
        nSetInfo(getNativeHandle(), rotation.degree, direction.mirrorRequired);

        new StringBuilder("TextureProducer(").append(getNativeHandle()).append(") : created - ").append(sourceType).append(", ").append(this.format);
        AndromedaLog.debug();
    }

    public final void setFrameListener(final FrameListener listener) {
        frameListener = listener;
    }

    public final void setSourceListener(final TextureListener listener) {
        sourceListener = listener;
    }

    /**
     * Negative sizes are clamped to 0; for example (-1, 480) stores 0x480 and queues that size.
     */
    public final void setSourceSize(final int width, final int height) {
        if(sourceWidth != width || sourceHeight != height) {
            final int w = width < 0 ? 0 : width;
            final int h = height < 0 ? 0 : height;

            sourceWidth = w;
            sourceHeight = h;

            EGLThread thread = getThread();
            if(thread != null) {
                // Without an attached thread only the fields change, and onAttach copies them into
                // the render size.
                thread.execute(new SourceSizeTask(this, w, h, thread));
            }

            new StringBuilder("TextureProducer(").append(getNativeHandle()).append(") : update source size - ").append(w).append(", ").append(h);
            AndromedaLog.debug();
        }

    }

    public final void setRotation(final Rotation rotation) {
        // Only a change is stored and forwarded to the native instance.
        if(this.rotation != rotation) {
            this.rotation = rotation;

            nSetInfoRotation(getNativeHandle(), rotation.normalized);

            new StringBuilder("TextureProducer(").append(getNativeHandle()).append(") : source rotation - ").append(rotation);
            AndromedaLog.debug();
        }

    }

    public final void setDirection(final VideoDirection direction) {
        if(this.direction != direction) {
            this.direction = direction;

            nSetInfoDirection(getNativeHandle(), direction.mirrorRequired);

            new StringBuilder("TextureProducer(").append(getNativeHandle()).append(") : source direction - ").append(direction);
            AndromedaLog.debug();
        }

    }

    /**
     * Creates the native render instance on the first call and registers it for cleanup; later
     * calls return the same cached handle.
     */
    public final long updateFilters() {
        if(nativeRenderHandle == 0L) {
            nativeRenderHandle = nCreateNativeRenderInstance(getNativeHandle());

            ResourceCleaner.getInstance().register(this, nativeRenderHandle, releaseMethod);
        }


        return nativeRenderHandle;
    }

    public final void updateFrameInfo(final StreamInfo info) {
        nUpdateFrameInfo(getNativeHandle(), info);
    }

    /**
     * Stores bytes as the pending frame and returns a buffer of the same length for the caller to
     * fill next. That buffer is the previous pending one, or a new zeroed array when there was
     * none or its length differed. Example: swapping a 1000-byte array after an 800-byte one
     * returns a fresh 1000-byte array. bytes must not be null.
     */
    public final byte[] swapFrameData(final byte[] bytes) {
        cacheLock.lock();

        if(pendingData == null || pendingData.length != bytes.length) {
            pendingData = new byte[bytes.length];
        }

        final byte[] old = pendingData;
        pendingData = bytes;
        dataChanged = true;

        cacheLock.unlock();
        return old;
    }

    /**
     * Drops the pending frame; the next updateFrame sends null with length 0 for raw sources and
     * does not call the frame listener.
     */
    public final void clearCache() {
        cacheLock.lock();
        pendingData = null;
        dataChanged = true;
        cacheLock.unlock();

        new StringBuilder("TextureProducer(").append(getNativeHandle()).append(") : cache cleared");
        AndromedaLog.debug();
    }

    /**
     * tryLock keeps the render thread from waiting on a caller mid-swap; if the lock is busy, the
     * push is skipped and dataChanged stays set for the next call. The SurfaceTexture image is
     * latched either way, which needs createGlResources to have run first.
     */
    final void updateFrame() {
        if(cacheLock.tryLock()) {

            if (dataChanged) {
                dataChanged = false;

                if (sourceType == SourceType.RAW_DATA) {
                    // Only RAW_DATA sources pass bytes to native code; TEXTURE sources only get
                    // the listener call.
                    nSetRawFrameData(getNativeHandle(), pendingData, pendingData != null ? pendingData.length : 0);
                }

                final FrameListener listener = frameListener;
                if(listener != null && pendingData != null) {
                    listener.onFrameUpdated();
                }
            }

            cacheLock.unlock();
        }

        surfaceTexture.updateTexImage();
    }

    @Override
    protected final long createNativeInstance(final Object... params) {

        // params are the source type and the already adjusted format given to the super
        // constructor.
        return nCreateInstance(((SourceType)params[0]).id, ((VideoPixelFormat)params[1]).id);
    }

    @Override
    protected final void onAttach(final EGLThread thread) {
        super.onAttach(thread);

        // The render size starts as the current source size.
        renderWidth = sourceWidth;
        renderHeight = sourceHeight;

        nSetAttachedThread(getNativeHandle(), thread.getNativeInstance());
    }

    @Override
    protected final void onDetach(final EGLThread thread) {
        super.onDetach(thread);

        nSetAttachedThread(getNativeHandle(), 0L);

        renderWidth = 0;
        renderHeight = 0;
    }

    @Override
    protected final void onBufferSizeChanged(final int width, final int height) {
        // Does nothing before createGlResources or after releaseGlResources, when the field is
        // null.
        final SurfaceTexture texture = surfaceTexture;
        if(texture != null) {
            texture.setDefaultBufferSize(width, height);
        }

    }

    @Override
    protected final int getWidth() {
        return renderWidth;
    }

    @Override
    protected final int getHeight() {
        return renderHeight;
    }

    @Override
    protected final void createGlResources() {
        // The render size is read once, so the SurfaceTexture buffer and the posted task get the
        // same values.
        final int w = renderWidth;
        final int h = renderHeight;

        int[] textures = new int[1];
        glGenTextures(1, textures, 0);
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, textures[0]);
        // External OES textures allow only clamp-to-edge wrapping and nearest or linear filtering.
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR);

        new StringBuilder("TextureProducer(").append(getNativeHandle()).append(") : ext oes texture created - ").append(textures[0]);
        AndromedaLog.debug();

        oesTextureId = textures[0];

        surfaceTexture = new SurfaceTexture(oesTextureId);
        surfaceTexture.setDefaultBufferSize(w, h);

        // Native code samples this texture id as its source.
        nSetSourceTextureId(getNativeHandle(), oesTextureId);

        final SurfaceTexture surface = surfaceTexture;
        // Listeners get the new SurfaceTexture and its size on the main thread.
        mainHandler.post(new TextureCreatedTask(this,surface, w, h));
    }

    @Override
    protected final void releaseGlResources() {

        // Native code is told the texture is gone before the texture is deleted.
        nSetSourceTextureId(getNativeHandle(), 0);

        surfaceTexture = null;

        glDeleteTextures(1, new int[]{oesTextureId}, 0);

        oesTextureId = 0;

        // The destroy notice also goes through the main thread's queue, so it follows any create
        // notice posted earlier.
        mainHandler.post(new TextureDestroyedTask(this));
    }


    private static native long nCreateInstance(final int sourceType, final int videoPixelFormat);
    private static native void nSetAttachedThread(final long filterPtr, final long threadPtr);
    private static native void nSetInfo(final long inst, final int degree, final boolean mirror);
    private static native void nSetInfoDirection(final long inst, final boolean mirror);
    private static native void nSetInfoRotation(final long inst, final int rot);
    private static native void nSetSourceTextureId(final long inst, final int textureId);
    private static native void nSetRawFrameData(final long inst, final byte[] bytes, final int length);
    private static native void nSetFPSChecker(final long inst, long fcInst);
    private static native void nUpdateFrameInfo(final long inst, Object info);
    private static native long nCreateNativeRenderInstance(final long inst);
    private static native void nDestroyNativeRenderInstance(final long instPtr);
    /**
     * id is passed to nCreateInstance; TEXTURE forces RGBA.
     */
    public enum SourceType {
        RAW_DATA(1), TEXTURE(2);

        public final int id;

        SourceType(int id) {
            this.id = id;
        }
    }

}
