/*
 * Signals a failed connection as an IOException. A wrapped IOException survives only as its
 * toString text, and it is not set as the cause.
 */
package com.linecorp.linelite.app.module.base.util;

import java.io.IOException;

public class ConnectionFailException extends IOException
{
    public ConnectionFailException()
    {
        super("Connect failed");
    }

    public ConnectionFailException(IOException e)
    {
        super(e.toString());
    }

    public ConnectionFailException(String errorMessage)
    {
        super(errorMessage);
    }
}
