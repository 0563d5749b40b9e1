/*
 * Resolves files inside one folder under a base path supplied by a StorageRoot, and reads, writes,
 * deletes and checks them through FileUtil. The folder path is built on first use and then cached,
 * so a later change to the root path is not seen. Read and write failures are logged and reported
 * as null.
 */
package com.linecorp.linelite.app.module.store.file;

import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;

import java.io.File;
import java.io.IOException;

public final class StorageDirectory {
    private String folderName = null;
    private String directoryPath = null;
    private StorageRoot root;

    public StorageDirectory(StorageRoot storageRoot, String folderName) {
        this.root = storageRoot;
        this.folderName = folderName;
    }

    // Builds the directory path lazily from the root path and folder name.
    private void resolvePath() {
        if (this.directoryPath == null) {
            // The root path must end with a separator; for example, root "/data/" and folder
            // "voip" give "/data/voip/".
            this.directoryPath = this.root.getRootPath() + this.folderName + File.separator;
        }
    }

    public final long getAvailableSpace() {
        resolvePath();
        FileUtil.mkdirsParent(this.directoryPath);
        return FileUtil.getAvailableSpace(this.directoryPath);
    }

    public final String getPath(String fileName) {
        resolvePath();
        return this.directoryPath + fileName;
    }

    public final byte[] readBytes(String fileName) {
        resolvePath();
        try {
            return FileUtil.readFileBytes(this.directoryPath + fileName);
        } catch (IOException e) {
            LOG.error(e);
            return null;
        }
    }

    public final byte[] writeBytes(String fileName, byte[] data) {
        resolvePath();
        // Parent directories are created before every write, so a missing folder does not make the
        // write fail.
        FileUtil.mkdirsParent(this.directoryPath);
        try {
            // lets the catch below compile
            if (false) {
                throw (IOException) null;
            }
            FileUtil.writeBytes(this.directoryPath + fileName, data);
            // Returning the same array on success lets a caller treat a non-null result as a
            // successful write.
            return data;
        } catch (IOException e) {
            LOG.error(e);
            return null;
        }
    }

    public final void deleteFile(String fileName) {
        resolvePath();
        FileUtil.deletePath(this.directoryPath + fileName);
    }

    public final void clearDirectory() {
        // resolvePath is not called here, so if no other method has run yet the path is still null
        // and nothing is deleted.
        if (this.directoryPath == null) {
            return;
        }
        FileUtil.deleteFile(new File(this.directoryPath));
    }

    public final boolean exists(String fileName) {
        resolvePath();
        return FileUtil.exists2(this.directoryPath + fileName);
    }
}
