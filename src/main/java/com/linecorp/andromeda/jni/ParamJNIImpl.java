/*
 * Builds native parameter objects for session commands. Each route method passes its Java
 * arguments to a static native constructor and returns the long handle it produces.
 * SessionJNIImpl.attachStream takes a long paramPtr together with a command id and forwards both
 * to nSessionPostCommand.
 */
package com.linecorp.andromeda.jni;

import session.request.param.NativeCallRouter;

public class ParamJNIImpl extends NativeCallRouter {
    public static final ParamJNIImpl instance = new ParamJNIImpl();

    @Override
    public long routeCall(Object info, Object extra, boolean flag) {
        // info, extra and flag go unchanged to the call-connect constructor.
        return nCallConnectCreateInstance(info, extra, flag);
    }

    @Override
    public long routeUserVideo(Object[] requests) {
        // The whole request array crosses in one call, so one handle covers all the requests.
        return nReqUserVideoCreateInstance(requests);
    }

    @Override
    public long routeChar(char digit) {
        // The single char goes to the DTMF constructor.
        return nDTMFCreateInstance(digit);
    }

    @Override
    public long routeSessionId(int number) {
        // The int is wrapped by the native number constructor.
        return nNumberCreateInstance(number);
    }

    @Override
    public long routeMicMute(Object request) {
        // The request object goes as given to the mic-mute share constructor.
        return nFeatureShareMicMuteRequestCreateInstance(request);
    }

    @Override
    public long routeNoop(String str) {
        // The argument is not forwarded; the native side always receives null.
        return nSendStringCreateInstance(null);
    }

    @Override
    public long routeService(Object connectInfo) {
        return nServiceConnectCreateInstance(connectInfo);
    }

    private static native long nCallConnectCreateInstance(Object info, Object extra, boolean flag);

    private static native long nDTMFCreateInstance(char digit);

    private static native long nFeatureShareMicMuteRequestCreateInstance(Object request);

    private static native long nFeatureShareRequestCreateInstance(Object request);

    private static native long nNumberCreateInstance(int number);

    private static native long nReqUserVideoCreateInstance(Object[] requests);

    private static native long nSendStringCreateInstance(String str);

    private static native long nSendStringUserCreateInstance(String str, String userid);

    private static native long nServiceConnectCreateInstance(Object connectInfo);
}
