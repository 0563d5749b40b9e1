package com.linecorp.linelite.app.main.operation;

import app.rpc.result.Operation;

/**
 * Receives one operation with its params (param1..param3, createdTime). A handler of this kind can
 * be added to app.notify.handler.OperationHandlerRegistry: the processor's handle() call is passed
 * on to onOperation().
 */
public interface OperationHandler extends app.notify.handler.OperationHandler {

    void onOperation(Operation operation);

    @Override
    default void handle(Operation op) {
        onOperation(op);
    }
}
