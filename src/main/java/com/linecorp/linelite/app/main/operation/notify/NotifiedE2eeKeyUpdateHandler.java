package com.linecorp.linelite.app.main.operation.notify;

import app.crypto.E2eeManager;
import com.linecorp.linelite.app.main.operation.OperationHandler;

import jp.quatenex.talk.protocol.thriftv1.Message2;

import org.apache.thrift.TException;

/**
 * 공개키 업데이트 되면
 */
public final class NotifiedE2eeKeyUpdateHandler implements OperationHandler {

    @Override
    public final void execute(Message2 message) throws TException {
        // Any key update notice re-registers the own key; the message content is not read.
        E2eeManager.getInstance().registerMyKey2("NOTIFIED_E2EE_KEY_UPDATE");
    }
}
