/*
 * Facing directions, each flagging whether mirroring is required; only FRONT sets the flag.
 */
package com.linecorp.andromeda.video;

public enum VideoDirection
{

    FRONT(true),
    BACK(false),
    UNKNOWN(false);

    public final boolean mirrorRequired;

    private VideoDirection(final boolean mirrorRequired)
    {
        this.mirrorRequired = mirrorRequired;
    }

}
