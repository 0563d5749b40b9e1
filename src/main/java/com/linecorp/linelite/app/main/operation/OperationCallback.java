package com.linecorp.linelite.app.main.operation;

import org.apache.thrift.TException;

import app.rpc.result.Operation;

/**
 * Called with one received operation of the type it was added for (OperationHub.addHandler). A
 * processor may call the server while handling it, so a failed call is thrown as TException.
 */
public interface OperationCallback {

    void onOperation(Operation operation) throws TException;
}
