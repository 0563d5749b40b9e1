/*
 * Refreshes the contact whose mid is param1 after an unblock. If the refresh throws, the mid is
 * queued on ContactRefresher and the failure is traced under UNBLOCK_CONTACT.
 */
package app.chat.receive;

import com.linecorp.linelite.app.module.base.util.DevTracer;

import app.rpc.result.Operation;

import app.chat.contact.ContactRefresher;
import app.notify.handler.OperationHandler;

public class UnblockContactHandler implements OperationHandler {

    @Override
    public void handle(Operation operation) {

        String mid = operation.param1;
        
        try {
            ContactRefresher.instance.refreshContact(mid);
        } catch (Exception ex) {

            ContactRefresher.instance.queueContact(mid);

            DevTracer tracer = DevTracer.INSTANCE;
            DevTracer.traceFailedOperationProcessing(ex, "UNBLOCK_CONTACT");
        }
    }
}
