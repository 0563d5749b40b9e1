/*
 * Checked exception that carries only a message supplied by the caller.
 */
package com.linecorp.linelite.app.module.base.util;

public class ServiceException extends Exception
{
    public ServiceException(String message)
    {
        super(message);
    }
}
