/*
 * Base for preference entries. Each constructor registers the new object in
 * PrefManager.instance.settings under its key, so reset reaches it. A later setting with the same
 * key replaces the earlier one in that map.
 */
package app.prefs;

public abstract class PrefSetting {

    public final PrefManager manager;
    public final String key;

    public PrefSetting(String key) {

        this.manager   = PrefManager.instance;
        this.key       = key;

        synchronized (manager) {
            manager.settings.put(key, this);
        }
    }

    public abstract void reset();
}
