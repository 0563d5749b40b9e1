/*
 * IOException that carries an integer error code and no message. isExpired is true only when the
 * code is -4.
 */
package com.linecorp.linelite.app.module.network;

import java.io.IOException;

public class MessageFileException extends IOException
{
    private static final long serialVersionUID = -4507416748686863780L;
    private int errCode;

    public MessageFileException(int errCode)
    {
        this.errCode = errCode;
    }

    public int getErrCode()
    {
        return errCode;
    }

    public boolean isExpired()
    {
        return errCode == -4;
    }
}
