package com.linecorp.linelite.app.base;

import com.linecorp.linelite.app.module.store.api.BytesStore;
import com.linecorp.linelite.app.module.store.api.ObjectList;
import com.linecorp.linelite.app.module.store.file.FileKeyValueStore;
import com.linecorp.linelite.app.module.store.file.StorageDirectory;

/**
 * Hands out storage objects by role: a cache BytesStore, a file key-value store, name-keyed
 * StorageDirectory, BytesStore and ObjectList instances, and a path string for a name. getFileItem
 * and getFileItemAlt share the same signature and return type, so the type system does not tell
 * them apart.
 */
public interface StoreProvider {

    BytesStore getCacheStore();

    FileKeyValueStore getFileStore();

    StorageDirectory getFileItem(String name);

    StorageDirectory getFileItemAlt(String name);

    BytesStore getNamedStore(String name);

    ObjectList getStoreItem(String name);

    String getStorePath(String name);
}
