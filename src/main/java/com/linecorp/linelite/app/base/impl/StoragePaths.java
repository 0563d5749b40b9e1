/*
 * Builds the absolute directory paths the app stores files in, each ending with a separator.
 * Internal files and external cache paths sit under a per-account folder named from the
 * test-setting mode, while the public Pictures and Movies paths use the fixed appName folder. Each
 * external path first has the device info provider check that external storage is mounted.
 */
package com.linecorp.linelite.app.base.impl;

import android.os.Environment;

import com.linecorp.linelite.app.base.StoragePathProvider;
import app.core.AppRuntime;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.LineTestSetting;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

import java.io.File;

public final class StoragePaths implements StoragePathProvider {
    /**
     * Folder appended under the public Pictures and Movies directories; unlike the other paths it
     * does not depend on the account.
     */
    private String appName = "ChatApp";

    @Override
    public final String getFilesDirPath() {
        return LineApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + getAccountDirName() + File.separator;
    }

    @Override
    public final String getExternalCacheDirPath() throws ExternalStorageException {
        AppRuntime.getDeviceInfoProvider().checkExternalStorageMounted();
        return  getExternalCacheDirAbsolutePath() + File.separator + getAccountDirName() + File.separator;
    }

    @Override
    public final String getTempDirPath() throws ExternalStorageException {
        AppRuntime.getDeviceInfoProvider().checkExternalStorageMounted();
        // Example: with cache dir /c and account dir m_sub, this yields /c/m_sub/temp/ with the
        // platform separator.
        return getExternalCacheDirAbsolutePath() + File.separator + getAccountDirName() + File.separator + "temp" + File.separator;
    }

    @Override
    public final String getExternalStorageRootPath() throws ExternalStorageException {
        AppRuntime.getDeviceInfoProvider().checkExternalStorageMounted();
        return Environment.getExternalStorageDirectory().getAbsolutePath()  + File.separator;
    }

    @Override
    public final String getPicturesDirPath() throws ExternalStorageException {
        AppRuntime.getDeviceInfoProvider().checkExternalStorageMounted();
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + appName + File.separator;
    }

    @Override
    public final String getMoviesDirPath() throws ExternalStorageException {
        AppRuntime.getDeviceInfoProvider().checkExternalStorageMounted();
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator + appName + File.separator;
    }

    private static String getExternalCacheDirAbsolutePath() throws ExternalStorageException {
        File dir = LineApplication.getInstance().getExternalCacheDir();
        // The platform returns null when the external cache is unavailable; this is turned into
        // ExternalStorageException, so callers handle a single failure type.
        if (dir == null) {
            throw new ExternalStorageException("getExternalCacheDir() is null");
        }
        return dir.getAbsolutePath();
    }

    private static String getAccountDirName() {
        // Mode m gives m for the main account and m_sub for the sub account, so their files stay
        // apart.
        if(LineTestSetting.getInstance().isSubAccount()) {
            return LineTestSetting.getInstance().getMode() + "_sub";
        }
        else {
            return LineTestSetting.getInstance().getMode();
        }
    }
}
