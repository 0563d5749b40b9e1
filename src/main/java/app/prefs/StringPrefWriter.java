/*
 * Runnable that, when run, stores its string unchanged under its key in the manager's storage.
 * Nothing is written until run is called.
 */
package app.prefs;

public class StringPrefWriter implements Runnable {

    public final PrefManager manager;
    public final String key;
    public final String value;

    public StringPrefWriter(PrefManager manager, String key, String value) {

        this.manager = manager;
        this.key     = key;
        this.value   = value;
    }

    @Override
    public void run() {

        manager.storage.put(key, value);
    }
}
