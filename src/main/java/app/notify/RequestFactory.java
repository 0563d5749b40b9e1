/*
 * Creates FileCache objects for a relative file path. The primary one is rooted at the external
 * cache root and the secondary one at the internal files root.
 */
package app.notify;

import app.cache.impl.FileCache;
import app.cache.impl.PathProvider;
import app.notify.base.RequestSource;
import app.core.AppRuntime;
import app.chat.tabs.DevSettings;

public class RequestFactory implements RequestSource {

   public FileCache createPrimaryRequest(String filePath) {
      // The root is fetched from AppRuntime's path provider whenever getDir is called, not when
      // the request is created.
      return new FileCache(new PathProvider() {
         @Override
         public String getDir() {
            return AppRuntime.getPathProvider().getCacheRootPath();
         }
      }, filePath);
   }

   public FileCache createSecondaryRequest(String filePath) {
      return new FileCache(new PathProvider() {
         @Override
         public String getDir() {
            return AppRuntime.getPathProvider().getFilesRootPath();
         }
      }, filePath);
   }

   /**
    * This prefixes the path with the phase, so phase P and "a.jpg" give "P_a.jpg".
    */
   public String buildPrefixedKey(String filePath) {
      return DevSettings.getPhase() + "_" + filePath;
   }
}
