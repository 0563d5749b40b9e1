/*
 * Handles UPDATE_PROFILE by refetching the profile through ProfileRepository with sync type
 * OPERATION. Any exception is traced under UPDATE_PROFILE and not rethrown.
 */
package com.linecorp.linelite.app.main.operation.handler;

import app.chat.contact.ProfileRepository;
import app.rpc.result.SyncType;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.util.DevTracer;

import app.rpc.result.Operation;

public final class UpdateProfileHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation operation) {

        try {
            ProfileRepository.getInstance().fetchProfile(SyncType.OPERATION);

        } catch (Exception e1) {
            DevTracer.INSTANCE.traceFailedOperationProcessing(e1, "UPDATE_PROFILE");
        }

        return;
    }
}
