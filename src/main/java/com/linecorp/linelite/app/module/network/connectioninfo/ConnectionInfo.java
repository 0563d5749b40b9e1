package com.linecorp.linelite.app.module.network.connectioninfo;

import app.chat.api.AppUtilKt;

/**
 * Connection-wide values shared by the chat, notice and preference code. The server time is the
 * device clock corrected by the gap measured against the server (PrefKeys.serverTimeGap).
 */
public final class ConnectionInfo {

    private static final ConnectionInfo instance = new ConnectionInfo();

    public static ConnectionInfo getInstance() {
        return instance;
    }

    private ConnectionInfo() {
    }

    public long getServerTime() {
        return AppUtilKt.getServerTime();
    }
}
