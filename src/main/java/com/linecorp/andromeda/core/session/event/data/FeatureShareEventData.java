/*
 * Carries one received piece of shared feature data. The receive type arrives as an integer id and
 * is resolved through FeatureShareReceiveType.fromId, while fid, userId, the featureData string
 * and age are stored as given.
 */
package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

import com.linecorp.andromeda.core.session.constant.FeatureShareReceiveType;

/**
 * Describes event data for shared feature data.
 */
@Keep
public class FeatureShareEventData {
    public final FeatureShareReceiveType type;
    public final int fid;
    public final String userId;
    public final String featureData;
    public final long age;

    @Keep
    public FeatureShareEventData(int type, int fid, String userId,
                                 String featureData, long age) {
        // Only type is converted. toString joins it by string concatenation, so a null result from
        // fromId prints as null rather than throwing.
        this.type = FeatureShareReceiveType.fromId(type);
        this.fid = fid;
        this.userId = userId;
        this.featureData = featureData;
        this.age = age;
    }

    @Override
    public String toString() {
        return "FeatureShareEventData{" +
                "fid=" + fid +
                ", userId=" + userId +
                ", featureData=" + featureData +
                ", type=" + type +
                ", age=" + age +
                '}';
    }
}
