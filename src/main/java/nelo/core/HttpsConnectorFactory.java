package nelo.core;

/**
 * Creates an HttpsConnector for the holder's host; reports 443.
 */
public final class HttpsConnectorFactory implements LogListener {

    @Override
    public ConnectionHandle createEvent(ConnectorHolder connectHolder) {
        return new HttpsConnector(connectHolder.host);
    }

    @Override
    public int getVersion() {
        return 443;
    }
}
