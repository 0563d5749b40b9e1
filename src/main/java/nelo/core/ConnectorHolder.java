/*
 * Caches one connection handle for a host and rebuilds it through the factory when the cached
 * handle has no HttpsURLConnection. getConnector is synchronized on the holder. It reads the
 * connection field under the HttpsConnector's own lock, the same monitor that its disconnect and
 * close use. A stale handle is disconnected before its replacement is created.
 */
package nelo.core;

import android.util.Log;

import java.nio.charset.Charset;

public class ConnectorHolder {
    public ConnectionHandle connector = null;
    public boolean debugEnabled = false;
    public ConnectorFactory factory;
    public String host;

    public ConnectorHolder(String host, ConnectorFactory factory, Charset charset, int timeout, String protocol) {
        this.host = host;
        this.factory = factory;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public synchronized ConnectionHandle getConnector() {
        if (this.connector != null) {
            boolean connected;
            // The cast requires the factory to produce HttpsConnector instances; any other
            // ConnectionHandle fails here with ClassCastException.
            HttpsConnector httpsConnector = (HttpsConnector) this.connector;
            synchronized (httpsConnector) {
                connected = httpsConnector.connection != null;
            }
            if (connected) {
                if (this.debugEnabled) {
                    Log.d("[NELO2]", "[Nelo2ConnectorFactory] getConnector : connector is not null");
                }
                return this.connector;
            }
        }
        if (this.connector != null) {
            if (this.debugEnabled) {
                Log.d("[NELO2]", "[Nelo2ConnectorFactory] getConnector : connector is null or closed > try to dispose");
            }
            ((HttpsConnector) this.connector).disconnect();
        }
        this.connector = this.factory.createConnector(this);
        return this.connector;
    }
}
