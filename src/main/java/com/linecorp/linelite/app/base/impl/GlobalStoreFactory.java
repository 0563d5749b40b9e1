/*
 * Hands out the app's stores: SQL-backed byte stores and object lists by name, storage
 * directories, and a file key-value store named TestSetting in the app's files directory. The
 * class is its own StorageRoot and answers with the runtime's primary path, so getFileItem roots
 * directories there. getFileItemAlt instead wraps it in an AccountNameProvider to root them at the
 * secondary path.
 */
package com.linecorp.linelite.app.base.impl;

import android.content.Context;

import com.linecorp.linelite.app.base.StoreProvider;
import app.core.AppRuntime;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.settings.DevFlags;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.api.BytesStore;
import com.linecorp.linelite.app.module.store.api.ObjectList;
import com.linecorp.linelite.app.module.store.db.SqlByteStore;
import com.linecorp.linelite.app.module.store.db.SqlObjectList;
import com.linecorp.linelite.app.module.store.file.FileKeyValueStore;
import com.linecorp.linelite.app.module.store.file.StorageDirectory;
import com.linecorp.linelite.app.module.store.file.StorageRoot;

import java.io.File;

final public class GlobalStoreFactory implements StoreProvider, StorageRoot {

	@Override
	public final String getStorePath(String storeName) {
		// Joins the local user id flag value and the name with an underscore, so "u1" and
		// "LOGIN_INFO" give "u1_LOGIN_INFO"; getCacheStore uses this prefix, getNamedStore does
		// not.
		return DevFlags.LocalUserId.get() + "_" + storeName;
	}

	@Override
	public final BytesStore getNamedStore(String storeName) {
		return new SqlByteStore(storeName);
	}

	@Override
	public final ObjectList getStoreItem(String storeName) {
		// Any failure while opening the list, errors included, is logged and turned into a null
		// result, so callers must handle null.
		try {
			return new SqlObjectList(storeName);
		} catch (Throwable t) {
			LOG.exception(t);
			return null;
		}
	}
	
	@Override
	public final BytesStore getCacheStore() {
		String cacheName = getStorePath("LOGIN_INFO");
		return new SqlByteStore(cacheName);
	}
	
	@Override
	public final StorageDirectory getFileItem(String storeName) {
		return new StorageDirectory(this, storeName);
	}

	@Override
	public final StorageDirectory getFileItemAlt(String storeName) {
		AccountNameProvider wrapper = new AccountNameProvider(this);
		return new StorageDirectory(wrapper, storeName);
	}
	
	@Override
	public final FileKeyValueStore getFileStore() {
		Context context = LineApplication.getInstance();
		File file = context.getFilesDir();
		String path = file.getAbsolutePath() + File.separator;
		return new FileKeyValueStore(path, "TestSetting");
	}

	@Override
	public final String getRootPath() {
		return AppRuntime.getPathProvider().getPrimaryPath();
	}
}
