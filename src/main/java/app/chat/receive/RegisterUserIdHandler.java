/*
 * Responds to a user id registration by refetching this account's profile with the operation sync
 * type. Any exception is reported to the dev tracer under REGISTER_USERID instead of being thrown.
 */
package app.chat.receive;

import com.linecorp.linelite.app.module.base.util.DevTracer;

import app.rpc.result.Operation;
import app.rpc.result.SyncType;

import app.chat.contact.ProfileRepository;
import app.notify.handler.OperationHandler;

public class RegisterUserIdHandler implements OperationHandler {

    @Override
    public void handle(Operation operation) {

        try {
            ProfileRepository.getInstance().fetchProfile(SyncType.OPERATION);
        } catch (Exception ex) {
            DevTracer tracer = DevTracer.INSTANCE;
            DevTracer.traceFailedOperationProcessing(ex, "REGISTER_USERID");
        }
    }
}
