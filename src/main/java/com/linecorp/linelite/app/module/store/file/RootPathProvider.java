/*
 * Supplies the root path to which DirectoryStore appends its directory name.
 */
package com.linecorp.linelite.app.module.store.file;

public interface RootPathProvider {
	
	String getRootPath() throws ExternalStorageException;

}
