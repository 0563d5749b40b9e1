package com.linecorp.linelite.app.module.store.file;

import java.io.IOException;

/**
 * IOException subclass. The no-argument form leaves the message null.
 */
public class InsufficientStorageException extends IOException
{
    private static final long serialVersionUID = 8994578134777802327L;

    public InsufficientStorageException()
    {
        super();
    }

    public InsufficientStorageException(String message)
    {
        super(message);
    }
}
