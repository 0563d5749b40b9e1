package session.media;

/**
 * Every operation takes an untyped request object and returns a long; the preview bridge returns
 * 0L.
 */
public abstract class MediaApi {

    public abstract long createIntBuffer(Object object);

    public abstract long createBoolBuffer(Object object);

    public abstract long createQualityBuffer(Object object);

    public abstract long createCallCapaBuffer(Object object);

    public abstract long createCallStateBuffer(Object object);

    public abstract long createServiceStateBuffer(Object object);

    public abstract long createVideoSendStateBuffer(Object object);

    public abstract long createStringBuffer(Object object, int level);

    public abstract long createServiceUserInfoBuffer(Object object);

    /** The name MediaStateRequest calls: a buffer for the service and media state. */
    public final long applyMediaState(Object object) {
        return createServiceStateBuffer(object);
    }
}
