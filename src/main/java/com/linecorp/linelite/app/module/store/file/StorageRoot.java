/*
 * Supplies the base path that StorageDirectory prefixes to each folder name.
 */
package com.linecorp.linelite.app.module.store.file;

public interface StorageRoot {
    String getRootPath();
}
