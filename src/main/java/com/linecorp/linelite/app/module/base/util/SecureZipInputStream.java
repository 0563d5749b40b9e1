/*
 * A ZipInputStream that caps how many entries may be read and how many uncompressed bytes all
 * reads may return together. It also rejects entry names that resolve outside the process's
 * working directory. Each breach throws a ZipException, and only the first breach after the class
 * loads is logged.
 */
package com.linecorp.linelite.app.module.base.util;

import com.linecorp.linelite.app.module.base.log.LOG;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

public final class SecureZipInputStream extends ZipInputStream {

    private final int maxEntries = 8192;
    private final int maxUncompressedBytes = 520093696;
    private int entryCount;
    private int uncompressedBytes;

    private static boolean securityViolationLogged = false;

    public SecureZipInputStream(InputStream is) {
        super(is);
    }

    @Override
    public ZipEntry getNextEntry() throws IOException {

        // Counted before reading, so the call after maxEntries calls throws even at the end of the
        // archive.
        entryCount++;
        if (entryCount > maxEntries) {
            throw new ZipException("Too many zip entries. Over "+maxEntries+" entries.");
        }
        ZipEntry entry = super.getNextEntry();

        if (entry != null) {
            String entryName = entry.getName();

	        // Both paths are made canonical against the working directory. A name such as ../x
	        // resolves to the parent directory and fails the prefix check, while a name that
	        // resolves to the base itself passes.
	        String basePath = new File(".").getCanonicalPath();
	        String entryPath = new File(entryName).getCanonicalPath();
	        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
	        if (!entryPath.equals(basePath) && !entryPath.startsWith(basePrefix)) {
	            throw violation("Unexpected directory traversal in a zip entry: "+entryName, "getNextEntry()");
	        }
        }

        return entry;
    }

    @Override
    public int read() throws IOException {
        int result = super.read();
        // Every call adds one to a running total that is kept across all entries.
        uncompressedBytes++;
        if (uncompressedBytes > maxUncompressedBytes) {
            throw violation("Too big total uncompressed bytes. Over "+maxUncompressedBytes+" bytes.", "read()");
        }
        return result;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int bytesRead = super.read(buffer, 0, buffer.length);
        // Only positive counts are added, so -1 at the end of an entry leaves the total unchanged,
        // and the total is never reset between entries.
        if (bytesRead > 0) {
            uncompressedBytes += bytesRead;
        }
        if (uncompressedBytes > maxUncompressedBytes) {
            throw violation("Too big total uncompressed bytes. Over "+maxUncompressedBytes+" bytes." ,"read(byte[])");
        }

        return bytesRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int length)
            throws IOException {
        int bytesRead = super.read(buffer, offset, length);
        if (bytesRead > 0) {
            uncompressedBytes += bytesRead;
        }
        if (uncompressedBytes > maxUncompressedBytes) {
            throw violation("Too big total uncompressed bytes. Over "+maxUncompressedBytes+" bytes.", "read(byte[],int,int)");
        }

        return bytesRead;
    }

    private ZipException violation(String message, String methodName) {
        ZipException ze = new ZipException(message);
        // The flag is static, so later breaches in any instance still throw but are not logged.
        if (!securityViolationLogged) {
            LOG.d("Zip Security Violation", ze.getMessage()+getClass().getName()+"."+methodName);
            securityViolationLogged = true;
        }
        return ze;
    }
}
