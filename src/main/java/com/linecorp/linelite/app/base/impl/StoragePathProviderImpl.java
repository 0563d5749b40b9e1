/*
 * Builds Android storage directory paths as strings, each ending with the file separator. Internal
 * files, cache and temp roots are nested under a folder named after DevFlags.operationMode, with a
 * _sub suffix in secondary account mode, which keeps primary and secondary data apart. The public
 * pictures, movies and downloads paths are nested under the fixed appName instead. Every method
 * except getFilesRootPath first asks the device info provider to check that external storage is
 * mounted before building its path.
 */
package com.linecorp.linelite.app.base.impl;

import app.core.AppRuntime;
import android.os.Environment;

import com.linecorp.linelite.app.base.StoragePathProvider;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.settings.DevFlags;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

import java.io.File;

public final class StoragePathProviderImpl implements StoragePathProvider {
    /**
     * Used only by the public pictures, movies and downloads paths; the internal and cache paths
     * use getAppFolderName instead.
     */
    private String appName = "ChatApp";

    /**
     * Computed on every call, so a mode change or account switch affects later paths. With mode
     * value M, it yields M in primary mode and M_sub in secondary mode.
     */
    private static String getAppFolderName() {
        if (AppRuntime.getLineAccountInfo().isSecondaryMode()) {
            return DevFlags.operationMode.getValue() + "_sub";
        }
        return DevFlags.operationMode.getValue();
    }

    @Override
    public final String getFilesRootPath() {
        // Needs no mount check because getFilesDir is app-private internal storage; the result is
        // files dir, separator, M, separator.
        return LineApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + getAppFolderName() + File.separator;
    }

    @Override
    public final String getCacheRootPath() {
        // The interface declares no checked exception here, so failures, including
        // ExternalStorageException, are rethrown unchanged through sneakyThrow and still reach
        // callers with their real type.
        try {
            AppRuntime.getDeviceInfoProvider().checkExternalStorageMounted();
            File externalCacheDir = LineApplication.getInstance().getExternalCacheDir();
            // getExternalCacheDir returns null when shared storage is unavailable; that case is
            // turned into an ExternalStorageException rather than building a path from null.
            if (externalCacheDir != null) {
                return externalCacheDir.getAbsolutePath() + File.separator + getAppFolderName() + File.separator;
            }
            throw new ExternalStorageException("getCacheFileRootPath() getExternalCacheDir() is null");
        } catch (Throwable throwable) {
            // Written as a throw of the returned value so the compiler sees the branch end;
            // sneakyThrow itself always throws and never returns.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String getTempRootPath() throws ExternalStorageException {
        AppRuntime.getDeviceInfoProvider().checkExternalStorageMounted();
        File externalCacheDir = LineApplication.getInstance().getExternalCacheDir();
        if (externalCacheDir != null) {
            // The same base as getCacheRootPath plus a temp subfolder, for example
            // cacheDir/M/temp/ with separators throughout.
            return externalCacheDir.getAbsolutePath() + File.separator + getAppFolderName() + File.separator + "temp" + File.separator;
        }
        throw new ExternalStorageException("getTempFileRootPath() getExternalCacheDir() is null");
    }

    @Override
    public final String getExternalRootPath() throws ExternalStorageException {
        AppRuntime.getDeviceInfoProvider().checkExternalStorageMounted();
        // The root of shared external storage, with no app folder appended.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    @Override
    public final String getPicturesPath() throws ExternalStorageException {
        AppRuntime.getDeviceInfoProvider().checkExternalStorageMounted();
        // The public Pictures directory plus appName, for example Pictures/ChatApp/; movies and
        // downloads follow the same shape.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + this.appName + File.separator;
    }

    @Override
    public final String getMoviesPath() throws ExternalStorageException {
        AppRuntime.getDeviceInfoProvider().checkExternalStorageMounted();
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator + this.appName + File.separator;
    }

    @Override
    public final String getDownloadsPath() throws ExternalStorageException {
        AppRuntime.getDeviceInfoProvider().checkExternalStorageMounted();
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + this.appName + File.separator;
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so this cast checks nothing and the original throwable
        // is thrown as-is, while the compiler treats T as unchecked at the call site.
        throw (T) thrown;
    }
}
