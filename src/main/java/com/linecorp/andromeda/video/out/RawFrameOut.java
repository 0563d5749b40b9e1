/*
 * Frame output that owns a native render callback object and passes frames and settings to it. The
 * constructor creates the native callback only when the native library is loaded, and registers it
 * with NativeInstanceReleaser using the static releaseNativeInstance found by reflection; if
 * registration reports false, finalize frees the handle itself. Width and height are guarded by a
 * lock so readers see a consistent pair, and setSize notifies subclasses through onSizeChanged
 * only when the size really changes.
 */
package com.linecorp.andromeda.video.out;

import com.linecorp.andromeda.common.NativeInstanceReleaser;
import com.linecorp.andromeda.core.library.NativeLibraryLoader;
import com.linecorp.andromeda.video.VideoPixelFormat;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public abstract class RawFrameOut extends android.support.v4.media.d {

    /**
     * Looked up once so the releaser can call releaseNativeInstance by reflection; left null if
     * the lookup throws.
     */
    private static Method releaseMethod;

    static {
        try {
            releaseMethod = RawFrameOut.class.getDeclaredMethod("releaseNativeInstance", long.class);
        } catch (Exception e) {
            releaseMethod = null;
        }
    }

    public static void releaseNativeInstance(long handle) {
        // Skips the native destroy when the library is not loaded, since calling a native method
        // without its library throws UnsatisfiedLinkError.
        if (NativeLibraryLoader.isLoaded()) {
            nDestroyRenderCallback(handle);
        }
    }

    private final boolean ownsNativeInstance;
    private final long nativeHandle;

    private final Object lock = new Object();
    private int width, height;

    RawFrameOut(VideoPixelFormat pixelFormat) {
        super(pixelFormat);

        if (NativeLibraryLoader.isLoaded()) {
            nativeHandle = nCreateRenderCallback();
            // When register returns false, this object keeps ownership and frees the handle in
            // finalize.
            ownsNativeInstance = !NativeInstanceReleaser.getInstance().register(this, nativeHandle, releaseMethod);
            b().a(nativeHandle);
        } else {
            // Without the library the handle stays 0 and nothing is owned; later native calls
            // still receive this 0.
            nativeHandle = 0;
            ownsNativeInstance = false;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Frees only a handle this object owns, and never 0.
        if (ownsNativeInstance && nativeHandle != 0) {
            releaseNativeInstance(nativeHandle);
        }
    }

    public final void reset() {
        b().a(0);
        onReset();
    }

    /**
     * Attaches frame callback object.
     */
    public final void setFrameCallback(VideoOutput videoOutput) {
        // A null output is passed as handle 0.
        nSetFrameCallback(nativeHandle, (videoOutput == null) ? 0 : videoOutput.getNativeHandle());
    }

    /**
     * Sets frame size for consumer.
     */
    public final void setSize(int width, int height) {
        // Equal sizes return without notifying, so setSize(640, 480) twice calls onSizeChanged
        // once; the hook runs after the lock is released.
        if (this.width != width || this.height != height) {
            synchronized (lock) {
                this.width = width;
                this.height = height;
            }
            onSizeChanged();
        }
    }

    protected abstract void onSizeChanged();

    protected void onReset() {

    }

    public final int getWidth() {
        synchronized (lock) {
            return width;
        }
    }

    public final int getHeight() {
        synchronized (lock) {
            return height;
        }
    }

    public final int getConvertedWidth() {
        synchronized (lock) {
            return computeConvertedWidth();
        }
    }

    public final int getConvertedHeight() {
        synchronized (lock) {
            return computeConvertedHeight();
        }
    }

    /**
     * Enables or disables reading pixels.
     */
    protected final void setReadPixelsEnabled(boolean enable) {
        nEnableReadPixels(nativeHandle, enable);
    }

    /**
     * Sends a frame to the library manually. The frame is dropped unless its size
     * matches the converted frame size.
     */
    protected final void sendFrame(ByteBuffer buffer, int dataWidth, int dataHeight, int converted, int rotation, int cropWidth) {
        if (buffer == null) {
            return;
        }
        final int cw;
        final int ch;
        // Both converted sizes are computed in one locked block so they come from the same width
        // and height pair.
        synchronized (lock) {
            cw = computeConvertedWidth();
            ch = computeConvertedHeight();
        }
        if (dataHeight != cw || converted != ch) {
            return;
        }
        nSendFrameData(nativeHandle, buffer, dataWidth, rotation, cropWidth, cw, ch);
    }

    /**
     * Reads width without locking, so it must be called while holding lock, as each caller here
     * does.
     */
    private int computeConvertedWidth() {
        return a().convertWidth(width);
    }

    private int computeConvertedHeight() {
        return a().convertHeight(height);
    }

    // native
    private static native long nCreateRenderCallback();

    private static native void nDestroyRenderCallback(long p);

    private static native void nEnableReadPixels(long p, boolean b);

    private static native void nSendFrameData(long p, Object data, int dataWidth, int dataHeight, int converted, int width, int height);

    private static native void nSetFrameCallback(long p, long c);

}
