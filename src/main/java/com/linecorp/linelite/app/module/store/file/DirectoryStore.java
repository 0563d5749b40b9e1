/*
 * Gives file access inside one named subdirectory of a root path that a RootPathProvider supplies.
 * Each public method except deleteAll first resolves the directory path, then joins it with the
 * given file name and passes the work to FileUtil; getSize and writeFile create the directory
 * first. Read and write failures are logged and returned as null rather than thrown, while
 * provider failures propagate as ExternalStorageException.
 */
package com.linecorp.linelite.app.module.store.file;

import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;

import java.io.File;
import java.io.IOException;

public final class DirectoryStore {
	
	private RootPathProvider provider = null;
	private String dirName = null;
	private String dirPath = null;
	
	public DirectoryStore(RootPathProvider provider, String dirName) {
		this.provider = provider;
		this.dirName  = dirName;
	}
	
	// Builds the directory path once, on first use.
	private void resolvePath() throws ExternalStorageException {
		// The root is joined without adding a separator, so it must end in one: root "/r/" and
		// dirName "img" give "/r/img/". If the provider throws, dirPath stays null and the next
		// call tries again.
		if (dirPath == null) dirPath = provider.getRootPath() + dirName + File.separator;
	}
	
	public final long getSize() throws ExternalStorageException {
		resolvePath();
		FileUtil.ensureDirectory(dirPath);
		return FileUtil.getDirectorySize(dirPath);
	}
	
	public final String getPath(String fileName) throws ExternalStorageException {
		resolvePath();
		// No file is checked or created; with the path above, "a.png" gives "/r/img/a.png".
		return dirPath + fileName;
	}
	
	public final byte[] readFile(String fileName) throws ExternalStorageException {
		resolvePath();
		try {
			return FileUtil.readBytes(dirPath + fileName);
		} catch (IOException e) {
			LOG.error(e);
			return null;
		} 
	}
	
	public final byte[] writeFile(String fileName, byte[] data) throws ExternalStorageException {
		resolvePath();
		FileUtil.ensureDirectory(dirPath);
		try {
			// lets the catch below compile
			if (false) {
				throw (IOException) null;
			}
			FileUtil.writeBytes(dirPath + fileName, data);
			return data;
		} catch(IOException e) {
			LOG.error(e);
			return null;
		}
	}
	
	public final void deleteFile(String fileName) throws ExternalStorageException {
		resolvePath();
		FileUtil.delete(dirPath + fileName);
	}
	
	public final void deleteAll() {
		// If no other method has resolved the path yet, this does nothing, and it never asks the
		// provider.
		if (dirPath == null) return;
		FileUtil.deleteRecursively(new File(dirPath));
	}
	
	public final boolean exists(String fileName) throws ExternalStorageException {
		resolvePath();
		return FileUtil.exists(dirPath + fileName);
	}

}
