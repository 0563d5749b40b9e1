/*
 * Marker interface with no members; the code here casts it to AsyncSocket wherever it is used.
 */
package app.net.socket;

public interface SocketConnection {
}
