/*
 * Feeds frames from a SurfaceTexture into a native producer object on the GL thread. onInit, run
 * while a context is current, creates an external OES texture, moves the SurfaceTexture onto it
 * and starts the native filter; onRelease stops the filter and frees the texture. updateFrame,
 * called from the render loop, pushes any pending size change and then any pending frame to native
 * code, taking textureLock without blocking so a busy pass is skipped. onAttach and onDetach point
 * the native producer's output at the renderer's native instance or clear it.
 */
package app.gl.render;

import app.media.engine.render.Backend;
import app.nativeinstance.NativeInstance;
import app.nativeinstance.NativeType;
import render.nativeinstance.FactoryConfig;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.render.common.RenderPixelFormat;
import com.linecorp.andromeda.render.common.RenderRotation;
import com.linecorp.andromeda.render.common.RenderSourceType;

import java.util.concurrent.locks.ReentrantLock;

public final class TextureProducer extends GlResource implements NativeType {
    public final FactoryConfig factoryConfig = Backend.getInstance();
    public final NativeInstance handle;
    /**
     * updateFrame proceeds only if it can take this lock without waiting.
     */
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
    /**
     * One-shot flags consumed and cleared by updateFrame; a cleared flag means there is nothing
     * new to push.
     */
    public boolean frameAvailable;
    public boolean sizeChanged;

    public TextureProducer(final RenderSourceType sourceType, final RenderPixelFormat renderPixelFormat) {
        // A TEXTURE source always uses RGBA whatever format is requested; the pixelFormat field
        // below applies the same rule.
        this.handle = factoryConfig.factory.create(getClass(), new Object[]{sourceType.id, ((sourceType == RenderSourceType.TEXTURE) ? RenderPixelFormat.RGBA : renderPixelFormat).id});
        this.textureLock = new ReentrantLock();
        // Constructed attached to texture name 0 on the current context, which is why
        // textureAttached starts true and onInit detaches first.
        this.surfaceTexture = new SurfaceTexture(0);
        this.flipVertical = false;
        this.textureWidth = 0;
        this.textureHeight = 0;
        this.frameListener = null;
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
        AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "created - " + sourceType + ", " + this.pixelFormat);
    }

    @Override
    public void onInit() {
        // attachToGLContext needs a detached SurfaceTexture, so any earlier binding is dropped
        // before the new texture is created.
        if (this.textureAttached) {
            this.surfaceTexture.detachFromGLContext();
            this.textureAttached = false;
        }
        final int[] array = new int[1];
        GLES20.glGenTextures(1, array, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, array[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "createGLTexture : " + array[0]);
        this.surfaceTexture.attachToGLContext(this.textureId = array[0]);
        this.textureAttached = true;
        // The native filter starts only after the texture exists and the SurfaceTexture is
        // attached to it.
        factoryConfig.config.startFilter(handle.address);
    }

    @Override
    public void onRelease() {
        // The filter stops before the texture is freed. textureId 0 means nothing is held, so a
        // second release only stops the filter again.
        factoryConfig.config.stopFilter(handle.address);
        if (this.textureId != 0) {
            this.surfaceTexture.detachFromGLContext();
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
            this.textureAttached = false;
            this.textureId = 0;
        }
    }

    @Override
    public void onAttach(final GLRenderThread glRenderThread) {
        factoryConfig.config.setOutputHandle(handle.address, glRenderThread.glInstance.nativeHandle.address);
    }

    @Override
    public void onDetach(final GLRenderThread glRenderThread) {
        factoryConfig.config.setOutputHandle(handle.address, 0L);
    }

    public void updateFrame() {
        // If the lock is held elsewhere this pass does nothing and both flags stay set for the
        // next pass. The size goes to native before the frame. A TEXTURE source latches the newest
        // image into the texture and passes its id; other sources go through uploadFrame with the
        // frame size, rotation and flip.
        if (this.textureLock.tryLock()) {
            if (this.sizeChanged) {
                this.sizeChanged = false;
                factoryConfig.config.setSize(handle.address, this.textureWidth, this.textureHeight);
            }
            if (this.frameAvailable) {
                this.frameAvailable = false;
                if (this.sourceType == RenderSourceType.TEXTURE) {
                    this.surfaceTexture.updateTexImage();
                    factoryConfig.config.setFrameInfo(handle.address, this.textureId, this.frameWidth, this.frameHeight, this.rotation.normalized, this.flipVertical);
                } else {
                    factoryConfig.config.uploadFrame(handle.address, null, 0, this.frameWidth, this.frameHeight, this.rotation.normalized, this.flipVertical);
                }
            }
            this.textureLock.unlock();
        }
    }

    @Override
    public String toString() {
        return "GLTextureProducer(" + handle + ")";
    }

    public interface FrameListener {
    }
}
