package com.linecorp.linelite.app.module.network.conninfo;

/**
 * How a connection to a server is protected: TLS (https), or ENC, a plain connection whose frames
 * the client encrypts itself (see SpdyClient). ServerEndpoint.getUrl gives https only for TLS.
 */
public enum ConnInfoSecure {
    TLS,
    ENC
}
