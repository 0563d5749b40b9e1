/*
 * Passes camera frames and format changes into a native video session created with this object and
 * keyed by the session handle's address. onFormatChanged records the format, rotation, size and
 * mirror flag that onFrameAvailable then attaches to each upload. Frames arriving before the first
 * format change are therefore not uploaded, though their buffers are still returned.
 */
package app.video.source;

import com.linecorp.andromeda.video.VideoSource;
import com.linecorp.andromeda.video.VideoType;
import com.linecorp.andromeda.video.source.CameraVideoSource;
import com.linecorp.andromeda.core.session.VideoStream;

import app.nativeinstance.NativeInstance;
import app.nativeinstance.NativeType;
import app.camera.preview.CameraSession;
import session.jni.NativeRegistry.NativeBridgeHolder;

public final class NativeVideoSink implements VideoSourceListener, NativeType {
    public final NativeInstance sessionHandle;

    public NativeVideoSink() {
        sessionHandle = NativeBridgeHolder.get().factory.createInstance(NativeVideoSink.class);
    }

    /**
     * Null until the first onFormatChanged, and upload is skipped while it is null.
     */
    public VideoSource.SourceFormat sourceFormat;
    public int rotation;
    public int width;
    public int height;
    public boolean mirrored;
    public VideoType videoType;

    @Override
    public void onSourceOpened(VideoSource source) {

    }

    @Override
    public void onFrameAvailable(VideoSource source, VideoSource.FrameListener frameResult) {
        if (sourceFormat != null) {
            // Frame results must be CameraVideoSource.CallbackBuffer carrying a CameraSession.PreviewFrame, or
            // a ClassCastException is thrown.
            CameraVideoSource.CallbackBuffer callback = (CameraVideoSource.CallbackBuffer)frameResult;
            // Frame length and size come from the preview frame held by the callback, while the
            // output width and height are the ones stored at the last format change.
            if (callback.buffer.hasArray()) {
                NativeBridgeHolder.get().videoBridge.uploadFrame(sessionHandle.address,
                        callback.buffer.array(), ((CameraSession.PreviewFrame)callback.holder).data.length, ((CameraSession.PreviewFrame)callback.holder).width,
                        ((CameraSession.PreviewFrame)callback.holder).height, rotation, width, height, mirrored, sourceFormat.streamFormat.id);
            } else {
                NativeBridgeHolder.get().videoBridge.uploadBuffer(sessionHandle.address,
                        callback.buffer, ((CameraSession.PreviewFrame)callback.holder).data.length, ((CameraSession.PreviewFrame)callback.holder).width,
                        ((CameraSession.PreviewFrame)callback.holder).height, rotation, width, height, mirrored, sourceFormat.streamFormat.id);
            }
        }
        ((CameraVideoSource.CallbackBuffer)frameResult).returnBuffer();
    }

    @Override
    public void onFormatChanged(VideoSource source, VideoSource.SourceFormat format, int rotation, int frameWidth, int frameHeight, boolean mirror) {
        // A change of video type or mirror flag resets the native source before the new state is
        // sent. For example, a mirrored feed followed by an unmirrored one resets, while a new
        // rotation or size alone does not.
        if ((videoType != source.getType()) || (mirror != mirrored)) {
            NativeBridgeHolder.get().videoBridge.resetSource(sessionHandle.address);
        }
        NativeBridgeHolder.get().videoBridge.setVideoType(sessionHandle.address, source.getType().id);
        videoType = source.getType();
        sourceFormat = format;
        this.rotation = rotation;
        this.width = frameWidth;
        this.height = frameHeight;
        this.mirrored = mirror;
        NativeBridgeHolder.get().videoBridge.setSourceId(sessionHandle.address, source.getSourceId());
    }

    @Override
    public void onSourceClosed(VideoSource source) {
        NativeBridgeHolder.get().videoBridge.setDirection(sessionHandle.address, source.target.direction.id);
        NativeBridgeHolder.get().videoBridge.setActive(sessionHandle.address, true);
    }

    public void setStream(VideoStream stream) {
        if (stream != null) {
            // A null stream sends 0 in place of a stream engine address.
            NativeBridgeHolder.get().videoBridge.setStreamHandle(sessionHandle.address, stream.engine.address);
        } else {
            NativeBridgeHolder.get().videoBridge.setStreamHandle(sessionHandle.address, 0L);
        }
    }

}
