/*
 * An empty marker interface that MediaScanner implements; it declares no methods.
 */
package app.notify.base;

public interface Sink {
}
