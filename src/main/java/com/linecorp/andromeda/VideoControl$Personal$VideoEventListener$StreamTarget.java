/*
 * Names which stream an event concerns: the local one or the peer's.
 */
package com.linecorp.andromeda;

public enum VideoControl$Personal$VideoEventListener$StreamTarget {
    MY_STREAM,
    PEER_STREAM
}
