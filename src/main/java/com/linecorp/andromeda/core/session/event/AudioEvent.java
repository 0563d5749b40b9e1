/*
 * Holds one audio event as a Type, a stream direction and an untyped payload, all fixed at
 * construction. Type.fromId resolves raw ids to types by scanning, and toString writes all three
 * fields through LogBuilder for logging.
 */
package com.linecorp.andromeda.core.session.event;

import com.linecorp.andromeda.core.session.MediaStream;

import app.util.LogBuilder;

public class AudioEvent {
    public enum Type {
        STREAM_START(0x00),
        STREAM_STOP(0x01),
        STREAM_RESET(0x02),
        ADJUST_VOLUME(0x03),
        NO_SRC(0x04),
        NO_TX(0x05),
        RAW_PCM(0x06),
        BANDWIDTH_CHANGE(0x07);

        public final int id;

        Type(int id) {
            this.id = id;
        }

        /**
         * Returns null for ids outside 0x00 to 0x07, and such a null can reach the type field,
         * since the constructor does not check it.
         */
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
     * Payload is an untyped Object, and nothing here ties its class to type.
     */
    public final Object payload;
    public final MediaStream.Direction direction;

    public AudioEvent(Type type, Object payload, MediaStream.Direction direction) {
        this.type = type;
        this.payload = payload;
        this.direction = direction;
    }

    @Override
    public String toString() {
        // Calls name() on both type and direction, so both must be non-null when the event is
        // logged.
        StringBuilder builder = LogBuilder.newBuilder("AudioEvent[")
                .append(type.name())
                .append(", ")
                .append(direction.name())
                .append(", ");
        // A null payload is passed to LogBuilder.finish as null instead of being dereferenced.
        String payloadStr = payload != null ? payload.toString() : null;
        return LogBuilder.finish(builder, payloadStr, "]");
    }
}
