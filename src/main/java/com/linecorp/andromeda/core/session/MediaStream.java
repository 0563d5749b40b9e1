/*
 * Base for audio and video streams: holds the stream type and the native engine instance that
 * subclasses pass to native calls.
 */
package com.linecorp.andromeda.core.session;

import app.nativeinstance.NativeInstance;
import app.nativeinstance.NativeType;

public abstract class MediaStream implements NativeType {

    public enum Type {
        AUDIO, VIDEO
    }

    public final Type type;
    public final NativeInstance engine;

    public MediaStream(Type type, NativeInstance engine) {
        this.type = type;
        this.engine = engine;
    }

    public enum Direction {
        TX(0x01), RX(0x02), TXRX(0x01 | 0x02), NONE(0);

        public final int id;

        Direction(int id) {
            this.id = id;
        }

        /**
         * Scans the values in order; an id with no match, such as 4, gives null.
         */
        public static Direction fromId(int id) {
            for (Direction v : values()) {
                if (v.id == id) {
                    return v;
                }
            }
            return null;
        }
    }
}
