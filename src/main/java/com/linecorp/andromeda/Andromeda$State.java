package com.linecorp.andromeda;

/**
 * Represents the state of the call.
 */
public enum Andromeda$State {

    READY,

    REQUEST,

    CONNECTING,

    CONNECTED,

    DISCONNECTED,

    RELEASED;

}
