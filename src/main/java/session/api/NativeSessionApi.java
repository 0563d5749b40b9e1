package session.api;

/**
 * Every method takes the native session address first; the preview bridge implements all of them
 * as no-ops returning 0 or false.
 */
public abstract class NativeSessionApi {

    public abstract void release(long addr);

    public abstract void setAudioEnabled(long addr, int sessionId, boolean enable);

    public abstract void setVideoEnabled(long addr, int sessionId, boolean enable);

    public abstract void setAudioParam(long addr, int sessionId, int state);

    public abstract void setVideoParam(long addr, int sessionId, int state);

    public abstract void setAudioRoute(long addr, int route);

    public abstract void setVideoRoute(long addr, int route);

    public abstract void setValue(long addr, Object bool);

    public abstract void stop(long addr);

    /**
     * Arguments are positional: the preview override names them differently, so match by position
     * and type.
     */
    public abstract int login(long sessionAddr, String userName, String token, String mode, String custom, int precall,
                              int timeoutMs, String params);

    public abstract int attachStream(long sessionAddr, int sessionId, long instanceAddr);

    public abstract int detachStream(long sessionAddr, int sessionId, long instanceAddr);

    public abstract int getState(long sessionAddr);

    public abstract void setUserName(long sessionAddr, String userName);

    public abstract boolean isActive(long sessionAddr);

    public abstract boolean isConnected(long sessionAddr);

    public abstract boolean hasFeature(long sessionAddr, String key);

    public abstract void setMuted(long sessionAddr, boolean mute);

    public abstract void setCallback(long sessionAddr, Object bridge);

    public abstract void setListener(long sessionAddr, Object bridge);

    public abstract void setProperty(long sessionAddr, String key, Object value);

    // The names Session calls, for the same native operations as the positions above.

    /** Posts a command with its parameter handle (0 for none); returns the native result. */
    public final int executeCommand(long sessionAddr, int command, long paramAddr) {
        return attachStream(sessionAddr, command, paramAddr);
    }

    /** Sends a query into the buffer behind bufferAddr; returns the native result. */
    public final int sendRequest(long sessionAddr, int queryId, long bufferAddr) {
        return detachStream(sessionAddr, queryId, bufferAddr);
    }

    /** Frees a parameter or buffer handle made by createNative(). */
    public final void releaseParam(long paramAddr) {
        release(paramAddr);
    }

    /** Ends the session on the native side; returns the native result. */
    public final int close(long sessionAddr) {
        return getState(sessionAddr);
    }

    /** Frees a finished audio mixable (AudioStream.AudioMixable). */
    public final void releaseMixable(long mixableAddr) {
        stop(mixableAddr);
    }

    /** Sets the route code of one direction of an audio stream. */
    public final void configureStream(long streamAddr, int direction, int routeCode) {
        setAudioParam(streamAddr, direction, routeCode);
    }

    /** Fills a VideoControl.StreamInfo with the video stream's local (sent) stream. */
    public final void updateLocalStreamInfo(long streamAddr, Object streamInfo) {
        setCallback(streamAddr, streamInfo);
    }

    /** Whether the video stream has a local frame to send. */
    public final boolean hasLocalFrame(long streamAddr) {
        return isActive(streamAddr);
    }

    /** Drops the last frame kept for one remote user of a video stream. */
    public final void clearRemoteUserFrame(long streamAddr, String userId) {
        setUserName(streamAddr, userId);
    }

    /** Fills a VideoControl.StreamInfo with the video stream's remote (received) stream. */
    public final void updateRemoteStreamInfo(long streamAddr, Object streamInfo) {
        setListener(streamAddr, streamInfo);
    }

    /** Whether the video stream has a remote frame to show. */
    public final boolean hasRemoteFrame(long streamAddr) {
        return isConnected(streamAddr);
    }

    /** Starts blank audio on one direction of an audio stream. */
    public final void startBlankAudio(long streamAddr, int direction) {
        setAudioRoute(streamAddr, direction);
    }

    public final void stopBlankAudio(long streamAddr, int direction) {
        setVideoRoute(streamAddr, direction);
    }

    /** Fills a VideoControl.StreamInfo with one remote user's stream. */
    public final void updateUserStreamInfo(long streamAddr, String userId, Object streamInfo) {
        setProperty(streamAddr, userId, streamInfo);
    }

    /** Whether the video stream has a frame of the given remote user. */
    public final boolean hasRemoteUserFrame(long streamAddr, String userId) {
        return hasFeature(streamAddr, userId);
    }

    /** Turns the hardware codec of a video stream on or off. */
    public final void setStreamOption(long streamAddr, boolean enabled) {
        setMuted(streamAddr, enabled);
    }

    /** Fills the given AudioControl.PcmLevel with the audio stream's current levels. */
    public final void getPcmLevel(long streamAddr, Object level) {
        setValue(streamAddr, level);
    }

    /** Turns the PCM data events of one direction of an audio stream on or off (recording). */
    public abstract void setPcmEventEnabled(long streamAddr, int direction, boolean enabled);
}
