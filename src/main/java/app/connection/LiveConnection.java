/*
 * Live-stream connection over a LiveServiceParam. It exposes that object as both its config and
 * its connection info, and it answers the live queries from its fields.
 */
package app.connection;

import com.linecorp.andromeda.core.session.Session;
import session.param.CallParams;
import session.param.LiveServiceParam;
import session.param.ServiceParam;

public class LiveConnection extends ConnectionBase implements LiveConnectionInfo {
    public LiveServiceParam connectionInfo;

    public LiveConnection(Session.User sessionConfig, LiveServiceParam connectionInfo) {
        super(sessionConfig);
        this.connectionInfo = connectionInfo;
    }

    @Override
    public String getConnectionKey() {
        return connectionInfo.serviceName;
    }

    @Override
    public boolean isSender() {
        return connectionInfo.lowLatency;
    }

    @Override
    public CallParams getConfig() {
        return connectionInfo;
    }

    @Override
    public ServiceParam getConnectionInfo() {
        return connectionInfo;
    }

    @Override
    public String toString() {
        return "ConnectionInfo{" + session.toString() + ", " + connectionInfo.toString() + "}";
    }
}
