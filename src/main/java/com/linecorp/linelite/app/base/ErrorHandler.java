package com.linecorp.linelite.app.base;

import jp.quatenex.talk.protocol.thriftv1.TalkException;

/**
 * Takes the TalkException plus an untyped context, and returns a boolean.
 */
public interface ErrorHandler {

    boolean handleTalkError(TalkException talkException, Object context);
}
