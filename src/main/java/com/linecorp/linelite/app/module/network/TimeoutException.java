package com.linecorp.linelite.app.module.network;

import java.io.IOException;

/**
 * A request that got no response in time. An IOException, so transport error handling catches it.
 */
public class TimeoutException extends IOException
{
    public TimeoutException(String message) {
        super(message);
    }
}
