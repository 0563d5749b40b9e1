/*
 * Hands one DTMF digit to the native session layer: execute passes it to the param bridge's
 * routeChar and returns the long that call gives.
 */
package com.linecorp.andromeda.core.session.command.param;

import session.jni.NativeRegistry;
import session.request.BaseSessionRequest;

/**
 * Parameter of CallCommand.Type.SEND_DTMF: the one key digit ('0'-'9', '*', '#') to send.
 */
public class DTMFParameter extends BaseSessionRequest {
    public char digit;

    public DTMFParameter(char digit) {
        this.digit = digit;
    }

    @Override
    public long execute() {
        return NativeRegistry.NativeBridgeHolder.get().paramBridge.routeChar(digit);
    }
}
