/*
 * Wraps a Session.User for subclasses, which supply their CallParams through getConfig; isActive
 * reports the session as active only when that config's enableE2ee flag is set.
 */
package app.call;

import com.linecorp.andromeda.core.session.Session;

import app.connection.Activatable;
import session.param.CallParams;

public abstract class AbstractSession implements Activatable {
    public Session.User session;

    public AbstractSession(Session.User session) {
        this.session = session;
    }

    public abstract CallParams getConfig();

    @Override
    public boolean isActive() {
        return getConfig().enableE2ee;
    }
}
