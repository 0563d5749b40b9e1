/*
 * A plain record pairing a file path with its MIME type.
 */
package app.notify;

public class FileInfo {

   /**
    * Both fields start as null until a caller fills them in.
    */
   public String path     = null;
   public String mimeType = null;

}
