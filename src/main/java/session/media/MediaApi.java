/*
 * Declares the native buffer factories used for queries; each takes a request object and returns a
 * native handle. applyMediaState is a final alias for createServiceStateBuffer, so the
 * service-state factory decides what MediaStateRequest gets.
 */
package session.media;

public abstract class MediaApi {

    public abstract long createIntBuffer(Object request);

    public abstract long createBoolBuffer(Object request);

    public abstract long createQualityBuffer(Object request);

    public abstract long createCallCapaBuffer(Object request);

    public abstract long createCallStateBuffer(Object request);

    public abstract long createServiceStateBuffer(Object request);

    public abstract long createVideoSendStateBuffer(Object request);

    public abstract long createStringBuffer(Object request, int level);

    public abstract long createServiceUserInfoBuffer(Object request);

    /** The name MediaStateRequest calls: a buffer for the service and media state. */
    public final long applyMediaState(Object request) {
        return createServiceStateBuffer(request);
    }
}
