package app.crypto;

import java.util.HashMap;

/**
 * Counters of the E2EE send path that live as long as the process. failedCounts counts the failed
 * sends per chat history id.
 */
public class Backend {
    public static Backend instance;

    public final Counter failedCounts = new Counter();

    public static synchronized Backend getInstance() {
        if (instance == null) {
            instance = new Backend();
        }
        return instance;
    }

    public static class Counter {
        private final HashMap<String, Integer> counts = new HashMap<>();

        /**
         * Adds one to the count kept under key and returns the new count.
         */
        public synchronized int increase(String key) {
            Integer count = counts.get(key);
            int next = count == null ? 1 : count + 1;
            counts.put(key, next);
            return next;
        }
    }
}
