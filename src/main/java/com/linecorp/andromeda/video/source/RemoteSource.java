/*
 * Whose video RemoteIn renders: the local user, the peer, or one given user id.
 */
package com.linecorp.andromeda.video.source;

public enum RemoteSource {
    ME,
    PEER,
    ID
}
