/*
 * Query buffer for a service's media type, service state, media state, and media, stream, version
 * and error counters, created through a native constructor.
 */
package com.linecorp.andromeda.core.session.query.buffer;

import com.linecorp.andromeda.core.session.constant.MediaState;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.ServiceState;
import com.linecorp.andromeda.core.session.query.QueryBuffer;

public class ServiceStateBuffer extends QueryBuffer
{

    private MediaType mediaType;
    private ServiceState serviceState;
    private MediaState mediaState;
    private int mediaCount = 0;
    private int streamCount = 0;
    private int sessionVersion = 0;
    private int errorCode = 0;

    // Override methods for QueryBuffer

    @Override
    protected final long createNativeQuery()
    {
        return this.nCreateInstance();
    }

    /**
     * Restores the three enum fields to whatever each enum's fromId(0) returns. mediaCount,
     * streamCount, sessionVersion and errorCode keep their current values.
     */
    @Override
    public final void reset()
    {
        super.reset();
        this.mediaType = MediaType.fromId(0);
        this.serviceState = ServiceState.fromId(0);
        this.mediaState = MediaState.fromId(0);
    }

    // Native methods

    private native long nCreateInstance();

}
