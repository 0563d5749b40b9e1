/*
 * Handles UPDATE_SETTINGS by refetching settings through SettingsLoader with sync type OPERATION.
 * Failures are traced and not rethrown.
 */
package com.linecorp.linelite.app.main.operation.handler;

import app.server.config.SettingsLoader;
import app.rpc.result.SyncType;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.util.DevTracer;

import app.rpc.result.Operation;

public final class UpdateSettingsHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation operation) {

        try {
            SettingsLoader.getInstance().fetch(SyncType.OPERATION);

        } catch (Exception e1) {
            DevTracer.INSTANCE.traceFailedOperationProcessing(e1, "UPDATE_SETTINGS");
        }

        return;
    }
}
