/*
 * Carries one media state change by resolving three raw integer ids, through their fromId methods,
 * into the supported MediaType, the MediaState and a VideoTerminationCode.
 */
package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

import com.linecorp.andromeda.core.session.constant.MediaState;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.VideoTerminationCode;

/**
 * Describes event data for a media state change.
 */
@Keep
public class MediaStateEventData {
    public final MediaType supportMedia;
    public final MediaState state;
    public final VideoTerminationCode videoTerminationCode;

    @Keep
    public MediaStateEventData(int supportMedia,
                               int state,
                               int videoTerminationCode) {
        this.supportMedia = MediaType.fromId(supportMedia);
        this.state = MediaState.fromId(state);
        this.videoTerminationCode = VideoTerminationCode.fromId(videoTerminationCode);
    }

    @Override
    public String toString() {
        // toString calls state.name() without a guard, so state must be non-null.
        // videoTerminationCode is optional, and its name is appended only when fromId returned a
        // value.
        return "MediaStateEventData[" +
                state.name() +
                (videoTerminationCode != null ? ", " + videoTerminationCode.name() : "") +
                "]";
    }
}
