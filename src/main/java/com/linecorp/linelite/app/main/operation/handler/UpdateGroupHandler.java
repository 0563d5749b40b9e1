/*
 * Handles UPDATE_GROUP by asking ChatService to update the group in param1, passing the current
 * auth token and the sender from param2.
 */
package com.linecorp.linelite.app.main.operation.handler;

import com.linecorp.linelite.app.main.account.AuthTokenProvider;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.util.DevTracer;

import app.rpc.result.Operation;

public final class UpdateGroupHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation operation) {

        String chatId = operation.getParam1();
        String senderId = operation.getParam2();
        String authtoken = AuthTokenProvider.getAuthInfoToken();
        // The operation's creation time, not getRevision(), is what goes into the revision
        // argument.
        long revision = operation.getCreatedTime();

        try {
            ChatService.getInstance().updateGroup(chatId, authtoken, senderId, revision);

        } catch (Exception e1) {
            // Failures are traced and swallowed, so no exception reaches the caller.
            DevTracer.INSTANCE.traceFailedOperationProcessing(e1, "UPDATE_GROUP");
        }

        return;
    }
}
