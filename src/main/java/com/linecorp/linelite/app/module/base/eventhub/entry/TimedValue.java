/*
 * A mutable holder that pairs a value with a count and with start and end times in milliseconds;
 * the constructor sets all four public fields.
 */
package com.linecorp.linelite.app.module.base.eventhub.entry;

public final class TimedValue {
    public int count;
    public long endMillis;
    public long startMillis;
    public Object value;

    public TimedValue(Object value, int count, long startMillis, long endMillis) {
        this.value = value;
        this.count = count;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
