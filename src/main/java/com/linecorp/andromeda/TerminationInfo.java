package com.linecorp.andromeda;

import jp.quatenex.amp.android.core.jni.constant.AmpTerminationCallT;

/**
 * Holds the reason a call was terminated.
 */
public final class TerminationInfo {

    /**
     * Public and mutable; passed to Andromeda.terminate() to give the reason.
     */
    public AmpTerminationCallT terminationCall;

    public TerminationInfo(AmpTerminationCallT terminationCall) {
        this.terminationCall = terminationCall;
    }

}
