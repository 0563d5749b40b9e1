/*
 * Runnable that, when run, stores a boolean under its key in the manager's storage as the text
 * "true" or "false".
 */
package app.prefs;

public class BooleanPrefWriter implements Runnable {

    public final PrefManager manager;
    public final String key;
    public final boolean value;

    public BooleanPrefWriter(PrefManager manager, String key, boolean value) {

        this.manager = manager;
        this.key     = key;
        this.value   = value;
    }

    @Override
    public void run() {

        manager.storage.put(key, String.valueOf(value));
    }
}
