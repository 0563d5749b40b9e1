package com.linecorp.linelite.app.base;

/**
 * Declares platform hooks: scan media paths, check foreground state, push setup, analytics.
 */
public interface SystemHelper {

    void scanMedia(String... paths);

    boolean isAppForeground();

    void sendPush(String value);

    void flushAnalytics();
}
