/*
 * Links a session type and index to the state object they belong to.
 */
package session.state;

import com.linecorp.andromeda.core.session.Session;

public class SessionStateInfo {

    /**
     * The state object this entry describes; set once in the constructor.
     */
    public final SessionStateBase owner;

    public final Session.Type type;
    public final int index;


    public SessionStateInfo(Session.Type type, int index, SessionStateBase owner){
        this.type = type;
        this.index = index;
        this.owner = owner;
    }

    public boolean isValid(){
        // Always fails with a NullPointerException
        throw null;
    }
}
