package app.util;

import com.linecorp.linelite.app.module.base.log.LOG;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

/**
 * Limits the entry count and the total uncompressed bytes, and rejects entries whose names resolve
 * outside a "zip" folder of the current working directory.
 */
public class SafeZipInputStream extends ZipInputStream {
    /**
     * Static, so only the first violation in the process is logged. Later violations still throw.
     */
    public static boolean violationLogged = false;

    public int entryCount;
    
    /**
     * 8 << 10 is 8192.
     */
    public final int maxEntries = 8 << 10;//8K

    public final int maxTotalBytes = 520093696;

    /**
     * Counts bytes across all entries, not per entry.
     */
    public int totalBytesRead;

    public SafeZipInputStream(InputStream is) {
        super(is);

        entryCount = 0;

    }

    /**
     * Builds the exception rather than throwing it, so each caller throws it and passes its own
     * method name for the log.
     */
    public final ZipException createZipException(String message, String method) {
        ZipException zipException = new ZipException(message);
        if (!violationLogged) {
            LOG.errorFormat("Zip Security Violation", zipException.getMessage() 
                    +SafeZipInputStream.class.getName() + "." + method);
            violationLogged = true;
        }

        return zipException;
    }

    @Override
    public ZipEntry getNextEntry() throws IOException {
        // Counted before fetching, so the call that reaches the end of the archive also counts
        // toward the limit.
        entryCount++;
        if (entryCount > maxEntries) {
            throw new ZipException("Too many zip entries. Over " + maxEntries + " entries.");
        }

        ZipEntry ze = super.getNextEntry();
        if (ze == null) {
            return null;
        }
        String entryName = ze.getName();
        // A relative name is resolved below a folder of the process working directory, so the
        // check also holds where the working directory is "/" (as for an app on a device).
        File root = new File(new File(".").getCanonicalFile(), "zip");
        File ef = new File(entryName).isAbsolute() ? new File(entryName) : new File(root, entryName);
        String entryPath = ef.getCanonicalPath();
        String rootPath = root.getCanonicalPath();
        String rootPrefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
        if (!entryPath.equals(rootPath) && !entryPath.startsWith(rootPrefix)) {
            throw createZipException("Unexpected directory traversal in a zip entry: "
                    + entryName, "getNextEntry()");
        }

        return ze;
    }

    @Override
    public int read() throws IOException {
        int c = super.read();
        
        // The byte is already counted toward the shared total by read(byte[], int, int).
        if (totalBytesRead > maxTotalBytes) {
            throw createZipException(
                    "Too big total uncompressed bytes. Over " + maxTotalBytes + " bytes.",
                    "read()");
        }

        return c;
    }

    @Override
    public int read(byte[] b) throws IOException {
        int n = super.read(b);

        // The bytes are already counted by read(byte[], int, int).
        if (totalBytesRead > maxTotalBytes) {
            throw createZipException(
                    "Too big total uncompressed bytes. Over " + maxTotalBytes + " bytes.",
                    "read(byte[])");
        }

        return n;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = super.read(b, off, len);

        if (n > 0) totalBytesRead += n;
        if (totalBytesRead > maxTotalBytes) {
            throw createZipException(
                    "Too big total uncompressed bytes. Over " + maxTotalBytes + " bytes.",
                    "read(byte[],int,int)");
        }

        return n;
    }
}
