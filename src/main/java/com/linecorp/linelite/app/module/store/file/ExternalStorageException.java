package com.linecorp.linelite.app.module.store.file;

import java.io.IOException;

/**
 * Thrown for external storage failures. StoreManager.reset catches it when deleting the external
 * directory.
 */
public class ExternalStorageException extends IOException
{
    private static final long serialVersionUID = -2687650002490537392L;

    public ExternalStorageException(String message)
    {
        super(message);
    }
}
