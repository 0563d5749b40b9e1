/*
 * An empty interface; implementing it marks a type and declares no methods.
 */
package app.notify.base;

public interface Observer {
}
