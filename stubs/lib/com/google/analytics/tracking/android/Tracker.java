// Stand-in for com.google.analytics.tracking.android.Tracker (Google Analytics v3 SDK, served by
// no registry). Analytics is an outside service: send records nothing.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final String name;
    private final Map<String, String> fields = new HashMap<String, String>();

    Tracker(String name, String trackingId) {
        this.name = name;
        fields.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        if (key != null) {
            fields.put(key, value);
        }
    }

    /** Hits go nowhere: nothing is recorded or sent. */
    public void send(Map<String, String> params) {
    }
}
