package nelo.core;

import android.util.Log;

import java.nio.charset.Charset;

/**
 * Keeps one connector and reuses it while its connection is set. The charset, int and second
 * string arguments are ignored.
 */
public class ConnectorHolder {
    public ConnectionHandle connector = null;
    public boolean debugEnabled = false;
    public LogListener factory;
    public String host;

    public ConnectorHolder(String str, LogListener logListener, Charset charset, int i, String str2) {
        this.host = str;
        this.factory = logListener;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    /**
     * Assumes the factory returns an HttpsConnector, since other types fail the casts. A connector
     * without a connection is disconnected and replaced.
     */
    public synchronized ConnectionHandle getConnector() {
        if (this.connector != null) {
            boolean z;
            HttpsConnector httpsConnector = (HttpsConnector) this.connector;
            synchronized (httpsConnector) {
                z = httpsConnector.connection != null;
            }
            if (z) {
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
        this.connector = this.factory.createEvent(this);
        return this.connector;
    }
}
