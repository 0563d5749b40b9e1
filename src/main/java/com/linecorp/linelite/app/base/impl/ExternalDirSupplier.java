/*
 * Supplies the cache root from the runtime path provider as the base directory for external file
 * stores opened by StoreFactory.
 */
package com.linecorp.linelite.app.base.impl;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;
import com.linecorp.linelite.app.module.store.file.PathProvider;

final class ExternalDirSupplier implements PathProvider {
    ExternalDirSupplier(StoreFactory obj) {}

    @Override
    public String getPath() throws ExternalStorageException {
        return AppRuntime.getPathProvider().getCacheRootPath();
    }
}
