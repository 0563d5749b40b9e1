/*
 * Handles UNBLOCK_CONTACT by refreshing the contact whose id is in param1 right away.
 */
package com.linecorp.linelite.app.main.operation.handler;

import app.chat.contact.ContactRefresher;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.util.DevTracer;

import app.rpc.result.Operation;

public final class UnblockContactHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation operation) {

        String mid = operation.getParam1();
        try {
            ContactRefresher.getInstance().refreshContact(mid);
            
        } catch (Exception e1) {
            // If the immediate refresh throws, the contact is queued for a later refresh and the
            // failure is traced; the exception is not rethrown.
            ContactRefresher.getInstance().requestRefresh(mid);
            DevTracer.INSTANCE.traceFailedOperationProcessing(e1, "UNBLOCK_CONTACT");
        }

        return;
    }
}
