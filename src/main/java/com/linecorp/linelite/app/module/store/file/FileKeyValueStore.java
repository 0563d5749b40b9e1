/*
 * Keeps a string-to-bytes map in memory that is loaded once, in the constructor, from a single
 * file, and rewrites that whole file after each put, remove or clear. Reads are served from memory
 * only and never touch the file. File errors are logged, never thrown, so a failed write leaves
 * memory and disk out of step until the next successful persist.
 */
package com.linecorp.linelite.app.module.store.file;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.store.api.BytesStore;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class FileKeyValueStore implements BytesStore {
    private HashMap<String, byte[]> map = null;
    private String filePath = null;

    public FileKeyValueStore(String directory, String name) {
        // The directory is joined to the name with no separator, so it must already end in one;
        // for example, "/data/" and "calls" give "/data/calls.bkv.store".
        this.filePath = directory + name + ".bkv.store";
        File file = new File(directory);
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            // A file that fails to read is logged and skipped, so the store starts empty instead
            // of failing to construct.
            HashMap hashMap = (HashMap) AppUtilKt.deserialize(FileUtil.readFileBytes(this.filePath));
            if (hashMap != null) {
                this.map = hashMap;
            }
        } catch (IOException e) {
            LOG.error(e);
        }
        // This covers both a deserialize result of null and a read that threw, so map is never
        // null after construction.
        if (this.map == null) {
            this.map = new HashMap<>();
        }
    }

    @Override // com.linecorp.linelite.app.module.store.api.BytesStore
    public final byte[] get(String key) {
        return this.map.get(key);
    }

    @Override // com.linecorp.linelite.app.module.store.api.BytesStore
    public final byte[] put(String key, byte[] value) {
        this.map.put(key, value);
        // The entire map is serialized on every single change, so each write costs time in
        // proportion to the whole store's size.
        persist();
        return value;
    }

    @Override // com.linecorp.linelite.app.module.store.api.BytesStore
    public final void remove(String key) {
        this.map.remove(key);
        persist();
    }

    @Override // com.linecorp.linelite.app.module.store.api.BytesStore
    public final void clear() {
        this.map.clear();
        persist();
    }

    @Override // com.linecorp.linelite.app.module.store.api.BytesStore
    public final boolean contains(String key) {
        return this.map.containsKey(key);
    }

    @Override // com.linecorp.linelite.app.module.store.api.BytesStore
    public final Map<String, byte[]> getAll() {
        // Only the map is new; each value is the same byte array the store holds, so changing an
        // array's contents also changes the stored entry.
        HashMap hashMap = new HashMap();
        for (String key : this.map.keySet()) {
            hashMap.put(key, this.map.get(key));
        }
        return hashMap;
    }

    @Override // com.linecorp.linelite.app.module.store.api.BytesStore
    public final void putAll(Map<String, byte[]> map) {
        // This does not call persist, so entries added here reach the file only when a later put,
        // remove or clear rewrites it.
        this.map.putAll(map);
    }

    // Writes the whole map to the backing file.
    private void persist() {
        try {
            // lets the catch below compile
            if (false) {
                throw (IOException) null;
            }
            FileUtil.writeBytes(this.filePath, AppUtilKt.serialize(this.map));
        } catch (IOException e) {
            LOG.error(e);
        }
    }
}
