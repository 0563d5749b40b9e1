/*
 * Creates the stores the app keeps data in: SQL-backed byte stores and object lists, file stores
 * rooted at the user files or cache directory, and the settings file. Preference and login keys
 * carry the current mode and a sub-account marker, so the two accounts use separate entries.
 */
package com.linecorp.linelite.app.base.impl;

import com.linecorp.linelite.app.base.StoreProvider;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.LineTestSetting;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.cache.ByteStore;
import com.linecorp.linelite.app.module.store.cache.ObjectList;
import com.linecorp.linelite.app.module.store.db.SqlByteStore;
import com.linecorp.linelite.app.module.store.db.SqlObjectList;
import com.linecorp.linelite.app.module.store.file.FileStore;
import com.linecorp.linelite.app.module.store.file.KeyValueFileStore;

import java.io.File;

public final class StoreFactory implements StoreProvider {
    @Override
    public final String buildPrefKey(String key) {
        // Example: mode m and key LOGIN_INFO give m_sub_LOGIN_INFO for the sub account and
        // m_LOGIN_INFO otherwise.
        if(LineTestSetting.getInstance().isSubAccount()) {
            return LineTestSetting.getInstance().getMode() + "_sub" + "_" + key;
        }
        else {
            return LineTestSetting.getInstance().getMode() + "_" + key;
        }
    }

    @Override
    public final ByteStore openDatabase(String name) {
        return new SqlByteStore(name);
    }

    @Override
    public final ObjectList openDatabaseSafe(String name) {
        // Any throwable, errors included, is logged and turned into a null result that callers
        // must check; openDatabase lets failures propagate instead.
        try {
            return new SqlObjectList(name);
        }
        catch (Throwable e) {
            LOG.exception(e);
        }
        return null;
    }

    @Override
    public final ByteStore openLoginInfoStore() {
        return new SqlByteStore(buildPrefKey("LOGIN_INFO"));
    }

    @Override
    public final FileStore openUserFileStore(String subPaths) {
        return new FileStore(new UserDirSupplier(this), subPaths);
    }

    @Override
    public final FileStore openExternalFileStore(String subPaths) {
        return new FileStore(new ExternalDirSupplier(this), subPaths);
    }

    @Override
    public final KeyValueFileStore openSettingsFile() {
        // No account prefix here, so the TestSetting file is shared by every mode and account.
        return new KeyValueFileStore(LineApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator , "TestSetting");
    }
}
