package com.linecorp.linelite.app.main.operation;

import org.apache.thrift.transport.TTransportException;

/**
 * A LEGY response that carries no Thrift reply: 204 (no operations yet, the long poll ended empty)
 * or 410. Thrown by the transport (LegyFetcher) with the HTTP status as its code.
 */
public class FetchOperationException extends TTransportException {

    private final int code;

    public FetchOperationException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
