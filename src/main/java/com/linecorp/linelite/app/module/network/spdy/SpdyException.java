/*
 * IOException with a message. Wrapping another IOException copies only its getMessage text and
 * drops the exception itself.
 */
package com.linecorp.linelite.app.module.network.spdy;

import java.io.IOException;

public class SpdyException extends IOException
{
    public SpdyException(String errorMessage)
    {
        super(errorMessage);
    }

    public SpdyException(IOException e)
    {
        super(e.getMessage());
    }
}
