package com.linecorp.andromeda;

import jp.quatenex.amp.android.constant.AmpKitCallParam;
import jp.quatenex.amp.android.core.jni.constant.AmpCallKindT;
import jp.quatenex.amp.android.core.jni.constant.AmpCallProtocolT;
import jp.quatenex.amp.android.core.jni.constant.AmpCallSubSystemT;
import jp.quatenex.amp.android.core.jni.constant.AmpSupportMediaType;

/**
 * Its own setters return CallBuilder, but inherited setters return CallParamBuilder, so chain the
 * CallBuilder-only calls first.
 */
public final class CallBuilder extends CallParamBuilder {
    /**
     * Starts as a generic (real) call. The casts rely on CallParamBuilder's final factory creating
     * an AmpKitCallParam.
     */
    CallBuilder() {
        ((AmpKitCallParam) callParam).protocol = AmpCallProtocolT.AMP_CALL_PROTO_TINY;
        ((AmpKitCallParam) callParam).subSystem = AmpCallSubSystemT.AMP_CALL_SUBSYS_PURE;
        ((AmpKitCallParam) callParam).kind = AmpCallKindT.AMP_CALL_KIND_GENERIC;
    }

    /**
     * Set the {@link Connection$MediaType} of this call.
     *
     * @param mediaType the call media type.
     */
    public final CallBuilder setMediaType(Connection$MediaType mediaType) {
        ((AmpKitCallParam) callParam).media =
                (mediaType == Connection$MediaType.AUDIO_VIDEO) ?
                        AmpSupportMediaType.AMP_SUPPORT_VIDEO :
                        AmpSupportMediaType.AMP_SUPPORT_AUDIO;
        // Null and AUDIO both give audio-only media; only AUDIO_VIDEO requests video.
        return this;
    }

    /**
     * Specify whether this call is a test call (a real call by default).
     */
    public final CallBuilder build(boolean test) {
        ((AmpKitCallParam) callParam).kind = test ? AmpCallKindT.AMP_CALL_KIND_FAKE : AmpCallKindT.AMP_CALL_KIND_GENERIC;
        // The last call wins: build(false) after build(true) restores a generic call.
        return this;
    }

    /**
     * Marks the local side as not being the talker.
     */
    public final CallBuilder disableTx() {
        ((AmpKitCallParam) callParam).isTx = false;
        return this;
    }

    /**
     * Builds a {@code CallInfo} object from this builder.
     */
    public final CallInfo build() {
        // Can be called more than once; each CallInfo reflects the builder's state at that moment.
        return new CallInfo(userInfo, (AmpKitCallParam) callParam);
    }
}
