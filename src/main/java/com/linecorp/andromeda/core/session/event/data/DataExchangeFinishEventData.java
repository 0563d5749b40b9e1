package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

/**
 * Payload of CallEvent.Type.DATA_EXCHANGE_FINISHED: whether the exchange of the negotiated app
 * string data succeeded, and that string.
 */
@Keep
public class DataExchangeFinishEventData {
    public final boolean exchangedSucceeded;
    public final String value;

    @Keep
    public DataExchangeFinishEventData(boolean exchangedSucceeded, String value) {
        this.exchangedSucceeded = exchangedSucceeded;
        this.value = value;
    }

    @Override
    public String toString() {
        return "DataExchangeFinishEventData{" +
                "exchangedSucceeded=" + exchangedSucceeded +
                ", value=" + value +
                '}';
    }
}
