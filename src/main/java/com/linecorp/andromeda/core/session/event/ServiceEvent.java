/*
 * Wraps a service event as a Type and a value kept by ValueHolder, set through super in the
 * constructor. Type.fromId maps raw ids to types, and toString renders both through LogBuilder for
 * logs.
 */
package com.linecorp.andromeda.core.session.event;

import session.holder.ValueHolder;

import app.util.LogBuilder;

public class ServiceEvent extends ValueHolder {
    public enum Type {
        STATE(0x00),
        EXCEPTION(0x01),
        PARTICIPANTS_UPDATE(0x02),
        REMOTE_VIDEO_SEND_STATE_CHANGE(0x03),
        REMOTE_VIDEO_FIRST_FRAME(0x04),
        REMOTE_APP_STR_DATA(0x05),
        MEDIA(0x06),
        REQUEST_VIDEO_FAIL(0x07),
        /**
         * These feature ids, 10000, 10016 and 10017, match the feature entries of CallEvent.Type,
         * while the other ids run from 0x00 to 0x07.
         */
        FEATURE_SHARE_MIC(10000),
        FEATURE_SHARE(10016),
        FEATURE_SHARE_RESULT(10017),
        ;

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
            // An unmatched id, such as 0x08, returns null.
            return null;
        }
    }

    public final Type type;

    public ServiceEvent(Type type, Object value) {
        super(value);
        this.type = type;
    }

    @Override
    public String toString() {
        // name() is called only when type is set, so a null type prints as Unknown.
        String typeStr = type != null ? type.name() : "Unknown";
        StringBuilder builder = LogBuilder.newBuilder("ServiceEvent[")
                .append(typeStr)
                .append(", ");
        // value is inherited from ValueHolder, and a null value is handed to LogBuilder.finish as
        // null.
        String valueStr = value != null ? value.toString() : null;
        return LogBuilder.finish(builder, valueStr, "]");
    }
}
