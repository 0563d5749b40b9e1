/*
 * Declares the calls Java makes into the native video session, and every method but setEnabled
 * takes the session's native address first. NativeVideoSink and VideoController reach an
 * implementation through NativeBridgeHolder.
 */
package app.video.source;

public abstract class NativeVideoBridge {
    public abstract void setBufferCount(long session, int bufferCount);
    public abstract void setActive(long session, boolean hasSource);
    /**
     * uploadFrame takes a heap array and uploadBuffer takes the buffer object itself, with the
     * same size, rotation, mirror and format arguments. NativeVideoSink picks between them by
     * whether the buffer has a backing array.
     */
    public abstract void uploadFrame(long session, byte[] buffer, int dataLength, int frameWidth, int frameHeight, int rotation, int outputWidth, int outputHeight, boolean flip, int format);
    public abstract void uploadBuffer(long session, Object buffer, int dataLength, int frameWidth, int frameHeight, int rotation, int outputWidth, int outputHeight, boolean flip, int format);
    public abstract void resetSource(long session);
    public abstract void setFacing(long session, int facing);
    public abstract void setDirection(long session, int direction);
    public abstract void setSourceId(long session, int id);
    public abstract void setVideoType(long session, int videoType);
    public abstract void setStreamHandle(long session, long streamHandle);
    public abstract void setRenderHandle(long session, long renderHandle);
    public abstract void setName(long session, long startTime, String name);
    public abstract void setPeer(long session, long peerHandle);
    public abstract void setOwner(long session, long owner);
    public abstract void setEnabled(boolean enabled);
}
