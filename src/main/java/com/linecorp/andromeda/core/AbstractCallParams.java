package com.linecorp.andromeda.core;

import com.linecorp.andromeda.Flagged;

import jp.quatenex.amp.android.constant.AmpKitCommonCallParam;
import jp.quatenex.amp.android.constant.AmpKitUserInfo;

public abstract class AbstractCallParams implements Flagged {

    protected AmpKitUserInfo userInfo;
    protected AmpKitCommonCallParam commonParams;

    /**
     * Instantiation for inherited class.
     * @param userInfo the valid {@link AmpKitUserInfo}
     * @param commonParams the valid {@link AmpKitCommonCallParam}
     */
    public AbstractCallParams(final AmpKitUserInfo userInfo, final AmpKitCommonCallParam commonParams) {
        this.userInfo = userInfo;
        this.commonParams = commonParams;
    }

    /**
     * Both parts must be valid. start() forces audio-only media before calling this.
     */
    final boolean isValid() {
        return userInfo.isValid() && commonParams.isValid();
    }

    /**
     * Check the call type.
     * @return true if the call type is E2EE
     */
    @Override
    public final boolean isLocal() {
        // Reads enableE2ee directly from the common params.
        return commonParams.enableE2ee;
    }
}
