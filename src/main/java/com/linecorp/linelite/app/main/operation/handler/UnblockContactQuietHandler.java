/*
 * Handles the quiet unblock variant: it refreshes the contact in param1 at once and, if that
 * throws, queues a later refresh without tracing the failure.
 */
package com.linecorp.linelite.app.main.operation.handler;

import app.chat.contact.ContactRefresher;
import com.linecorp.linelite.app.main.operation.OperationHandler;

import app.rpc.result.Operation;

public final class UnblockContactQuietHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation operation) {

        String mid = operation.getParam1();
        try {
            ContactRefresher.getInstance().refreshContact(mid);
            
        } catch (Exception e1) {
            ContactRefresher.getInstance().requestRefresh(mid);
        }

        return;
    }
}
