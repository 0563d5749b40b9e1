/*
 * Holds one video event as a Type, a stream direction and an untyped payload. Type.fromId turns a
 * raw id into a type, and toString writes the three fields through LogBuilder for logs.
 */
package com.linecorp.andromeda.core.session.event;

import com.linecorp.andromeda.core.session.MediaStream;

import app.util.LogBuilder;

public class VideoEvent {
    public enum Type {
        STREAM_START(0x00),
        STREAM_STOP(0x01),
        FRAME_INFO(0x02),
        UNKNOWN(0x03);

        public final int id;

        Type(int id) {
            this.id = id;
        }

        /**
         * Every id the switch does not list maps to UNKNOWN, so fromId never returns null;
         * fromId(3) and fromId(9) both give UNKNOWN.
         */
        public static Type fromId(int id) {
            switch (id) {
                case 0x00:
                    return STREAM_START;
                case 0x01:
                    return STREAM_STOP;
                case 0x02:
                    return FRAME_INFO;
                default:
                    return UNKNOWN;
            }
        }
    }

    public final Type type;
    /**
     * Payload is an untyped Object, and nothing here ties its class to type.
     */
    public final Object payload;
    public final MediaStream.Direction direction;

    public VideoEvent(Type type, Object payload, MediaStream.Direction direction) {
        this.type = type;
        this.payload = payload;
        this.direction = direction;
    }

    @Override
    public String toString() {
        // type and direction must be non-null, since name() is called on both.
        StringBuilder builder = LogBuilder.newBuilder("VideoEvent[")
                .append(type.name())
                .append(", ")
                .append(direction.name())
                .append(", ");
        // A null payload is handed to LogBuilder.finish as null rather than being dereferenced.
        String payloadStr = payload != null ? payload.toString() : null;
        return LogBuilder.finish(builder, payloadStr, "]");
    }
}
