package com.linecorp.linelite.app.module.network.conninfo;

/**
 * The protocol spoken to a server endpoint: HTTP/2 or SPDY to the gateway (LEGY), plain HTTP to
 * the media and CDN servers.
 */
public enum ConnInfoProtocol {
    HTTP,
    SPDY,
    H2
}
