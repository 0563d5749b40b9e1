/*
 * Creates an HttpsConnector whose request URL is the holder's host string, and reports 443 as the
 * port.
 */
package nelo.core;

public final class HttpsConnectorFactory implements ConnectorFactory {

    @Override
    public ConnectionHandle createConnector(ConnectorHolder connectHolder) {
        return new HttpsConnector(connectHolder.host);
    }

    @Override
    public int getPort() {
        return 443;
    }
}
