/*
 * Asks the Android media scanner to index a saved file so that it shows up in media apps.
 */
package app.notify;

import android.media.MediaScannerConnection;
import android.webkit.MimeTypeMap;

import app.notify.base.Sink;
import com.linecorp.linelite.app.main.LineApplication;

public class MediaScanner implements Sink {

   // media scan trigger
   public void scanMediaFile(final String savedPath, final String extension) {
      // The MIME type is looked up from an extension without its dot, so "jpg" maps to image/jpeg;
      // an unknown extension passes null. With a null callback, no completion is reported.
      MediaScannerConnection.scanFile(LineApplication.instance,
                                      new String[] {savedPath},
                                      new String[] {MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)},
                                      null);
   }
}
