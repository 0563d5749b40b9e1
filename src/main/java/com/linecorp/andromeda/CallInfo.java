package com.linecorp.andromeda;

import com.linecorp.andromeda.core.AbstractCallParams;

import jp.quatenex.amp.android.constant.AmpKitCallParam;
import jp.quatenex.amp.android.constant.AmpKitUserInfo;
import jp.quatenex.amp.android.core.jni.constant.AmpCallKindT;
import jp.quatenex.amp.android.core.jni.constant.AmpSupportMediaType;

/**
 * {@code CallInfo} contains information about call.
 */
public final class CallInfo extends AbstractCallParams implements CallDescriptor {

    /**
     * Callers pass an AmpKitCallParam, and the casts below assume commonParams holds it.
     */
    CallInfo(AmpKitUserInfo userInfo, AmpKitCallParam callParam) {
        super(userInfo, callParam);
    }

    /**
     * Indicates whether this is a test call or real call.
     * @return TRUE if Test Call, FALSE if Real Call
     */
    @Override
    public final boolean isFake() {
        // Only AMP_CALL_KIND_FAKE counts as a test call; any other kind reads as real.
        return ((AmpKitCallParam) commonParams).kind == AmpCallKindT.AMP_CALL_KIND_FAKE;
    }

    /**
     * Indicates whether the local is talker.
     *
     * @return TRUE if local is talker, otherwise FALSE.
     */
    @Override
    public final boolean isTx() {
        return ((AmpKitCallParam) commonParams).isTx;
    }

    /**
     * Returns the {@link Connection$MediaType} with this {@link CallInfo}
     *
     * @return The {@link Connection$MediaType} for this {@link CallInfo}. This will never return a null value.
     */
    @Override
    public final Connection$MediaType getMediaType() {
        // Any media value other than AMP_SUPPORT_VIDEO, null included, maps to AUDIO, so null is
        // never returned.
        return ((AmpKitCallParam) commonParams).media == AmpSupportMediaType.AMP_SUPPORT_VIDEO ?
                Connection$MediaType.AUDIO_VIDEO : Connection$MediaType.AUDIO;
    }

}
