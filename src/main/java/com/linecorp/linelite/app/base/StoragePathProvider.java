package com.linecorp.linelite.app.base;

import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

/**
 * Declares where app data lives: internal files and cache roots, and external temp, downloads,
 * pictures, movies and root paths. Every method except getFilesRootPath and getCacheRootPath
 * declares ExternalStorageException.
 */
public interface StoragePathProvider {

    String getCacheRootPath();

    String getDownloadsPath() throws ExternalStorageException;

    String getExternalRootPath() throws ExternalStorageException;

    String getFilesRootPath();

    String getMoviesPath() throws ExternalStorageException;

    String getPicturesPath() throws ExternalStorageException;

    String getTempRootPath() throws ExternalStorageException;
}
