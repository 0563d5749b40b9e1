package com.linecorp.linelite.app.module.network.conninfo;

/**
 * The network an endpoint list is kept for: any network not reported as mobile counts as WIFI.
 */
public enum NetworkType {
    WIFI,
    MOBILE
}
