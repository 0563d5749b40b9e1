package com.linecorp.linelite.app.base;

import app.rpc.result.ErrorInfo;

/**
 * Declares one hook taking an ErrorInfo and an untyped context, returning a boolean.
 */
public interface ErrorHandler {

    boolean handleTalkError(ErrorInfo talkException, Object context);
}
