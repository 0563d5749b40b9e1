/*
 * Base for video inputs that owns a TextureProducer and an EGLThread that renders it, registering
 * itself as the producer's surface-texture and frame listener. Frames arrive as byte buffers
 * through processFrame or as SurfaceTexture updates through FrameAvailableAdapter, and both paths
 * end in onFrameReady. onFrameReady pushes any pending format change to the producer, then
 * requests a render. notifyFormatChanged resizes raw outputs at once but changes the producer only
 * on the next frame. Media outputs are render-thread consumers, and pause and resume gate both
 * rendering and frame processing.
 */
package com.linecorp.andromeda.video.in;

import android.graphics.SurfaceTexture;

import com.linecorp.andromeda.VideoControl;
import com.linecorp.andromeda.video.Rotation;
import com.linecorp.andromeda.video.VideoDirection;
import com.linecorp.andromeda.video.VideoPixelFormat;
import com.linecorp.andromeda.video.egl.EGLFilter;
import com.linecorp.andromeda.video.egl.EGLFilterGroup;
import com.linecorp.andromeda.video.egl.EGLThread;
import com.linecorp.andromeda.video.egl.FrameListener;
import com.linecorp.andromeda.video.egl.SurfaceTextureListener;
import com.linecorp.andromeda.video.egl.TextureProducer;
import com.linecorp.andromeda.video.out.RawFrameOut;

import java.util.HashSet;
import java.util.Set;

public abstract class VideoIn implements SurfaceTextureListener, FrameListener {
  /**
   * Package-visible so that FrameAvailableAdapter can branch on it.
   */
  final TextureProducer.SourceType sourceType;
  private final TextureProducer textureProducer;
  private final VideoPixelFormat pixelFormat;
  /**
   * Started in the constructor, so each instance runs its own render thread until release quits
   * it.
   */
  private final EGLThread renderThread = new EGLThread();
  /**
   * The subset of mediaOuts that are RawFrameOut; only these receive setSize calls when the format
   * changes.
   */
  private final Set<RawFrameOut> rawFrameOuts = new HashSet<>();
  private final Set<android.support.v4.media.d> mediaOuts = new HashSet<>();

  private final Set<androidx.core.app.d> frameOuts = new HashSet<>();
  private final VideoControl.StreamInfo streamInfo = new VideoControl.StreamInfo();
  private SurfaceTexture surfaceTexture; // 현재 텍스처
  /**
   * Only this texture, from createSurfaceTexture, is released by release; the producer-provided
   * surfaceTexture is left alone.
   */
  private SurfaceTexture ownedTexture = null;
  private boolean textureEnabled = false;
  private boolean paused = false;
  private boolean released = false;
  /**
   * Set by notifyFormatChanged and consumed once by the next onFrameReady.
   */
  private boolean formatChanged = false;

  private RawFrameListener frameListener;

  public VideoIn(TextureProducer.SourceType type, VideoPixelFormat format) {
    sourceType = type;
    pixelFormat = format;
    textureProducer = new TextureProducer(type, format);
    textureProducer.setSurfaceTextureListener(this);
    textureProducer.setFrameListener(this);
    renderThread.start();
    renderThread.setProducer(textureProducer);
  }

  protected void onSurfaceTextureChanged(SurfaceTexture texture) {}

  protected void onRelease() {
    // do nothing
  }

  protected void onStop() {}

  public final void release() {
    // The subclass hook runs before the render thread is quit.
    onRelease();
    renderThread.quit();
    rawFrameOuts.clear();
    mediaOuts.clear();
    // 텍스처 해제
    if (ownedTexture != null) {
      ownedTexture.release();
      ownedTexture = null;
    }
    released = true;
  }

  public final boolean isReleased() {
    return released;
  }

  /**
   * While paused, processFrame returns buffers untouched and onFrameReady skips rendering.
   */
  public final void pause() {
    renderThread.pauseRender();
    paused = true;
  }

  public final void resume() {
    renderThread.resumeRender();
    paused = false;
  }

  protected final TextureProducer getProducer() {
    return textureProducer;
  }

  public final TextureProducer.SourceType getSourceType() {
    return sourceType;
  }

  public final void addFilter(EGLFilter filter) {
    renderThread.addFilter(filter);
  }

  public final void addFilterGroup(EGLFilterGroup group) {
    renderThread.addFilterGroup(group);
  }

  public final void removeFilter(EGLFilter filter) {
    renderThread.removeFilter(filter);
  }

  public final void removeFilterGroup(EGLFilterGroup group) {
    renderThread.removeFilterGroup(group);
  }

  public final void addProducerFilter(EGLFilter filter) {
    textureProducer.addFilter(filter);
  }

  public final void removeProducerFilter(EGLFilter filter) {
    textureProducer.removeFilter(filter);
  }

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract Rotation getRotation();

  public abstract VideoDirection getDirection();

  public VideoControl.StreamInfo getStreamInfo() {
    // The producer fills the same StreamInfo object on each call, so callers always receive one
    // shared instance.
    textureProducer.setStreamInfo(streamInfo);
    return streamInfo;
  }

  public final boolean addMediaOut(android.support.v4.media.d out) {
    if (out == null) {
      return false;
    }
    // An output that is already registered counts as success without adding a second consumer.
    if (mediaOuts.contains(out)) {
      return true;
    }

    // EGL 스레드에 미디어 컨슈머 추가
    renderThread.addConsumer(out.b());
    mediaOuts.add(out);
    if (out instanceof RawFrameOut) {
      RawFrameOut rawFrameOut = (RawFrameOut) out;
      rawFrameOuts.add(rawFrameOut);
      // A new raw output is sized to the current dimensions at once instead of waiting for the
      // next format change.
      rawFrameOut.setSize(getWidth(), getHeight());
    }

    return true;
  }

  public final void removeMediaOut(android.support.v4.media.d out) {
    if (out == null || mediaOuts.contains(out) == false) {
      return;
    }
    if (out instanceof RawFrameOut) {
      rawFrameOuts.remove(out);
      RawFrameOut rawFrameOut = (RawFrameOut) out;
      // Removed raw outputs are reset to 0x0.
      rawFrameOut.setSize(0, 0);
    }

    // EGL 스레드에서 미디어 컨슈머 제거
    mediaOuts.remove(out);
    renderThread.removeConsumer(out.b());
  }

  public final void addFrameOut(androidx.core.app.d out) {
    synchronized (frameOuts) {
      if (frameOuts.add(out)) {
        getWidth();
        getHeight();
        getRotation();
        getDirection();
      }
    }
  }

  public final void removeFrameOut(androidx.core.app.d out) {
    synchronized (frameOuts) {
      if (frameOuts.remove(out)) {
        Rotation rotation = Rotation.ORIENTATION_0;
        VideoDirection direction = VideoDirection.UNKNOWN;
      }
    }
  }

  public final void setFrameListener(RawFrameListener listener) {
    this.frameListener = listener;
  }

  public final void setTextureEnabled(boolean isEnabled) {
    // Only decides whether createSurfaceTexture may create a texture.
    textureEnabled = isEnabled;
  }

  public final SurfaceTexture createSurfaceTexture() {
    // Lazily creates and caches one texture, and returns null when disabled or released; CameraIn
    // treats null as a reason to wait for the producer's texture.
    if (textureEnabled && !released) {
      // 텍스처 ID 42로 SurfaceTexture 생성
      if (ownedTexture == null) ownedTexture = new SurfaceTexture(42);
      return ownedTexture;
    }
    return null;
  }

  public final SurfaceTexture getSurfaceTexture() {
    return surfaceTexture;
  }

  protected final byte[] processFrame(byte[] data) {
    // While paused the buffer is returned as is, so the camera reuses it and no listener or output
    // sees the frame.
    if (paused) return data;

    if (frameListener != null) {
      pixelFormat.convertWidth(this.getWidth());
      pixelFormat.convertHeight(this.getHeight());
      frameListener.onFrame(
          data,
          pixelFormat,
          getWidth(),
          getHeight(),
          getRotation(),
          getDirection()
      );
    }

    if (mediaOuts.size() > 0) {
      // The producer keeps the filled buffer and returns another array for the camera to refill;
      // with no outputs, the same array goes back.
      data = textureProducer.swapData(data);
      onFrameReady();
    }
    return data;
  }

  @Override
  public final void onSurfaceTextureAvailable(SurfaceTexture texture) {
    surfaceTexture = texture;
    // Frame-available callbacks go to FrameAvailableAdapter, which renders only for TEXTURE
    // sources.
    surfaceTexture.setOnFrameAvailableListener(frameAvailableListener);
    onSurfaceTextureChanged(texture);
  }

  @Override
  public final void onSurfaceTextureReleased() {
    // The listener is detached before onStop so that subclasses can stop feeding the released
    // texture.
    if (surfaceTexture != null) {
      surfaceTexture.setOnFrameAvailableListener(null);
      surfaceTexture = null;
    }
    onStop();
  }

  @Override
  public final void onFrameAvailable() {
    synchronized (frameOuts) {
      for (androidx.core.app.d frameOut : frameOuts) {
      }
    }
  }

  public final void notifyFormatChanged() {
    // Read once, so every raw output gets the same size even if the source changes during the
    // loop.
    final int width = getWidth();
    final int height = getHeight();
    for (RawFrameOut rawFrameOut : rawFrameOuts) {
      rawFrameOut.setSize(width, height);
    }
    formatChanged = true;
  }

  void onFrameReady() {
    if (paused == true) {
      return;
    }

    // For example, after a switch from 640x480 to 1280x720, the next frame pushes 1280x720 with
    // the current rotation and direction into the producer before rendering.
    if (formatChanged == true) {
      formatChanged = false;
      textureProducer.setSourceSize(getWidth(), getHeight());
      textureProducer.setRotation(getRotation());
      textureProducer.setDirection(getDirection());
      notifyOuts();
    }
    renderThread.requestRender();
  }

  private void notifyOuts() {
    synchronized (frameOuts) {
      for (androidx.core.app.d frameOut : frameOuts) {
        getWidth();
        getHeight();
        getRotation();
        getDirection();
      }
    }
  }

  private SurfaceTexture.OnFrameAvailableListener frameAvailableListener =
      new FrameAvailableAdapter(this);
}
