package app.legy;

/**
 * Has no members. It only tags the types that implement it.
 */
public interface ResponseMarker {
    /* NOTICE: MARKER INTERFACE */
}
