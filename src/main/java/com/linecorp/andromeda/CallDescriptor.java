/*
 * Read-only view of a call's test flag, transmit flag and media type.
 */
package com.linecorp.andromeda;

public interface CallDescriptor extends Flagged {
    boolean isFake();

    boolean isTx();

    Connection$MediaType getMediaType();
}
