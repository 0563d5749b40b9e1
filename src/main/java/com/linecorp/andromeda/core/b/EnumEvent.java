/*
 * Event passed through dispatchEvent and onEvent. Its id and enum type are fixed at construction,
 * and callers may set the payload afterwards.
 */
package com.linecorp.andromeda.core.b;

public final class EnumEvent<Type extends Enum> {
    public final int eventId;
    public final Type eventType;
    public Object payload;

    public EnumEvent(int eventId, Type eventType) {
        this.eventId = eventId;
        this.eventType = eventType;
    }
}
