/*
 * Builds storage directory paths ending in a separator. The cache and temp paths sit under the
 * external cache directory in a per-phase subfolder, and the files path sits under internal files
 * storage in that same subfolder. The external paths first check through DeviceInfo that storage
 * is mounted, and they fail with ExternalStorageException when it is not. For example, with an
 * external cache directory /x/cache and phase P, the cache root is /x/cache/P/.
 */
package app.notify;

import android.os.Environment;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

import app.core.AppRuntime;
import app.chat.tabs.DevSettings;

import java.io.File;

import lombok.SneakyThrows;

/**
 * 외부 스토리지, cache 디렉토리 하위
 */
public class CacheDirectory {

   /**
    * ExternalStorageException escapes here undeclared, unlike getTempFileRootPath, which declares
    * it.
    */
   @SneakyThrows
   public String getCacheRootPath() {
      DeviceInfo deviceInfo = AppRuntime.getDeviceInfoProvider();
      // This throws when storage is unmounted, before getExternalCacheDir is consulted.
      deviceInfo.checkExternalStorageMounted();

      File dir = LineApplication.instance.getExternalCacheDir();
      // getExternalCacheDir can return null even when storage is mounted, so this case is checked
      // separately.
      if (dir == null)
         throw new ExternalStorageException("getCacheFileRootPath() getExternalCacheDir() is null");

      return dir.getAbsolutePath() + File.separator + getCacheDirName() + File.separator;
   }

   /**
    * Because this is final, all three phase-dependent paths always share the same subfolder name.
    */
   public final String getCacheDirName() {
      return DevSettings.getPhase();
   }

   /**
    * Internal storage needs no mount check, so this path can't throw ExternalStorageException.
    */
   public String getFilesRootPath() {
      return LineApplication.instance.getFilesDir().getAbsolutePath() + File.separator + getCacheDirName()
                          + File.separator;
   }

   public String getTempFileRootPath() throws ExternalStorageException {

      final DeviceInfo deviceInfo = AppRuntime.getDeviceInfoProvider();
      deviceInfo.checkExternalStorageMounted();
      final File dir = LineApplication.instance.getExternalCacheDir();
      if (dir == null)
         throw new ExternalStorageException("getTempFileRootPath() getExternalCacheDir() is null");
      // The temp folder sits inside the cache root, for example /x/cache/P/temp/.
      return dir.getAbsolutePath() + File.separator + getCacheDirName() + File.separator
             + "temp" + File.separator;
   }

   /**
    * Public pictures folder for saved copies. Unlike the cache paths it does not depend on the
    * phase, so every phase saves to the same place.
    */
   public String getPicturesPath() throws ExternalStorageException {
      AppRuntime.getDeviceInfoProvider().checkExternalStorageMounted();
      return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator
             + "ChatApp" + File.separator;
   }
}
