/*
 * Pairs a session type and index with an optional request whose native parameter is built later;
 * isValid accepts every instance.
 */
package session.request;

import com.linecorp.andromeda.core.session.Session;

public class SessionRequest {

    public final Session.Type type;

    public final int index;

    public BaseSessionRequest handler;

    public SessionRequest(Session.Type type, int index) {
        this.type = type;
        this.index = index;
    }

    public boolean isValid() {
        return true;
    }
}
