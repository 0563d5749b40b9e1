/*
 * Base for service-style connections: a session that reports its call parameters through the
 * subclass's ServiceParam, so getConfig and getConnectionInfo return the same object.
 */
package app.connection;

import app.call.AbstractSession;
import com.linecorp.andromeda.core.session.Session;
import session.param.CallParams;
import session.param.ServiceParam;

public abstract class ConnectionBase extends AbstractSession {

    public ConnectionBase(Session.User userConfig) {
        super(userConfig);
    }

    @Override
    public CallParams getConfig() {
        return getConnectionInfo();
    }

    public abstract ServiceParam getConnectionInfo();
}
