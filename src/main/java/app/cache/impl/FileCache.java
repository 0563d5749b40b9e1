/*
 * Maps file names to files in one cache directory, whose path is the PathProvider's directory plus
 * a fixed subdirectory name. The path is resolved on the first call that needs it and then kept,
 * so a later change in the provider's directory is not seen. Reads and writes log I/O failures and
 * return null instead of throwing. clear does nothing until some other call has resolved the path.
 */
package app.cache.impl;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.util.FileUtil;

import java.io.File;
import java.io.IOException;

public class FileCache {
    public PathProvider provider;
    public String dirName = null;
    public String dirPath = null;

    public FileCache(PathProvider pathProvider, String dirName2) {
        this.provider = pathProvider;
        this.dirName = dirName2;
    }

    // The directory path is resolved lazily on first use.
    public final void ensureDir() {
        if (this.dirPath == null) {
            // The provider's directory must end with a separator because the name is appended
            // directly; for example "/files/" and "img" give "/files/img/".
            this.dirPath = this.provider.getDir() + this.dirName + File.separator;
        }
    }

    public boolean hasFile(String filename) {
        ensureDir();
        return FileUtil.fileExists(this.dirPath + filename);
    }

    /** A downloaded attachment is stored under its message id, so this is hasFile by that name. */
    public boolean isDownloaded(String filename) {
        return hasFile(filename);
    }

    public byte[] readBytes(String filename, byte[] defaultValue) {
        byte[] data;
        ensureDir();
        try {
            data = FileUtil.readBytes(this.dirPath + filename);
        } catch (IOException e) {
            LOG.logFullException(e, "");
            data = null;
        }
        return data;
    }

    public String filePath(String filename) {
        ensureDir();
        return new StringBuilder().append(this.dirPath).append(filename).toString();
    }

    public void deleteFile(String filename) {
        ensureDir();
        FileUtil.deletePath(this.dirPath + filename);
    }

    /** Same as deleteFile. */
    public void delete(String filename) {
        deleteFile(filename);
    }

    public void clear() {
        if (this.dirPath != null) {
            FileUtil.deleteTree(new File(this.dirPath), false);
        }
    }

    public byte[] writeBytes(String filename, byte[] data) {
        ensureDir();
        FileUtil.ensureParentDir(this.dirPath);
        try {
            FileUtil.writeBytes(this.dirPath + filename, data);
        } catch (Exception e) {
            LOG.logFullException(e, "");
            data = null;
        }
        // Returns the same array on success and null after a logged failure, so callers can test
        // the result for null.
        return data;
    }

    /** The same as filePath. */
    public String getFilePath(String filename) {
        return filePath(filename);
    }
}
