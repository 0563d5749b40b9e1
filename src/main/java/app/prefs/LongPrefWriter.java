/*
 * Runnable that, when run, stores a long under its key in the manager's storage as decimal text,
 * so 42 becomes "42".
 */
package app.prefs;

public class LongPrefWriter implements Runnable {

    public final PrefManager manager;
    public final String key;
    public final long value;

    public LongPrefWriter(PrefManager manager, String key, long value) {

        this.manager = manager;
        this.key     = key;
        this.value   = value;
    }

    @Override
    public void run() {

        manager.storage.put(key, String.valueOf(value));
    }
}
