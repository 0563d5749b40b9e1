/*
 * Feeds raw I420 frames from a native media stream into a texture source and fans them out to view
 * outputs. setRemoteSource points the native stream at this producer's input handle for the chosen
 * source. clearInputs resets that handle to 0, returns every view output to the pool and drops the
 * producer's cache. addOutput gives each view host at most one pooled ViewFrameOut, tracked in a
 * map that clearInputs empties. The blur filter instance is created once, and setBlurEnabled adds
 * it to or removes it from the producer.
 */
package com.linecorp.andromeda.video.camera;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.linecorp.andromeda.VideoControl;
import com.linecorp.andromeda.pool.ObjectPool;
import com.linecorp.andromeda.video.Rotation;
import com.linecorp.andromeda.video.VideoDirection;
import com.linecorp.andromeda.video.VideoPixelFormat;
import com.linecorp.andromeda.video.egl.TextureConsumer;
import com.linecorp.andromeda.video.egl.TextureProducer;
import com.linecorp.andromeda.video.filter.ABlurFilter;
import com.linecorp.andromeda.video.out.ViewFrameOut;
import com.linecorp.andromeda.video.source.RemoteSource;
import com.linecorp.andromeda.video.view.VideoViewHost;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import jp.quatenex.amp.android.core.jni.AmpJNIWrapper;

public final class RemoteStreamProducer extends TextureSource {
    /**
     * Native stream handle passed to every AmpJNIWrapper call. Input handles are bound to it and
     * later reset to 0L on it.
     */
    private final long nativeStream;
    private final ObjectPool outputPool;
    /**
     * Maps each VideoViewHost to the ViewFrameOut acquired for it from outputPool. clearInputs
     * releases every value back to the pool before clearing the map.
     */
    private final Map surfaceOutputs = new HashMap();
    private final ABlurFilter blurFilter;
    private RemoteSource remoteSource = null;
    private String sourceId;
    private boolean blurEnabled = false;
    /**
     * One reused instance that getStreamInfo refills on each call, so every caller gets the same
     * object back.
     */
    private VideoControl.StreamInfo streamInfo2 = new VideoControl.StreamInfo();

    public RemoteStreamProducer(long nativeStream, @NonNull ObjectPool outputPool) {
        super(TextureProducer.SourceType.RAW_DATA, VideoPixelFormat.I420);
        this.nativeStream = nativeStream;
        this.outputPool = outputPool;
        this.blurFilter = new ABlurFilter();
        this.addFilter(this.blurFilter);
    }

    @Override
    protected final void onRelease() {
        super.onRelease();
        // Unbinds the native input and releases the pooled outputs after the base release.
        this.clearInputs();
    }

    public final void setBlurEnabled(boolean enabled) {
        // Acts only on a real change, so repeated calls with the same value never add the filter
        // twice or remove it when it is absent.
        if(this.blurEnabled != enabled) {
            this.blurEnabled = enabled;
            if(enabled) {
                this.getTextureProducer().addFilter(this.blurFilter);
            } else {
                this.getTextureProducer().removeFilter(this.blurFilter);
            }

        }
    }

    @Override
    public final Rotation getRotation() {
        return Rotation.ORIENTATION_0;
    }

    @Override
    public final VideoControl.StreamInfo getStreamInfo() {
        // No stream info until a source is bound; clearInputs sets the source back to null.
        if(this.remoteSource != null) {
            this.getTextureProducer().fillStreamInfo(this.streamInfo2);
            return this.streamInfo2;
        } else {
            return null;
        }
    }

    @Override
    public final VideoDirection getVideoDirection() {
        return VideoDirection.UNKNOWN;
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    public final boolean setRemoteSource(@NonNull RemoteSource source) {
        // Passing ID returns false without changing any state; only ME and PEER get past this
        // check.
        if(source != RemoteSource.ID) {
            if(source == RemoteSource.ID && TextUtils.isEmpty(null)) {
                return false;
            }

            // Rebinds only when the source changes. For example, calling with PEER twice returns
            // true both times but sets the native handle once.
            if(source != this.remoteSource || source == RemoteSource.ID && !TextUtils.equals(null, null)) {
                // Resets the old source's native handle and releases all view outputs before the
                // new handle is set.
                this.clearInputs();
                switch(source) {
                    case ME:
                        AmpJNIWrapper.ampVideoMediaStreamSetMyInputHandle(this.nativeStream, this.getTextureProducer().getInputHandle());
                        break;
                    case PEER:
                        AmpJNIWrapper.ampVideoMediaStreamSetPeerInputHandle(this.nativeStream, this.getTextureProducer().getInputHandle());
                        break;
                    case ID:
                        AmpJNIWrapper.ampVideoMediaStreamSetUserInputHandle(this.nativeStream, this.getTextureProducer().getInputHandle(), (String)null);
                        break;
                    default:
                        break;
                }

                this.remoteSource = source;
                this.sourceId = null;
            }

            return true;
        }

        return false;
    }

    public final void clearInputs() {
        // Does nothing when no source is bound, so a second call after release changes nothing.
        if(this.remoteSource != null) {
            switch(this.remoteSource) {
                case ME:
                    AmpJNIWrapper.ampVideoMediaStreamSetMyInputHandle(this.nativeStream, 0L);
                    break;
                case PEER:
                    AmpJNIWrapper.ampVideoMediaStreamSetPeerInputHandle(this.nativeStream, 0L);
                    break;
                case ID:
                    AmpJNIWrapper.ampVideoMediaStreamSetUserInputHandle(this.nativeStream, 0L, (String)null);
                    break;
                default:
                    break;
            }

            this.remoteSource = null;
            this.sourceId = null;

            // Each output is detached from this source before it goes back to the pool, so a later
            // acquire never yields an output still attached here.
            for (ViewFrameOut output : (Collection<ViewFrameOut>) this.surfaceOutputs.values()) {
                if(output != null) {
                    this.removeOutput(output);
                    this.outputPool.release(output);
                }
            }

            this.surfaceOutputs.clear();
            // Dropping cached frames keeps a later source from showing the previous stream's last
            // image.
            this.getTextureProducer().clearCache();
        }
    }

    public final void flushRenderer() {
        this.getTextureProducer().clearCache();
    }

    public final boolean addOutput(@NonNull VideoViewHost view) {
        // A view that is already mapped returns true without acquiring a second output.
        ViewFrameOut output = (ViewFrameOut)this.surfaceOutputs.get(view);
        if(output != null) {
            return true;
        } else {
            output = (ViewFrameOut)this.outputPool.acquire();
            // Returns false when the pool hands back no output.
            if(output == null) {
                return false;
            } else if(!output.setView(view)) {
                // The failed output goes back to the pool so it is not lost.
                this.outputPool.release(output);
                return false;
            } else {
                this.surfaceOutputs.put(view, output);
                // Only output from the ME source keeps the source's mirroring; every other source
                // is forced to not mirrored. With no source bound, the mirror type is left as the
                // output already had it.
                if(this.remoteSource != null) {
                    if(this.remoteSource == RemoteSource.ME) {
                        output.setMirrorType(TextureConsumer.MirrorType.UseSourceValue);
                    } else {
                        output.setMirrorType(TextureConsumer.MirrorType.NotMirrored);
                    }
                }

                // Attaches the new frame output to this source so frames reach the view.
                this.addOutput(output);
                return true;
            }
        }
    }
}
