/*
 * Supplies the files root from the runtime path provider as the base directory for user file
 * stores opened by StoreFactory.
 */
package com.linecorp.linelite.app.base.impl;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.store.file.PathProvider;

final class UserDirSupplier implements PathProvider {
    UserDirSupplier(StoreFactory obj) {}

    @Override
    public String getPath() {
        return AppRuntime.getPathProvider().getFilesRootPath();
    }
}
