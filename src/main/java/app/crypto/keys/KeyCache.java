/*
 * Derives a key for a device id through the shared KeyHolder's derivation and keeps it in a static
 * map, so that later calls for the same id return the same array without deriving it again. The
 * method is synchronized on the class, and the inner block also locks on the boxed id.
 */
package app.crypto.keys;

import android.provider.Settings;

import app.crypto.keyderive.holder.KeyHolder;

import com.linecorp.linelite.app.main.LineApplication;

import java.util.HashMap;

public class KeyCache {
   public static HashMap<Long, byte[]> cache = new HashMap<>();

   public static synchronized final byte[] getDeviceKey(Long deviceId) {
      byte[] retVal = cache.get(deviceId);
      if (retVal == null) {
         synchronized (deviceId) {
            retVal = cache.get(deviceId);
            if (retVal == null) {
               if (KeyHolder.instance == null) {
                  // The holder singleton is created here on first use if nothing has set it yet.
                  KeyHolder.instance = new KeyHolder();
               }
               KeyHolder holder = KeyHolder.instance;
               long id = deviceId;
               // the key is derived from the hash of the Android ID together with the given id
               String androidId = Settings.Secure.getString(LineApplication.instance.getApplicationContext()
                       .getContentResolver(), "android_id");
               // A null Android ID is hashed as the empty string, and the cast to byte keeps only
               // the lowest 8 bits of the hash.
               int hashCode = (androidId == null ? "" : androidId).hashCode();
               retVal = holder.derivation.deriveKey(16, (byte) hashCode, (byte) -71, -7, id);
               cache.put(deviceId, retVal);
            }
         }
      }

      return retVal;
   }
}
