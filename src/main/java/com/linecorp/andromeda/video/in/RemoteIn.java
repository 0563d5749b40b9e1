/*
 * Connects one native renderer slot to a set of on-screen views. setSourceAndUserId points the
 * native session's local, peer or per-user renderer at this input's texture producer, and
 * clearSource detaches it, returns every bound view output to the pool and flushes the producer.
 * Each added view gets a pooled ViewOutput bound to it and linked to this input, and a blur filter
 * can be added to or removed from the producer. Adding and removing views lock the view map
 * itself.
 */
package com.linecorp.andromeda.video.in;

import android.text.TextUtils;

import com.linecorp.andromeda.VideoControl;
import com.linecorp.andromeda.video.Rotation;
import com.linecorp.andromeda.video.VideoDirection;
import com.linecorp.andromeda.video.VideoPixelFormat;
import com.linecorp.andromeda.video.egl.TextureConsumer;
import com.linecorp.andromeda.video.egl.TextureProducer;
import com.linecorp.andromeda.video.filter.ABlurFilter;
import com.linecorp.andromeda.video.out.ViewOutput;
import com.linecorp.andromeda.video.source.RemoteSource;
import com.linecorp.andromeda.video.view.AVideoView;

import java.util.HashMap;
import java.util.Map;

public class RemoteIn extends VideoInput {

    private final long nativeHandle;
    private final com.linecorp.andromeda.common.ObjectPool<ViewOutput> outputPool;
    private final ABlurFilter blurFilter;
    /**
     * Keyed by view, so adding the same view twice reuses its output instead of taking a second
     * one from the pool.
     */
    private final Map<AVideoView, ViewOutput> viewOutputs = new HashMap<AVideoView, ViewOutput>();

    private RemoteSource source = null;
    private String userId;
    private boolean blurEnabled = false;

    /**
     * One instance refilled on each getStreamInfo call, so callers get the same object back every
     * time.
     */
    private VideoControl.StreamInfo streamInfo = new VideoControl.StreamInfo();

    public RemoteIn(long nativeHandle, com.linecorp.andromeda.common.ObjectPool<ViewOutput> outputPool) {
        super(TextureProducer.SourceType.RAW_DATA, VideoPixelFormat.I420);
        this.nativeHandle = nativeHandle;
        this.outputPool = outputPool;
        this.blurFilter = new ABlurFilter();
        // The filter is linked once here; setBlurEnabled only adds it to or removes it from the
        // producer.
        link(this.blurFilter);
    }

    @Override
    protected final void onRelease() {
        super.onRelease();
        // Detaches the native renderer and returns every pooled output, so no view stays bound
        // after release.
        clearSource();
    }

    public final void setBlurEnabled(boolean b) {
        // The change check keeps the filter from being added twice or removed when it is absent.
        if (blurEnabled != b) {
            blurEnabled = b;
            if (blurEnabled) {
                getTextureProducer().addFilter(blurFilter);
            } else {
                getTextureProducer().removeFilter(blurFilter);
            }
        }
    }


    @Override
    public final VideoControl.StreamInfo getStreamInfo() {
        // Without a source there is no stream, so null is returned.
        if (source != null) {
            getTextureProducer().fillStreamInfo(streamInfo);
            return streamInfo;
        }
        return null;
    }

    /**
     * Size, rotation and direction are fixed values here; nothing about the attached stream is
     * reported through them.
     */
    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final Rotation getRotation() {
        return Rotation.ORIENTATION_0;
    }

    @Override
    public final VideoDirection getVideoDirection() {
        return VideoDirection.UNKNOWN;
    }


    public final boolean setSource(RemoteSource source) {
        // ID needs a user id, so it is refused here and must go through setSourceAndUserId.
        if (source != RemoteSource.ID) {
            return setSourceAndUserId(source, null);
        }
        return false;
    }

    public final boolean setSourceAndUserId(RemoteSource source, String userId) {
        // An empty or null user id for ID fails without changing anything.
        if (source == RemoteSource.ID) {
            if (TextUtils.isEmpty(userId)) {
                return false;
            }
        }
        // Asking for the current source returns true with no change, except that ID also needs the
        // same user; e.g. ID with user "a" then ID with "b" detaches and reattaches.
        if (source == this.source) {
            if (source != RemoteSource.ID) {
                return true;
            } else if (TextUtils.equals(userId, this.userId)) {
                return true;
            }
        }

        // Detaches the old renderer and drops all views, so views must be added again after a
        // source change.
        clearSource();

        switch (source) {
            case ME:
                nSetLocalRenderer(nativeHandle, getTextureProducer().getNativeHandle());
                break;
            case PEER:
                nSetRemoteRenderer(nativeHandle, getTextureProducer().getNativeHandle());
                break;
            case ID:
                nSetRemoteUserRenderer(nativeHandle, getTextureProducer().getNativeHandle(), userId);
                break;
        }

        // Recorded only after the native call, so clearSource later knows which renderer and user
        // to detach.
        this.source = source;
        this.userId = userId;
        return true;
    }

    public final void clearSource() {
        if (source == null) {
            return;
        }

        switch (source) {
            case ME:
                nSetLocalRenderer(nativeHandle, 0);
                break;

            case PEER:
                nSetRemoteRenderer(nativeHandle, 0);
                break;

            case ID:
                // Uses the stored userId to detach that user's renderer, which is why userId is
                // cleared only afterwards.
                nSetRemoteUserRenderer(nativeHandle, 0, userId);
                break;
        }

        source = null;
        userId = null;

        removeAllViews();
        getTextureProducer().flush();
    }

    /**
     * Flushes the producer but keeps the source and views.
     */
    public final void flushOutput() {
        getTextureProducer().flush();
    }

    public final boolean addView(AVideoView videoView) {
        synchronized (viewOutputs) {
            ViewOutput viewOutput = viewOutputs.get(videoView);
            if (viewOutput != null) {
                return true;
            }
            // An empty pool, shown by null, fails the add.
            viewOutput = outputPool.acquire();
            if (viewOutput == null) {
                return false;
            }
            if (viewOutput.bindView(videoView)) {
                viewOutputs.put(videoView, viewOutput);

                // Only the local camera view follows the source's mirroring.
                if (source != null) {
                    if (source == RemoteSource.ME) {
                        viewOutput.setMirrorType(TextureConsumer.MirrorType.UseSourceValue);
                    } else {
                        viewOutput.setMirrorType(TextureConsumer.MirrorType.NotMirrored);
                    }
                }
                link(viewOutput);
                return true;
            } else {
                // A failed bind gives the output back to the pool so it is not lost.
                outputPool.release(viewOutput);
            }
            return false;
        }
    }

    public final void removeView(AVideoView videoView) {
        synchronized (viewOutputs) {
            // A view that was never added is ignored.
            ViewOutput viewOutput = viewOutputs.remove(videoView);
            if (viewOutput != null) {
                unlink(viewOutput);
                outputPool.release(viewOutput);
            }
        }
    }

    private void removeAllViews() {
        synchronized (viewOutputs) {
            for (ViewOutput viewOutput : viewOutputs.values()) {
                if (viewOutput != null) {
                    unlink(viewOutput);
                    outputPool.release(viewOutput);
                }
            }
            // Cleared after the loop, since removing inside iteration over values() would throw
            // ConcurrentModificationException.
            viewOutputs.clear();
        }
    }


    // native
    private native void nSetLocalRenderer(long p, long r);

    private native void nSetRemoteRenderer(long p, long r);

    /**
     * Receives nativeHandle, the producer handle or 0 to detach, and the user id.
     */
    private native void nSetRemoteUserRenderer(long p, long r, String u);


}
