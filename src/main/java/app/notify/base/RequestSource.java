/*
 * An empty marker interface that RequestFactory implements; it declares no methods.
 */
package app.notify.base;

public interface RequestSource {
}
