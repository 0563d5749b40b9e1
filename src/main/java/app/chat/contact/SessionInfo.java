package app.chat.contact;

import java.util.List;
import java.util.Vector;

import app.core.AppRuntime;
import app.rpc.result.PopularBuddyList;

public class SessionInfo {
    public static SessionInfo instance = new SessionInfo();
    public List<PopularBuddyList> list = new Vector();
    public String version = null;

    /**
     * version is the account's region (its country code) read once, when the singleton is created.
     */
    public SessionInfo() {
        this.version = AppRuntime.getLineAccountInfo().getRegion();
    }

    public static synchronized SessionInfo getInstance() {
        return instance;
    }
}
