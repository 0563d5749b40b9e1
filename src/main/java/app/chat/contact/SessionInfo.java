package app.chat.contact;

import java.util.List;
import java.util.Vector;

import app.rpc.result.PopularBuddyList;

public class SessionInfo {
    public static SessionInfo instance = new SessionInfo();
    public List<PopularBuddyList> list = new Vector();
    public String version = null;

    /**
     * version is the profile display name read once, when the singleton is created.
     */
    public SessionInfo() {
        this.version = ProfileCache.getInstance().getDisplayName();
    }

    public static synchronized SessionInfo getInstance() {
        return instance;
    }
}
