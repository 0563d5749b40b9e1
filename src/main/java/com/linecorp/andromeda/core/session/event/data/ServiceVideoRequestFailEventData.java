/*
 * Reports a failed video request for the string id, turning the integer termination code into a
 * VideoTerminationCode through fromId.
 */
package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

import com.linecorp.andromeda.core.session.constant.VideoTerminationCode;

/**
 * Describes event data for a failed video request.
 */
@Keep
public class ServiceVideoRequestFailEventData {
    public final String id;
    public final VideoTerminationCode terminationCode;

    @Keep
    public ServiceVideoRequestFailEventData(String id,
                                            int terminationCode) {
        this.id = id;
        this.terminationCode = VideoTerminationCode.fromId(terminationCode);
    }

    @Override
    public String toString() {
        // Wraps id in single quotes, so a null id prints as id='null'.
        return "ServiceVideoRequestFailEventData{" +
                "id='" + id + '\'' +
                ", terminationCode=" + terminationCode +
                '}';
    }
}
