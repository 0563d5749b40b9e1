/*
 * Keeps a string-to-bytes map in memory and mirrors it to one file by serializing the whole map.
 * The constructor loads the file once; after that, reads come from memory, and each mutating call
 * (put, putAll, remove, clear) rewrites the full file through save. Failures are logged rather
 * than thrown. The store starts empty when reading fails with an IOException or yields null, and
 * memory can differ from disk after a failed write.
 */
package app.cache.impl;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.cache.api.KeyValueStore;
import app.util.FileUtil;
import app.util.ObjectSerializer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BkvStore implements KeyValueStore {
    public HashMap<String, byte[]> map = null;
    public String filePath = null;

    public BkvStore(String dirPath, String filename) {
        // The name is appended straight to dirPath, so dirPath must end with a separator; for
        // example "/data/s/" and "calls" give "/data/s/calls.bkv.store".
        this.filePath = dirPath + filename + ".bkv.store";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            HashMap<String, byte[]> temp = (HashMap<String, byte[]>) ((HashMap) ObjectSerializer.deserialize(FileUtil.readBytes(this.filePath)));
            if (temp != null) {
                this.map = temp;
            }
        } catch (IOException e) {
            LOG.logFullException(e, "");
        }
        // Reached when the read failed or produced null; an empty map spares later calls any null
        // checks.
        if (this.map == null) {
            this.map = new HashMap<>();
        }
    }

    @Override
    public void clear() {
        this.map.clear();
        save();
    }

    @Override
    public void remove(String key) {
        this.map.remove(key);
        save();
    }

    @Override
    public Map<String, byte[]> getAll() {
        // Returns a new map, so callers can add or remove keys without touching the store, but it
        // holds the same byte array references.
        HashMap<String, byte[]> target = new HashMap<>();
        for (String key : this.map.keySet()) {
            target.put(key, this.map.get(key));
        }
        return target;
    }

    @Override
    public void putAll(Map<String, byte[]> values) {
        this.map.putAll(values);
        save();
    }

    @Override
    public byte[] put(String key, byte[] value) {
        this.map.put(key, value);
        save();
        // Returns the value just passed in, not the previous mapping that HashMap.put reports.
        return value;
    }

    @Override
    public boolean contains(String key) {
        return this.map.containsKey(key);
    }

    @Override
    public byte[] get(String key, byte[] defaultValue) {
        // containsKey is checked first so a key stored with a null value returns null rather than
        // the default.
        return this.map.containsKey(key) ? this.map.get(key) : defaultValue;
    }

    /**
     * Writes the entire map each time, so the cost grows with the store's size.
     */
    public final void save() {
        try {
            FileUtil.writeBytes(this.filePath, ObjectSerializer.serialize(this.map));
        } catch (Exception e) {
            LOG.logFullException(e, "");
        }
    }
}
