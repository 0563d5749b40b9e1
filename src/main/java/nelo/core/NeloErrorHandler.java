/*
 * Declares hooks for flushing, for filtering ignorable throwables and messages, and for reporting
 * a message.
 */
package nelo.core;

public interface NeloErrorHandler {
    void flush();

    boolean isIgnorable(Throwable throwable);

    boolean isIgnorableMessage(String message);

    void reportMessage(String message);
}
