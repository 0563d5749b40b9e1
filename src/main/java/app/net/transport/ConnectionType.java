package app.net.transport;

/**
 * How a socket connection is made: over Wi-Fi or the direct (mobile) network, with or without
 * TLS, and with which protocol. NONE is a connection with no preference given.
 */
public enum ConnectionType {
    NONE,
    DIRECT,
    WIFI,
    SECURE,
    PLAIN,
    SPDY
}
