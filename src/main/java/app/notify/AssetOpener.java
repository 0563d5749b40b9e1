/*
 * Opens a file from the app's bundled assets by name and returns its stream.
 */
package app.notify;

import com.linecorp.linelite.app.main.LineApplication;

import java.io.InputStream;

import lombok.SneakyThrows;

public class AssetOpener {

   /**
    * Any IOException from open, such as a missing asset, is rethrown without being declared.
    */
   @SneakyThrows
   public InputStream openAsset(final String asset) {
      return LineApplication.instance.getAssets().open(asset);
   }
}
