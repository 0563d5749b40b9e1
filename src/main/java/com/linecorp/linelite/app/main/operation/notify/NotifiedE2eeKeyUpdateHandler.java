package com.linecorp.linelite.app.main.operation.notify;

import app.crypto.E2eeManager;
import com.linecorp.linelite.app.main.operation.OperationHandler;

import app.rpc.result.Operation;

import org.apache.thrift.TException;
import com.linecorp.linelite.app.module.base.log.LOG;

/**
 * 공개키 업데이트 되면
 */
public final class NotifiedE2eeKeyUpdateHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation message) {
        // Any key update notice re-registers the own key; the message content is not read.
        try {
        E2eeManager.getInstance().registerMyKey("NOTIFIED_E2EE_KEY_UPDATE");
        } catch (TException e) {
            // A failed registration is only logged; the next key update notice tries again.
            LOG.logException(e);
        }
    }
}
