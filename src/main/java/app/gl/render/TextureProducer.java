package app.gl.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.render.common.RenderPixelFormat;
import com.linecorp.andromeda.render.common.RenderRotation;
import com.linecorp.andromeda.render.common.RenderSourceType;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Frame source whose SurfaceTexture is attached to a GL texture created on the render thread.
 */
public final class TextureProducer extends GlResource {
    public final ReentrantLock textureLock;
    public final SurfaceTexture surfaceTexture;
    public final RenderSourceType sourceType;
    public final RenderPixelFormat pixelFormat;
    public boolean flipVertical;
    public int textureWidth;
    public int textureHeight;
    public FrameListener frameListener;
    public boolean textureAttached;
    public int textureId;
    public long timestamp;
    public int frameWidth;
    public int frameHeight;
    public RenderRotation rotation;
    public boolean frameAvailable;
    public boolean sizeChanged;

    public TextureProducer(final RenderSourceType sourceType, final RenderPixelFormat renderPixelFormat) {
        // A TEXTURE source always uses RGBA, whatever format is passed; the same rule sets
        // pixelFormat below.
        super(new Object[]{sourceType.id, ((sourceType == RenderSourceType.TEXTURE) ? RenderPixelFormat.RGBA : renderPixelFormat).id});
        this.textureLock = new ReentrantLock();
        this.surfaceTexture = new SurfaceTexture(0);
        this.flipVertical = false;
        this.textureWidth = 0;
        this.textureHeight = 0;
        this.frameListener = null;
        // SurfaceTexture(int) starts attached to a GL context, so this is true and onInit detaches
        // first; attachToGLContext throws if it is still attached.
        this.textureAttached = true;
        this.textureId = 0;
        this.timestamp = 0L;
        this.frameWidth = 0;
        this.frameHeight = 0;
        this.rotation = RenderRotation.ORIENTATION_0;
        this.frameAvailable = false;
        this.sizeChanged = false;
        this.sourceType = sourceType;
        this.pixelFormat = ((sourceType == RenderSourceType.TEXTURE) ? RenderPixelFormat.RGBA : renderPixelFormat);
        AndromedaLog.a(AndromedaLog.Level.DEBUG, this.toString(), "created - " + sourceType + ", " + this.pixelFormat);
    }

    @Override
    public void onInit() {
        if (this.textureAttached) {
            this.surfaceTexture.detachFromGLContext();
            this.textureAttached = false;
        }
        final int[] array = new int[1];
        GLES20.glGenTextures(1, array, 0);
        GLES20.glBindTexture(36197, array[0]);
        GLES20.glTexParameteri(36197, 10242, 33071);
        GLES20.glTexParameteri(36197, 10243, 33071);
        GLES20.glTexParameteri(36197, 10241, 9729);
        GLES20.glTexParameteri(36197, 10240, 9729);
        AndromedaLog.a(AndromedaLog.Level.DEBUG, this.toString(), "createGLTexture : " + array[0]);
        this.surfaceTexture.attachToGLContext(this.textureId = array[0]);
        this.textureAttached = true;
        super.factoryConfig.bridge.startFilter(super.handle.value);
    }

    /**
     * The filter is stopped before the texture is detached and deleted. textureId 0 means no
     * texture exists, so a repeated release does nothing.
     */
    @Override
    public void onRelease() {
        super.factoryConfig.bridge.stopFilter(super.handle.value);
        if (this.textureId != 0) {
            this.surfaceTexture.detachFromGLContext();
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
            this.textureAttached = false;
            this.textureId = 0;
        }
    }

    @Override
    public void onAttach(final GLRenderThread glRenderThread) {
        super.factoryConfig.bridge.setOutputHandle(super.handle.value, glRenderThread.glInstance.nativeHandle.value);
    }

    @Override
    public void onDetach(final GLRenderThread glRenderThread) {
        super.factoryConfig.bridge.setOutputHandle(super.handle.value, 0L);
    }

    public void updateFrame() {
        // tryLock keeps the GL thread from blocking. When the lock is held the flags stay set and
        // are applied on a later pass.
        if (this.textureLock.tryLock()) {
            // The size is applied before the frame so the frame is handled at the new size.
            if (this.sizeChanged) {
                this.sizeChanged = false;
                super.factoryConfig.bridge.setSize(super.handle.value, this.textureWidth, this.textureHeight);
            }
            if (this.frameAvailable) {
                this.frameAvailable = false;
                if (this.sourceType == RenderSourceType.TEXTURE) {
                    // updateTexImage needs the context current; the render loop calls this only
                    // after makeCurrent succeeds.
                    this.surfaceTexture.updateTexImage();
                    super.factoryConfig.bridge.setFrameInfo(super.handle.value, this.textureId, this.frameWidth, this.frameHeight, this.rotation.normalized, this.flipVertical);
                } else {
                    super.factoryConfig.bridge.uploadFrame(super.handle.value, null, 0, this.frameWidth, this.frameHeight, this.rotation.normalized, this.flipVertical);
                }
            }
            this.textureLock.unlock();
        }
    }

    @Override
    public String toString() {
        return "GLTextureProducer(" + super.handle + ")";
    }

    public interface FrameListener {
    }
}
