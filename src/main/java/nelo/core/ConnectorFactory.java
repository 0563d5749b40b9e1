package nelo.core;

/**
 * Makes the connector that sends the logs; passed to init() and handed on to the transport.
 */
public interface ConnectorFactory {

    int getPort();

    ConnectionHandle createConnector(ConnectorHolder holder);
}
