/*
 * Builds a tone event from three raw ints, and the constructor converts the tone and operation ids
 * to constants through Tone.fromId and Operation.fromId. toString writes the operation, the tone
 * and the resource id for logs.
 */
package com.linecorp.andromeda.core.session.event;

import androidx.annotation.Keep;

import com.linecorp.andromeda.core.session.constant.Tone;

import app.util.LogBuilder;

@Keep
public class ToneEvent {
    public enum Operation {
        START(0x00),
        STOP(0x01),
        PLAY_ONCE(0x02);

        public final int id;

        Operation(int id) {
            this.id = id;
        }

        /**
         * Uses a switch instead of scanning values(), and ids other than 0x00 to 0x02 return null.
         */
        public static Operation fromId(int id) {
            switch (id) {
                case 0x00:
                    return START;
                case 0x01:
                    return STOP;
                case 0x02:
                    return PLAY_ONCE;
                default:
                    return null;
            }
        }
    }

    public final int resourceId;
    public final Tone tone;
    public final Operation operation;

    @Keep
    public ToneEvent(int resourceId, int toneId, int operationId) {
        this.resourceId = resourceId;
        this.tone = Tone.fromId(toneId);
        this.operation = Operation.fromId(operationId);
    }

    @Override
    public String toString() {
        // Needs operation and tone to be non-null, since name() is called on each.
        StringBuilder builder = LogBuilder.newBuilder("ToneEvent[")
                .append(operation.name()).append(", ")
                .append(tone.name()).append(", ");
        return LogBuilder.finishWithInt(builder, resourceId, "]");
    }
}
