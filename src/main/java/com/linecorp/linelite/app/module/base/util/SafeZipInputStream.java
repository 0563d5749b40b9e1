/*
 * ZipInputStream that limits what an archive can make the reader do. It caps how many entries are
 * fetched and the total bytes returned across all reads, and it rejects entries whose names
 * resolve outside the current working directory. Entries are counted in getNextEntry and bytes in
 * the three read overloads. Each limit breach is raised as a ZipException built by
 * securityViolation. The counters are per instance, so the caps apply per stream, while the
 * one-time warning flag is static.
 */
package com.linecorp.linelite.app.module.base.util;

import com.linecorp.linelite.app.module.base.log.LOG;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

public final class SafeZipInputStream extends ZipInputStream
{

             private final int maxEntries;
             private final int maxTotalBytes;
             private int entryCount;
             private int totalBytes;
             /**
              * Static, so only the first violation in the whole process is logged; later
              * violations still throw.
              */
             private static boolean warned = false;

             public SafeZipInputStream(InputStream inputstream)
             {
                 // Public entry point; applies the default caps of 8192 entries and 520093696
                 // total bytes.
                 this(inputstream, 8192, 520093696);
             }

             private SafeZipInputStream(InputStream inputstream, int entryLimit, int byteLimit)
             {
                 super(inputstream);
                 maxEntries = 8192;
                 maxTotalBytes = 520093696;
             }

             @Override
             public final ZipEntry getNextEntry()
                 throws IOException
             {
                 // The entry is counted before delegating, so an archive over the cap is stopped
                 // before the extra entry header is parsed.
                 entryCount = 1 + entryCount;
                 if(entryCount > maxEntries)
                     throw new ZipException((new StringBuilder()).append("Too many zip entries. Over ").append(maxEntries).append(" entries.").toString());
                 ZipEntry zipentry = super.getNextEntry();
                 if(zipentry == null)
                 {
                     zipentry = null;
                 } else
                 {
                     String entryName = zipentry.getName();
                     // Both the working directory and the entry name are canonicalised, which
                     // resolves '..' segments. The entry must equal the base or lie under it, e.g.
                     // with base /data/app an entry named ../x resolves to /data/x and is
                     // rejected.
                     String basePath = (new File(".")).getCanonicalPath();
                     String entryPath = (new File(entryName)).getCanonicalPath();
                     // The trailing separator keeps a sibling such as /data/app2 from passing a
                     // plain prefix test against /data/app.
                     String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
                     if(!entryPath.equals(basePath) && !entryPath.startsWith(basePrefix))
                         throw securityViolation((new StringBuilder()).append("Unexpected directory traversal in a zip entry: ").append(entryName).toString(), "getNextEntry()");
                 }
                 return zipentry;
             }

             @Override
             public final int read(byte buffer[])
                 throws IOException
             {
                 // Running total across all entries of this stream; once it exceeds the cap the
                 // read throws instead of returning the data it just read.
                 int count = super.read(buffer);
                 totalBytes = count + totalBytes;
                 if(totalBytes > maxTotalBytes)
                     throw securityViolation((new StringBuilder()).append("Too big total uncompressed bytes. Over ").append(maxTotalBytes).append(" bytes.").toString(), "read(byte[])");
                 else
                     return count;
             }

             @Override
             public final int read(byte buffer[], int offset, int length)
                 throws IOException
             {
                 int count = super.read(buffer, offset, length);
                 totalBytes = count + totalBytes;
                 if(totalBytes > maxTotalBytes)
                     throw securityViolation((new StringBuilder()).append("Too big total uncompressed bytes. Over ").append(maxTotalBytes).append(" bytes.").toString(), "read(byte[],int,int)");
                 else
                     return count;
             }

             @Override
             public final int read()
                 throws IOException
             {
                 int value = super.read();
                 // The single-byte read adds one per call.
                 totalBytes = 1 + totalBytes;
                 if(totalBytes > maxTotalBytes)
                     throw securityViolation((new StringBuilder()).append("Too big total uncompressed bytes. Over ").append(maxTotalBytes).append(" bytes.").toString(), "read()");
                 else
                     return value;
             }

             /**
              * Builds the exception and returns it for the caller to throw; the one-time warning
              * appends the class name and the calling overload's name to the message.
              */
             private ZipException securityViolation(String message, String method)
             {
                 ZipException zipexception = new ZipException(message);
                 if(!warned)
                 {
                     LOG.warn("Zip Security Violation", (new StringBuilder()).append(zipexception.getMessage()).append(getClass().getName()).append(".").append(method).toString());
                     warned = true;
                 }
                 return zipexception;
             }
}
