/*
 * Checked IOException subtype signalling that work was canceled, with or without a message.
 */
package com.linecorp.linelite.app.module.base.util;

import java.io.IOException;

public class CanceledException extends IOException
{
    public CanceledException(String message) {
        super(message);
    }

    public CanceledException() {
    }
}
