package session.media;

/**
 * Every operation takes an untyped request object and returns a long; the preview bridge returns
 * 0L.
 */
public abstract class MediaApi {

    public abstract long start(Object object);

    public abstract long stop(Object object);

    public abstract long pause(Object object);

    public abstract long resume(Object object);

    public abstract long mute(Object object);

    public abstract long applyMediaState(Object object);

    public abstract long release(Object object);

    public abstract long setMediaLevel(Object object, int level);

    public abstract long query(Object object);
}
