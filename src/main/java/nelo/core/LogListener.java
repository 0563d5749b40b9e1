package nelo.core;

/**
 * Callback passed to init() and handed on to the transport.
 */
public interface LogListener {

    int getVersion();

    ConnectionHandle createEvent(ConnectorHolder eventRequest);
}
