/*
 * Static helpers: closing resources and sleeping while swallowing their exceptions, email
 * matching, stack-trace text, a developer-setting network switch, fitting image sizes, and
 * three-way long comparison. The email Pattern is built once on first use and kept in a static
 * field. throwIfNetworkDisabled relies on sneakyThrow to surface a checked IOException from a
 * method that declares none.
 */
package com.linecorp.linelite.app.module.base.util;

import app.chat.api.AppUtilKt;
import com.linecorp.linelite.app.main.settings.DevSettings;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;
import java.util.Collection;
import java.util.regex.Pattern;

public final class MiscUtils {
   private static Pattern emailPattern = null;

   public static void closeQuietly(Closeable closeable) {
      if(closeable != null) {
         try {
            closeable.close();
         } catch (IOException e) {
            LOG.error(e);
         }
      }

   }

   public static void closeSocketQuietly(Socket socket) {
      if(socket != null) {
         try {
            socket.close();
         } catch (IOException e) {
            LOG.error(e);
         }
      }

   }

   /**
    * An interruption ends the sleep early and is swallowed, so the caller cannot tell a full sleep
    * from one cut short.
    */
   public static void sleepQuietly(long millis) {
      try {
         Thread.sleep(millis);
      } catch (InterruptedException e) {
         ;
      }

   }

   public static boolean isValidEmail(String email) {
      if(emailPattern == null) {
         emailPattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
      }

      return emailPattern.matcher(email).matches();
   }

   public static boolean hasNullArg(Object ... args) {
       for(Object arg : args) {
         if(arg == null) {
            return true;
         }
      }

      return false;
   }

   public static String getStackTraceString(Throwable throwable) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      throwable.printStackTrace(new PrintStream(stream));
       byte[] bytes = stream.toByteArray();
      AppUtilKt.closeQuietly(stream);
      return new String(bytes);
   }

   public static boolean isNullOrEmpty(Collection collection) {
      return collection == null || collection.isEmpty();
   }

   public static void throwIfNetworkDisabled() {
      try {
         if(DevSettings.disableNetwork.getValue()) {
            throw new IOException("TestSetting DisableNetwork");
         }
      } catch (Throwable t) {
         // sneakyThrow always throws; the throw keyword only tells the compiler that this path
         // ends here.
         throw sneakyThrow(t);
      }
   }

   // Shrinks the size to at most maxPixels and each side to at most 8192, keeping the aspect ratio.
   public static ImageSize scaleDimensions(ImageSize size, int maxPixels) {
      double width = size.getWidth();
      double height = size.getHeight();
      double pixels = width * height;
      double scaledWidth = width;
      double scaledHeight = height;
      double limit = (double)maxPixels;
      if(pixels > limit) {
         // Dividing both sides by the square root of the area ratio meets the budget and keeps the
         // aspect: 4000x3000 with maxPixels 3000000 has ratio 2 and becomes 2000x1500.
         double ratio = Math.sqrt(pixels / limit);
         scaledWidth = width / ratio;
         scaledHeight = height / ratio;
      }

      if(scaledWidth < 1.0D || scaledHeight < 1.0D) {
         return null;
      }

      // The side caps apply after the area scaling and use the original aspect: 20000x100 under a
      // large budget becomes 8192x40 after the truncating cast.
      if(scaledHeight > 8192.0D) {
         scaledWidth = 8192.0D * (width / height);
         scaledHeight = 8192.0D;
      }

      if(scaledWidth > 8192.0D) {
         scaledHeight = 8192.0D * (height / width);
         scaledWidth = 8192.0D;
      }

      ImageSize result;
      // Checked again because clamping a very thin image can push the short side below 1; 100000x1
      // clamps to a height of about 0.08 and yields null.
      if(!(scaledWidth < 1.0D) && !(scaledHeight < 1.0D)) {
         result = new ImageSize((int)scaledWidth, (int)scaledHeight);
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Compares without subtracting, so extreme inputs such as Long.MIN_VALUE against Long.MAX_VALUE
    * cannot overflow into a wrong sign.
    */
   public static int compareLong(long first, long second) {
      if(first == second) {
         return 0;
      } else {
         return first > second?1:-1;
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
