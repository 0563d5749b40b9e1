package com.linecorp.linelite.app.base.impl;

import com.linecorp.linelite.app.main.AppCore;
import com.linecorp.linelite.app.module.store.file.PathProvider;

final class UserDirSupplier implements PathProvider {
    UserDirSupplier(StoreFactory obj) {}

    @Override
    public String getPath() {
        // Resolved on each call, so a mode or account switch changes the path.
        return AppCore.getInstance().getStorage().getFilesDirPath();
    }
}
