/*
 * Carries a call event as a Type plus a value kept by ValueHolder, which the constructor fills
 * through super. Type.fromId resolves raw ids to types, and toString formats both for logs through
 * LogBuilder, tolerating a null type or value.
 */
package com.linecorp.andromeda.core.session.event;

import session.holder.ValueHolder;

import app.util.LogBuilder;

public class CallEvent extends ValueHolder {
    public enum Type {
        STATE(0x00),
        MEDIA_STATE(0x01),
        EXCEPTION(0x02),
        SERVER_CONNECTION_UNSTABLE(0x03),
        PEER_VIDEO_SEND_STATE(0x04),
        PEER_APP_STR_DATA(0x05),
        PEER_EXCHANGABLE_APP_STR_DATA(0x06),
        DATA_EXCHANGE_FINISHED(0x07),
        FIRST_VIDEO_FRAME(0x08),
        REGISTRAR(0x09),
        ACC_NET_UNAVAILABLE(0x0A),
        ACC_NET_RECONNECTED(0x0B),
        /**
         * Ids jump from 0x0B to 10000, then 10016 and 10017, so the feature types sit in their own
         * numeric range apart from the low ids.
         */
        FEATURE_SHARE_MIC(10000),
        FEATURE_SHARE(10016),
        FEATURE_SHARE_RESULT(10017);

        public final int id;

        Type(int id) {
            this.id = id;
        }

        public static Type fromId(int id) {
            for (Type value : Type.values()) {
                if (value.id == id) {
                    return value;
                }
            }
            return null;
        }
    }

    public final Type type;

    /**
     * type is not checked and may be null, for example when it comes from fromId with an unmatched
     * id.
     */
    public CallEvent(Type type, Object value) {
        super(value);
        this.type = type;
    }

    @Override
    public String toString() {
        // A null type prints as Unknown instead of throwing.
        String typeStr = type != null ? type.name() : "Unknown";
        StringBuilder builder = LogBuilder.newBuilder("CallEvent[")
                .append(typeStr)
                .append(", ");
        // value is inherited from ValueHolder, and a null value reaches LogBuilder.finish as null.
        String valueStr = value != null ? value.toString() : null;
        return LogBuilder.finish(builder, valueStr, "]");
    }
}
