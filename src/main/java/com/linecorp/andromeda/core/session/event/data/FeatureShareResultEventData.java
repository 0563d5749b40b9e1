/*
 * Reports the outcome of a feature share request identified by ticket, together with a description
 * string, and collapses the integer result code into the two-value Result enum.
 */
package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

/**
 * Describes event data for the result of sharing feature data.
 */
@Keep
public class FeatureShareResultEventData {
    public enum Result {
        OK, NOT_OK
    }

    public final int ticket;
    public final Result result;
    public final String desc;

    @Keep
    public FeatureShareResultEventData(int ticket, int result, String desc) {
        this.ticket = ticket;
        // Only zero counts as success; any other code, for example 1 or -1, becomes NOT_OK.
        this.result = (result == 0) ? Result.OK : Result.NOT_OK;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "FeatureShareResultEventData{" +
                "ticket=" + ticket +
                ", result=" + result +
                ", desc=" + desc +
                '}';
    }
}
