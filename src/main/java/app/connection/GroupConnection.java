/*
 * Group-call connection that pairs a session configuration with its ServiceParam. getConfig and
 * getConnectionInfo both return that one public field, and toString joins the inherited session's
 * text with the parameters' text.
 */
package app.connection;

import com.linecorp.andromeda.core.session.Session;
import session.param.CallParams;
import session.param.ServiceParam;

public class GroupConnection extends ConnectionBase implements GroupConnectionContract {
    public ServiceParam connectionInfo;

    public GroupConnection(Session.User sessionConfig, ServiceParam connectionInfo) {
        super(sessionConfig);
        this.connectionInfo = connectionInfo;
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
