/*
 * Maps an Android Surface, reported by surface callbacks, to an EGL window surface on the GL
 * thread this consumer is attached to, and tells the native consumer which surface and viewport to
 * use. Callbacks store the latest surface and size in inputInfo under its monitor and then run
 * updateEglSurface synchronously on the renderer thread; attachedInfo holds the values the GL side
 * last applied. updateEglSurface handles create, destroy, disable and resize cases, keeps the
 * renderer's surfaceCount in step through surfaceAttached, and moves or releases the renderer's
 * current context when the surface it is bound to goes away. onAttach replays the stored input
 * surface and onDetach tears it down.
 */
package app.gl.render;

import app.media.engine.render.Backend;
import app.nativeinstance.NativeInstance;
import app.nativeinstance.NativeType;
import render.nativeinstance.FactoryConfig;
import android.view.Surface;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.render.common.RenderFlipType;
import com.linecorp.andromeda.render.common.RenderPixelFormat;
import com.linecorp.andromeda.render.common.RenderScaleType;

public final class TextureConsumer extends GlResource implements NativeType {
    public final FactoryConfig factoryConfig = Backend.getInstance();
    public final NativeInstance handle;
    /**
     * inputInfo is written by callback threads under its own monitor; attachedInfo is updated only
     * at the end of updateEglSurface.
     */
    public final SurfaceInfo inputInfo;
    public final SurfaceInfo attachedInfo;
    public RenderFlipType flipType;
    public RenderScaleType scaleType;
    /**
     * Whether this consumer is counted in renderer.surfaceCount; checked before each increment or
     * decrement so it is never counted twice.
     */
    public boolean surfaceAttached;
    /**
     * 0 means no EGL surface; the render loop retries creation for consumers left at 0.
     */
    public long eglSurfaceHandle;

    public TextureConsumer(final RenderPixelFormat renderPixelFormat) {
        this.handle = factoryConfig.factory.create(getClass(), new Object[]{renderPixelFormat.id});
        this.inputInfo = new SurfaceInfo();
        this.attachedInfo = new SurfaceInfo();
        this.flipType = RenderFlipType.NONE;
        this.scaleType = RenderScaleType.FitXY;
        this.surfaceAttached = false;
        this.eglSurfaceHandle = 0L;
        AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "created : " + renderPixelFormat);
    }

    @Override
    public void onAttach(final GLRenderThread glRenderThread) {
        Surface surface;
        int width;
        int height;
        synchronized (this.inputInfo) {
            surface = this.inputInfo.surface;
            width = this.inputInfo.width;
            height = this.inputInfo.height;
        }
        this.updateEglSurface(glRenderThread, surface, width, height);
    }

    @Override
    public void onDetach(final GLRenderThread glRenderThread) {
        this.updateEglSurface(glRenderThread, null, 0, 0);
    }

    private void onPostDraw(final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final boolean b) {
    }

    /**
     * Returns 0 on failure. On success it sets the native viewport, registers the handle with the
     * renderer so makeCurrent can bind to it and requests a render; surfaceCount is not touched
     * here.
     */
    public final long createEglSurface(final GLRenderThread glRenderThread, final Surface surface, final int width, final int height) {
        final long createSurface = glRenderThread.egl.createSurface(surface);
        if (createSurface != 0L) {
            AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "Init egl surface - " + createSurface + ", width: " + width + ", height: " + height);
            factoryConfig.config.setViewport(handle.address, createSurface, width, height);
            if (createSurface != 0L) {
                glRenderThread.eglSurfaces.add(createSurface);
                glRenderThread.requestRender();
            }
        } else {
            AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "Fail to create egl surface - " + surface + ", " + width + ", " + height);
        }
        return createSurface;
    }

    /**
     * If no renderer is attached the surface is only recorded, and onAttach applies it later.
     */
    public void onSurfaceCreated(final Surface surface, final int width, final int height) {
        AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "onSurfaceCreated : " + surface + ", " + width + ", " + height);
        synchronized (this.inputInfo) {
            this.inputInfo.surface = surface;
            this.inputInfo.width = width;
            this.inputInfo.height = height;
        }
        this.updateSurfaceOnThread(surface, width, height);
    }

    public void onSurfaceDestroyed(final Surface surface) {
        AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "onSurfaceDestroyed : " + surface);
        synchronized (this.inputInfo) {
            this.inputInfo.surface = null;
            this.inputInfo.width = 0;
            this.inputInfo.height = 0;
        }
        this.updateSurfaceOnThread(null, 0, 0);
    }

    /**
     * Does nothing when surface and size match the stored values; for example a repeated 1280x720
     * report on the same Surface causes no GL work.
     */
    public void onSurfaceSizeChanged(final Surface surface, final int width, final int height) {
        AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "onSurfaceSizeChanged : " + surface + ", " + width + ", " + height);
        boolean changed = false;
        synchronized (this.inputInfo) {
            if (this.inputInfo.surface != surface || this.inputInfo.width != width || this.inputInfo.height != height) {
                this.inputInfo.surface = surface;
                this.inputInfo.width = width;
                this.inputInfo.height = height;
                changed = true;
            }
        }
        if (changed) {
            this.updateSurfaceOnThread(surface, width, height);
        }
    }

    /**
     * Blocks until the GL thread has applied the change. The task checks the renderer again
     * because the consumer may have been detached or moved to another renderer before the task
     * runs.
     */
    public final void updateSurfaceOnThread(final Surface surface, final int width, final int height) {
        final GLRenderThread renderer = this.getRenderer();
        if (renderer != null) {
            renderer.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    final GLRenderThread current = TextureConsumer.this.getRenderer();
                    if (current != null && current == renderer) {
                        TextureConsumer.this.updateEglSurface(current, surface, width, height);
                    }
                }
            }, true);
        }
    }

    /**
     * Chooses a case from the applied surface and the new one: none to some creates, some to none
     * destroys, some to some disables or resizes, and none to none returns without recording
     * anything. A new surface with zero size while none is applied also returns early, leaving
     * attachedInfo empty.
     */
    public final void updateEglSurface(final GLRenderThread glRenderThread, final Surface newSurface, final int width, final int height) {
        final Surface surface = this.attachedInfo.surface;
        if (surface == null && newSurface != null) {
            if (width <= 0 || height <= 0) {
                return;
            }
            if (!this.surfaceAttached) {
                ++glRenderThread.surfaceCount;
                this.surfaceAttached = true;
            }
            // The handle may be 0 here; the render loop retries creation later.
            this.eglSurfaceHandle = this.createEglSurface(glRenderThread, newSurface, width, height);
        } else if (surface != null && newSurface == null) {
            if (this.surfaceAttached) {
                --glRenderThread.surfaceCount;
                this.surfaceAttached = false;
            }
            final long eglSurfaceHandle = this.eglSurfaceHandle;
            if (eglSurfaceHandle != 0L) {
                AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "Release egl surface - " + eglSurfaceHandle);
                // Move the context to another surface, or release it when none is left
                glRenderThread.eglSurfaces.remove(eglSurfaceHandle);
                // If the context is bound to the surface being removed, it is moved to a remaining
                // surface; when that fails or none is left, releaseCurrent releases all resources
                // and unbinds.
                if (glRenderThread.egl.getContext() == eglSurfaceHandle) {
                    if (glRenderThread.eglSurfaces.size() > 0) {
                        if (!glRenderThread.egl.makeCurrent(glRenderThread.eglContextHandle, glRenderThread.eglSurfaces.iterator().next())) {
                            glRenderThread.releaseCurrent();
                        }
                    } else {
                        glRenderThread.releaseCurrent();
                    }
                }
                // The viewport is cleared before the surface is destroyed so native code stops
                // using it.
                factoryConfig.config.setViewport(handle.address, 0L, 0, 0);
                glRenderThread.egl.destroySurface(eglSurfaceHandle);
                this.eglSurfaceHandle = 0L;
            }
        } else if (surface != null) {
            // A zero size keeps the EGL surface but removes it from the count and clears the
            // viewport; attachedInfo records the zero size, so a later positive size takes the
            // resize branch.
            if (width <= 0 || height <= 0) {
                if (this.surfaceAttached) {
                    --glRenderThread.surfaceCount;
                    this.surfaceAttached = false;
                }
                final long eglSurfaceHandle2 = this.eglSurfaceHandle;
                AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "Egl surface disabled - " + eglSurfaceHandle2);
                factoryConfig.config.setViewport(handle.address, 0L, 0, 0);
            } else {
                if (!this.surfaceAttached) {
                    ++glRenderThread.surfaceCount;
                    this.surfaceAttached = true;
                }
                // The old EGL surface is always destroyed and a new one created, even for the same
                // Surface. If the context cannot move elsewhere it is unbound directly, without
                // releasing resources, and the renderer is marked so its next makeCurrent only
                // rebinds.
                final long eglSurfaceHandle3 = this.eglSurfaceHandle;
                if (eglSurfaceHandle3 != 0L) {
                    // Keep the context on another surface; otherwise unbind it and mark it for replacement
                    glRenderThread.eglSurfaces.remove(eglSurfaceHandle3);
                    if (glRenderThread.egl.getContext() == eglSurfaceHandle3) {
                        if (glRenderThread.eglSurfaces.size() > 0) {
                            if (!glRenderThread.egl.makeCurrent(glRenderThread.eglContextHandle, glRenderThread.eglSurfaces.iterator().next())) {
                                glRenderThread.egl.makeCurrent(0L, 0L);
                                glRenderThread.needsSurfaceReplacement = true;
                            }
                        } else {
                            glRenderThread.egl.makeCurrent(0L, 0L);
                            glRenderThread.needsSurfaceReplacement = true;
                        }
                    }
                    factoryConfig.config.setViewport(handle.address, 0L, 0, 0);
                    glRenderThread.egl.destroySurface(eglSurfaceHandle3);
                }
                final long surface2 = glRenderThread.egl.createSurface(newSurface);
                if (surface2 != 0L) {
                    AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "Resize egl surface - " + surface2 + ", width: " + width + ", height: " + height);
                    factoryConfig.config.setViewport(handle.address, surface2, width, height);
                    // addSurfaceContext registers the new handle and may rebind the context to it
                    // at once.
                    glRenderThread.addSurfaceContext(surface2);
                } else {
                    AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "Fail to resize egl surface - " + newSurface + ", " + width + ", " + height);
                    // With a 0 handle nothing is registered, but a pending replacement still
                    // clears the renderer's currentReady.
                    glRenderThread.addSurfaceContext(surface2);
                }
                // Stored even when 0, so the render loop retries creation later.
                this.eglSurfaceHandle = surface2;
            }
        } else {
            return;
        }
        this.attachedInfo.surface = newSurface;
        this.attachedInfo.width = width;
        this.attachedInfo.height = height;
    }

    @Override
    public String toString() {
        return "GLTextureConsumer(" + handle + ")";
    }

    /**
     * Mutable holder for one surface and its size; a null surface with 0 width and height means
     * none.
     */
    public static class SurfaceInfo {
        public Surface surface;
        public int width;
        public int height;
    }
}
