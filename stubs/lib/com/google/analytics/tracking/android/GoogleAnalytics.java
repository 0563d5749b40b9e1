// Stand-in for com.google.analytics.tracking.android.GoogleAnalytics (Google Analytics v3 SDK,
// served by no registry). Analytics is an outside service: trackers built here record nothing.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Map<String, Tracker> trackers = new HashMap<String, Tracker>();
    private final Logger logger = new Logger();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** One tracker per name, as the SDK keeps them. */
    public synchronized Tracker getTracker(String trackerName, String trackingId) {
        Tracker tracker = trackers.get(trackerName);
        if (tracker == null) {
            tracker = new Tracker(trackerName, trackingId);
            trackers.put(trackerName, tracker);
        }
        return tracker;
    }

    public Logger getLogger() {
        return logger;
    }
}
