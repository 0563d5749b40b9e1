/*
 * Unchecked exception, so callers need not declare it. Wrapping another RuntimeException keeps
 * only that exception's message, not the exception as cause.
 */
package com.linecorp.linelite.app.module.network;

public class NetworkNotAvailableException extends RuntimeException
{
    private static final long serialVersionUID = -1207688239305699367L;

    public NetworkNotAvailableException(String message)
    {
        super(message);
    }

    public NetworkNotAvailableException(RuntimeException e)
    {
        super(e.getMessage());
    }
}
